/*
 * Binds the dialog_confirm_exit layout, which has a FrameLayout root, to five typed child views:
 * two text-view buttons, a title, content text and a MyAdView. inflate builds the layout and
 * passes its root to bind. bind resolves each child by ID and throws on the first one that is
 * absent, so a returned binding never has a null field.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.MyAdView;

public final class DialogConfirmExitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final AppCompatTextView title;

  private DialogConfirmExitBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnDelete,
      @NonNull AppCompatTextView content, @NonNull MyAdView myAdView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.content = content;
    this.myAdView = myAdView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does that. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmExitBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The layout IDs here are snake_case. R.id.btn_cancel fills btnCancel and R.id.btn_delete
    // fills btnDelete, so renaming either ID in the layout makes bind throw.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.myAdView;
      // The found view is cast to MyAdView on assignment. A view of another type under this ID
      // fails with ClassCastException, not with the missing-view message.
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five children are found.
      return new DialogConfirmExitBinding((FrameLayout) rootView, btnCancel, btnDelete, content,
          myAdView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If btn_delete is absent but btn_cancel is present, the message ends in id/btn_delete,
    // because btn_cancel is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
