/*
 * Binds the item_permission layout, a LinearLayout root with a button and a text view. bind looks
 * up the two children by id and reuses the root itself as llVideoPermission, so the binding
 * exposes the root under two names. inflate either leaves the tree detached or adds it to the
 * given parent before binding.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRequestPermission;

  @NonNull
  public final AppCompatTextView lblRequiredPermission;

  /**
   * This field and getRoot return the same object, so changing its visibility or children affects
   * the whole item.
   */
  @NonNull
  public final LinearLayout llVideoPermission;

  private ItemPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRequestPermission,
      @NonNull AppCompatTextView lblRequiredPermission,
      @NonNull LinearLayout llVideoPermission) {
    this.rootView = rootView;
    this.btnRequestPermission = btnRequestPermission;
    this.lblRequiredPermission = lblRequiredPermission;
    this.llVideoPermission = llVideoPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached. Attaching is left to addView, which needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only two lookups can fail, btnRequestPermission and then lblRequiredPermission.
    // llVideoPermission is never looked up, so it cannot cause the exception.
    missingId: {
      id = R.id.btnRequestPermission;
      AppCompatButton btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      id = R.id.lblRequiredPermission;
      AppCompatTextView lblRequiredPermission = ViewBindings.findChildViewById(rootView, id);
      if (lblRequiredPermission == null) {
        break missingId;
      }

      // The cast throws a ClassCastException, before any binding is built, if the root is not a
      // LinearLayout.
      LinearLayout llVideoPermission = (LinearLayout) rootView;

      return new ItemPermissionBinding((LinearLayout) rootView, btnRequestPermission,
          lblRequiredPermission, llVideoPermission);
    }
    // Example: with the button found but lblRequiredPermission absent, id holds
    // R.id.lblRequiredPermission and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
