/*
 * Binds the activity_contact layout, whose root is a StateFrameLayout that also serves as
 * containerState. bind casts the root first, then looks up a RecyclerView and two included
 * sub-layouts. Each sub-layout is wrapped in its own binding by calling that binding's bind on the
 * found view. An absent id ends in a NullPointerException that names it.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.view.StateFrameLayout;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final LayoutPermissionContactBinding llContactPermission;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarEditBinding toolbar;

  private ActivityContactBinding(@NonNull StateFrameLayout rootView,
      @NonNull StateFrameLayout containerState,
      @NonNull LayoutPermissionContactBinding llContactPermission,
      @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarEditBinding toolbar) {
    this.rootView = rootView;
    this.containerState = containerState;
    this.llContactPermission = llContactPermission;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root itself comes back. A given parent only supplies
    // LayoutParams, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup. A root of another class therefore fails with
    // ClassCastException before any missing id is checked.
    StateFrameLayout containerState = (StateFrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.llContactPermission;
      View llContactPermission = ViewBindings.findChildViewById(rootView, id);
      if (llContactPermission == null) {
        break missingId;
      }
      // The nested bind runs at once. A view missing inside the permission layout throws from
      // there, before recyclerView and toolbar are checked.
      LayoutPermissionContactBinding binding_llContactPermission = LayoutPermissionContactBinding.bind(llContactPermission);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way. Any ids missing inside it are reported by
      // LayoutToolbarEditBinding.bind, not by the message below.
      LayoutToolbarEditBinding binding_toolbar = LayoutToolbarEditBinding.bind(toolbar);

      return new ActivityContactBinding((StateFrameLayout) rootView, containerState,
          binding_llContactPermission, recyclerView, binding_toolbar);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
