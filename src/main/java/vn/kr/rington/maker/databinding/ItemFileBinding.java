/*
 * Gives typed access to the views of the item_file layout. Both inflate methods build the layout
 * and end in bind, and a caller that already holds a root can call bind directly. bind casts the
 * root, looks up nine child views by ID in a fixed order and throws on the first one absent, so
 * any returned binding has every field non-null. The root FrameLayout is reachable twice, through
 * getRoot and through btnOpenFile.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root view, not a child; bind fills it by casting the root, not by an ID
   * lookup.
   */
  @NonNull
  public final FrameLayout btnOpenFile;

  @NonNull
  public final AppCompatTextView folderName;

  @NonNull
  public final AppCompatImageView iconCheckbox;

  @NonNull
  public final AppCompatImageView iconCheckboxFake;

  @NonNull
  public final AppCompatImageView iconFile;

  @NonNull
  public final FrameLayout llIconFile;

  /**
   * Found by ID beneath the root, unlike btnOpenFile, so it is a separate view inside the root
   * FrameLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvNameFile;

  @NonNull
  public final AppCompatTextView txtTypeFile;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has succeeded.
   */
  private ItemFileBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnOpenFile,
      @NonNull AppCompatTextView folderName, @NonNull AppCompatImageView iconCheckbox,
      @NonNull AppCompatImageView iconCheckboxFake, @NonNull AppCompatImageView iconFile,
      @NonNull FrameLayout llIconFile, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvNameFile,
      @NonNull AppCompatTextView txtTypeFile) {
    this.rootView = rootView;
    this.btnOpenFile = btnOpenFile;
    this.folderName = folderName;
    this.iconCheckbox = iconCheckbox;
    this.iconCheckboxFake = iconCheckboxFake;
    this.iconFile = iconFile;
    this.llIconFile = llIconFile;
    this.rootLayout = rootLayout;
    this.tvInfo = tvInfo;
    this.tvNameFile = tvNameFile;
    this.txtTypeFile = txtTypeFile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the item with no parent and leaves it detached; with no parent the inflater applies
   * none of the root's layout_ attributes, so the caller sets params when it adds getRoot() to a
   * container.
   */
  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root, which bind needs; the parent
    // still lets the inflater build matching layout params, and attaching happens through addView
    // instead.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any missing view is reported.
      FrameLayout btnOpenFile = (FrameLayout) rootView;

      id = R.id.folderName;
      // findChildViewById searches beneath the root and never returns the root itself, which is
      // why btnOpenFile is taken by cast.
      AppCompatTextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.iconCheckbox;
      AppCompatImageView iconCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckbox == null) {
        break missingId;
      }

      id = R.id.iconCheckboxFake;
      AppCompatImageView iconCheckboxFake = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckboxFake == null) {
        break missingId;
      }

      id = R.id.iconFile;
      AppCompatImageView iconFile = ViewBindings.findChildViewById(rootView, id);
      if (iconFile == null) {
        break missingId;
      }

      id = R.id.llIconFile;
      FrameLayout llIconFile = ViewBindings.findChildViewById(rootView, id);
      if (llIconFile == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvNameFile;
      AppCompatTextView tvNameFile = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFile == null) {
        break missingId;
      }

      id = R.id.txtTypeFile;
      AppCompatTextView txtTypeFile = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeFile == null) {
        break missingId;
      }

      return new ItemFileBinding((FrameLayout) rootView, btnOpenFile, folderName, iconCheckbox,
          iconCheckboxFake, iconFile, llIconFile, rootLayout, tvInfo, tvNameFile, txtTypeFile);
    }
    // getResourceName gives the full name, for example "vn.kr.rington.maker:id/tvInfo" when tvInfo
    // is the first view not found; lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
