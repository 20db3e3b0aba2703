/*
 * Binds the fragment_contact layout: a permission section, a list and a toolbar, with the two
 * sections exposed through their own binding classes. inflate builds the views and delegates to
 * bind, which resolves each id in order and wraps the included layouts. The instance is
 * constructed only after all three are found; any absent id ends in a NullPointerException
 * carrying its resource name.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.kr.rington.maker.R;

/** Binding for fragment_contact. */
public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wrapped in LayoutPermissionContactBinding, so callers reach the permission section's own views
   * through it rather than through a plain View.
   */
  @NonNull
  public final LayoutPermissionContactBinding llContactPermission;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as LayoutToolbarEditBinding; the view under R.id.toolbar is wrapped by that class's
   * bind.
   */
  @NonNull
  public final LayoutToolbarEditBinding toolbar;

  private FragmentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPermissionContactBinding llContactPermission,
      @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarEditBinding toolbar) {
    this.rootView = rootView;
    this.llContactPermission = llContactPermission;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llContactPermission;
      View llContactPermission = ViewBindings.findChildViewById(rootView, id);
      if (llContactPermission == null) {
        break missingId;
      }
      // Built immediately after the lookup, so it exists even if recyclerView or toolbar is then
      // missing; in that case it is discarded when the exception is thrown.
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
      LayoutToolbarEditBinding binding_toolbar = LayoutToolbarEditBinding.bind(toolbar);

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new FragmentContactBinding((ConstraintLayout) rootView, binding_llContactPermission,
          recyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
