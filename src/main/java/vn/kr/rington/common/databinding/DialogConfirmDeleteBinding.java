/*
 * Binds dialog_confirm_delete, the layout ConfirmDeleteDialog inflates, to typed fields: a message
 * label and Delete and Cancel buttons. inflate reads the layout and passes its root to bind, which
 * resolves each view by id and builds the holder.
 */
package vn.kr.rington.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.common.R;

/**
 * Holds the views of dialog_confirm_delete. The root must be a LinearLayout.
 */
public final class DialogConfirmDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView lblDeleteMessage;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView btnCancel;

  /**
   * Private, so every instance comes from bind with all three views resolved.
   */
  private DialogConfirmDeleteBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView lblDeleteMessage, @NonNull AppCompatTextView btnDelete, @NonNull AppCompatTextView btnCancel) {
    this.rootView = rootView;
    this.lblDeleteMessage = lblDeleteMessage;
    this.btnDelete = btnDelete;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached by the inflater. addView then
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing id, by resource name.
   */
  @NonNull
  public static DialogConfirmDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here are snake_case (lbl_delete_message, btn_delete, btn_cancel) while the fields
      // are camelCase. A missing one ends the block at its break with id still set to it.
      id = R.id.lbl_delete_message;
      AppCompatTextView lblDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblDeleteMessage == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new DialogConfirmDeleteBinding((LinearLayout) rootView, lblDeleteMessage, btnDelete, btnCancel);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
