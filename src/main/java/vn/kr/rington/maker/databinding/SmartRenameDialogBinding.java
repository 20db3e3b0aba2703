/*
 * Binds the smart_rename_dialog layout, a FrameLayout root holding an edit text, a progress bar,
 * and several text and image views, to typed fields. inflate builds the tree and passes the root
 * to bind. bind looks up nine children by id in field order and throws a NullPointerException
 * naming the first one absent. contentBottom is not looked up at all: it is the root itself, so
 * contentBottom and getRoot return the same FrameLayout.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class SmartRenameDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatTextView btnRename;

  /**
   * The same object as rootView; bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final FrameLayout contentBottom;

  @NonNull
  public final AppCompatEditText edtRename;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatImageView iconCancel;

  @NonNull
  public final FrameLayout llButton;

  @NonNull
  public final ConstraintLayout llPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances exist only after bind has found every child. Arguments are stored as
   * given.
   */
  private SmartRenameDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull AppCompatTextView btnRename,
      @NonNull FrameLayout contentBottom, @NonNull AppCompatEditText edtRename,
      @NonNull AppCompatTextView errorMessage, @NonNull AppCompatImageView iconCancel,
      @NonNull FrameLayout llButton, @NonNull ConstraintLayout llPassword,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRename = btnRename;
    this.contentBottom = contentBottom;
    this.edtRename = edtRename;
    this.errorMessage = errorMessage;
    this.iconCancel = iconCancel;
    this.llButton = llButton;
    this.llPassword = llPassword;
    this.progressBar = progressBar;
    this.title = title;
  }

  /**
   * Returns the FrameLayout root, which is also the object held in contentBottom.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartRenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, because attachToRoot is false. Attaching happens
    // below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.smart_rename_dialog, parent, false);
    // With attachToParent true, the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in field order, so the reported id is the earliest missing one. For example,
   * if edtRename and title are both absent, edtRename is named.
   */
  @NonNull
  public static SmartRenameDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRename;
      AppCompatTextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      // No lookup and no update to id here, so this step can never be the one reported as missing.
      // A root that is not a FrameLayout throws a ClassCastException at this cast, before any
      // later lookup runs.
      FrameLayout contentBottom = (FrameLayout) rootView;

      id = R.id.edtRename;
      AppCompatEditText edtRename = ViewBindings.findChildViewById(rootView, id);
      if (edtRename == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.iconCancel;
      AppCompatImageView iconCancel = ViewBindings.findChildViewById(rootView, id);
      if (iconCancel == null) {
        break missingId;
      }

      id = R.id.llButton;
      FrameLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llPassword;
      ConstraintLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SmartRenameDialogBinding((FrameLayout) rootView, btnCancel, btnRename,
          contentBottom, edtRename, errorMessage, iconCancel, llButton, llPassword, progressBar,
          title);
    }
    // Converts the id from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
