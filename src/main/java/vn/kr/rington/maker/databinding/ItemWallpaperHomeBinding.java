/*
 * Binds item_wallpaper_home, a LinearLayoutCompat root with a cover image and two labels. inflate
 * creates the tree, optionally adds it to parent, then calls bind. bind looks up the three
 * children in order and throws for the first one absent. The private constructor keeps every
 * binding tied to a fully resolved tree.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemWallpaperHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView coverCategory;

  @NonNull
  public final AppCompatTextView lblCategory;

  @NonNull
  public final AppCompatTextView lblCount;

  private ItemWallpaperHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView coverCategory, @NonNull AppCompatTextView lblCategory,
      @NonNull AppCompatTextView lblCount) {
    this.rootView = rootView;
    this.coverCategory = coverCategory;
    this.lblCategory = lblCategory;
    this.lblCount = lblCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. With a parent given and attach false,
   * the caller is left to attach the root later.
   */
  @NonNull
  public static ItemWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallpaper_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run coverCategory, lblCategory, lblCount. If both labels are missing, only
    // lblCategory is reported, since the first break skips the rest.
    missingId: {
      id = R.id.coverCategory;
      AppCompatImageView coverCategory = ViewBindings.findChildViewById(rootView, id);
      if (coverCategory == null) {
        break missingId;
      }

      id = R.id.lblCategory;
      AppCompatTextView lblCategory = ViewBindings.findChildViewById(rootView, id);
      if (lblCategory == null) {
        break missingId;
      }

      id = R.id.lblCount;
      AppCompatTextView lblCount = ViewBindings.findChildViewById(rootView, id);
      if (lblCount == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast runs last, after all three children are found.
      return new ItemWallpaperHomeBinding((LinearLayoutCompat) rootView, coverCategory,
          lblCategory, lblCount);
    }
    // id still holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
