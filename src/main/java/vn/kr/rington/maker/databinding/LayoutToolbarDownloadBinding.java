/*
 * Gives typed access to the four child views of the layout_toolbar_download layout: two image
 * views, a LinearLayoutCompat and a title text view, under a ConstraintLayout root. Both inflate
 * overloads route through bind, which finds each child by id and calls the private constructor
 * only when all four exist. If one is absent, it throws with that id's resource name, so a built
 * instance holds only non-null views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class LayoutToolbarDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnDone;

  @NonNull
  public final LinearLayoutCompat lnlAction;

  @NonNull
  public final AppCompatTextView title;

  private LayoutToolbarDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnDone,
      @NonNull LinearLayoutCompat lnlAction, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.lnlAction = lnlAction;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container-based layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the inflated root rather than the parent that bind
    // cannot use. A true attachToParent then adds the root here and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run btnBack, btnDone, lnlAction, then title, and id is set before each one. If
      // lnlAction is missing, the message names R.id.lnlAction and title is never searched.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.lnlAction;
      LinearLayoutCompat lnlAction = ViewBindings.findChildViewById(rootView, id);
      if (lnlAction == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LayoutToolbarDownloadBinding((ConstraintLayout) rootView, btnBack, btnDone,
          lnlAction, title);
    }
    // Reached only after a break, and reports just the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
