/*
 * Binds a standalone layout rooted at a ConstraintLayout that holds a button, an image and a text
 * view. Unlike the parent-merging bindings, inflate creates the layout as its own view tree and
 * adds it to a parent only when asked, and getRoot returns that ConstraintLayout. bind finds each
 * child by id and throws a NullPointerException naming the first one missing.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class LayoutPermissionContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAllowPermission;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView txtPermissionContact;

  private LayoutPermissionContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAllowPermission, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView txtPermissionContact) {
    this.rootView = rootView;
    this.btnAllowPermission = btnAllowPermission;
    this.image = image;
    this.txtPermissionContact = txtPermissionContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionContactBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached view without parent-supplied
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters while the
    // view stays detached, and attaching is done by hand below. If attachToParent is true the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_permission_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAllowPermission;
      AppCompatButton btnAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowPermission == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txtPermissionContact;
      AppCompatTextView txtPermissionContact = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionContact == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; a root of another class fails here
      // with a ClassCastException.
      return new LayoutPermissionContactBinding((ConstraintLayout) rootView, btnAllowPermission,
          image, txtPermissionContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
