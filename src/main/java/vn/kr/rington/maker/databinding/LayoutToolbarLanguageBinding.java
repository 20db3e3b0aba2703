/*
 * Provides typed access to the back and done image buttons of the layout_toolbar_language toolbar.
 * The inflate overloads build the views and call bind. bind finds btnBack, then btnDone, and
 * returns a binding only if both exist; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.kr.rington.maker.R;

/** Binding for layout_toolbar_language. */
public final class LayoutToolbarLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatImageView by the assignment in bind, so a view of another class with this id
   * fails there with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnDone;

  private LayoutToolbarLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnDone) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the addView below attaches the root when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarLanguageBinding bind(@NonNull View rootView) {
    int id;
    // If btnBack is missing, btnDone is never looked up and the message names btnBack.
    missingId: {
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

      // The cast requires a ConstraintLayout root.
      return new LayoutToolbarLanguageBinding((ConstraintLayout) rootView, btnBack, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
