/*
 * Binds the item_internal_storage layout, whose ConstraintLayout root is exposed both by getRoot
 * and as btnInternalStorage. bind first casts the root, then finds buttonImage, iconNext, iconPro,
 * txtContentRemoveAds and txtUpgradePro beneath it in that order. The first missing ID stops
 * binding with a NullPointerException naming it; otherwise the root and all found views go to the
 * private constructor. Callers reach bind through either inflate method or by passing a root that
 * is already inflated.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import vn.kr.rington.maker.R;

public final class ItemInternalStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, assigned by cast in bind, not a nested view.
   */
  @NonNull
  public final ConstraintLayout btnInternalStorage;

  @NonNull
  public final AppCompatImageView buttonImage;

  @NonNull
  public final AppCompatImageView iconNext;

  /**
   * Typed as a Material CircularProgressIndicator; if the layout puts another view type under this
   * ID, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator iconPro;

  @NonNull
  public final AppCompatTextView txtContentRemoveAds;

  @NonNull
  public final AppCompatTextView txtUpgradePro;

  private ItemInternalStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnInternalStorage, @NonNull AppCompatImageView buttonImage,
      @NonNull AppCompatImageView iconNext, @NonNull CircularProgressIndicator iconPro,
      @NonNull AppCompatTextView txtContentRemoveAds, @NonNull AppCompatTextView txtUpgradePro) {
    this.rootView = rootView;
    this.btnInternalStorage = btnInternalStorage;
    this.buttonImage = buttonImage;
    this.iconNext = iconNext;
    this.iconPro = iconPro;
    this.txtContentRemoveAds = txtContentRemoveAds;
    this.txtUpgradePro = txtUpgradePro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternalStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so it returns the item root, which bind expects; the
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.item_internal_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternalStorageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Cast first, so a root of the wrong type throws ClassCastException before any child lookup.
      ConstraintLayout btnInternalStorage = (ConstraintLayout) rootView;

      id = R.id.buttonImage;
      AppCompatImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.iconNext;
      AppCompatImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.iconPro;
      CircularProgressIndicator iconPro = ViewBindings.findChildViewById(rootView, id);
      if (iconPro == null) {
        break missingId;
      }

      id = R.id.txtContentRemoveAds;
      AppCompatTextView txtContentRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (txtContentRemoveAds == null) {
        break missingId;
      }

      id = R.id.txtUpgradePro;
      AppCompatTextView txtUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradePro == null) {
        break missingId;
      }

      return new ItemInternalStorageBinding((ConstraintLayout) rootView, btnInternalStorage,
          buttonImage, iconNext, iconPro, txtContentRemoveAds, txtUpgradePro);
    }
    // For example, with iconPro absent the message ends in id/iconPro and the two text views are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
