/*
 * Binds the ambient-sound fragment layout. inflate builds R.layout.fragment_ambient_sound, and
 * bind locates the myAdView and recyclerView children under the ConstraintLayout root and stores
 * them in final fields. bind returns a binding only when both views exist. Otherwise it throws an
 * exception naming the missing id, checking myAdView first.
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
import vn.kr.rington.maker.google.MyAdView;

public final class FragmentAmbientSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAmbientSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyAdView myAdView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.myAdView = myAdView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmbientSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmbientSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root is returned rather than parent. A given parent still
    // sets the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_ambient_sound, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmbientSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.myAdView;
      // The lookup is typed to MyAdView, so the element with this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentAmbientSoundBinding((ConstraintLayout) rootView, myAdView, recyclerView);
    }
    // id still holds whichever lookup broke out, so a missing recyclerView yields a message ending
    // in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
