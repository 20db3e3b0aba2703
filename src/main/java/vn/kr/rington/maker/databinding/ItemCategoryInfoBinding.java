/*
 * Binds the item_category_info layout to four typed child views under a ConstraintLayout root.
 * Both inflate overloads end in bind, which resolves coverCategory, iconNext, lblCategory and
 * lblCount by id, then builds the binding through the private constructor. A missing id stops
 * binding with a NullPointerException naming that id, so a binding that exists always has all four
 * views.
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

import vn.kr.rington.maker.R;

public final class ItemCategoryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverCategory;

  @NonNull
  public final AppCompatImageView iconNext;

  @NonNull
  public final AppCompatTextView lblCategory;

  @NonNull
  public final AppCompatTextView lblCount;

  private ItemCategoryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverCategory, @NonNull AppCompatImageView iconNext,
      @NonNull AppCompatTextView lblCategory, @NonNull AppCompatTextView lblCount) {
    this.rootView = rootView;
    this.coverCategory = coverCategory;
    this.iconNext = iconNext;
    this.lblCategory = lblCategory;
    this.lblCount = lblCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root starts without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. addView runs only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order. If coverCategory and iconNext exist but lblCategory does
    // not, id still holds R.id.lblCategory when the block is left, and that name goes into the
    // exception.
    missingId: {
      id = R.id.coverCategory;
      AppCompatImageView coverCategory = ViewBindings.findChildViewById(rootView, id);
      if (coverCategory == null) {
        break missingId;
      }

      id = R.id.iconNext;
      AppCompatImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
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

      // Runs only after all four lookups succeeded. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemCategoryInfoBinding((ConstraintLayout) rootView, coverCategory, iconNext,
          lblCategory, lblCount);
    }
    // Converts the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
