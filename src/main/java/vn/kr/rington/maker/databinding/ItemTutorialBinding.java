/*
 * Binds item_tutorial's ConstraintLayout root to one image and two text labels, a title and a
 * content line. The inflate overloads only create the tree from the layout and delegate to bind.
 * bind resolves imgTutorial, lblContent and lblTitle in that order and returns a binding only when
 * all three exist.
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

public final class ItemTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTutorial;

  @NonNull
  public final AppCompatTextView lblContent;

  @NonNull
  public final AppCompatTextView lblTitle;

  private ItemTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTutorial, @NonNull AppCompatTextView lblContent,
      @NonNull AppCompatTextView lblTitle) {
    this.rootView = rootView;
    this.imgTutorial = imgTutorial;
    this.lblContent = lblContent;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error names the first missing view. With
    // imgTutorial and lblContent present but lblTitle absent, id ends as R.id.lblTitle, and the
    // exception reads "Missing required view with ID: " followed by its package:id/lblTitle name.
    int id;
    missingId: {
      id = R.id.imgTutorial;
      AppCompatImageView imgTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgTutorial == null) {
        break missingId;
      }

      id = R.id.lblContent;
      AppCompatTextView lblContent = ViewBindings.findChildViewById(rootView, id);
      if (lblContent == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      AppCompatTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. rootView is cast to ConstraintLayout here,
      // so a root of another type fails with ClassCastException rather than the missing-view
      // error.
      return new ItemTutorialBinding((ConstraintLayout) rootView, imgTutorial, lblContent, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
