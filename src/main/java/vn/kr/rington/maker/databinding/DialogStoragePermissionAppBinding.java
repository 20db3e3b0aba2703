/*
 * Binds the storage-permission dialog layout. inflate builds the tree from
 * R.layout.dialog_storage_permission_app, and bind fetches its two required children, btnAllow and
 * ratingBar, then hands them with the FrameLayout root to the private constructor. bind either
 * returns a binding whose fields are all set or throws an exception naming the first id it could
 * not find.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class DialogStoragePermissionAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnAllow;

  @NonNull
  public final AppCompatImageView ratingBar;

  private DialogStoragePermissionAppBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnAllow, @NonNull AppCompatImageView ratingBar) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoragePermissionAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoragePermissionAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-specific LayoutParams and still
    // returns the inflated root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_storage_permission_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoragePermissionAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAllow;
      AppCompatButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      // The generic lookup casts on assignment, so an element with this id that is not an
      // AppCompatImageView fails with ClassCastException instead of the missing-view error.
      id = R.id.ratingBar;
      AppCompatImageView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new DialogStoragePermissionAppBinding((FrameLayout) rootView, btnAllow, ratingBar);
    }
    // If btnAllow is found but ratingBar is not, id still holds R.id.ratingBar here, so the
    // message ends in id/ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
