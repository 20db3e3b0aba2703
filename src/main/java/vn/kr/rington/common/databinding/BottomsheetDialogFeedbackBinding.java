/*
 * Binds the feedback bottom sheet's layout to typed fields. inflate reads
 * bottomsheet_dialog_feedback and passes the root to bind, which looks up the text field, the
 * error label and the button by id. bind then builds the holder through the private constructor,
 * and the fields are final, so each is set once.
 */
package vn.kr.rington.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.common.R;

/**
 * Holds the views of bottomsheet_dialog_feedback. The root must be a LinearLayout.
 */
public final class BottomsheetDialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText txtFeedback;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatTextView btnFeedback;

  /**
   * Only bind calls this, after every child has been found, so no field can be null.
   */
  private BottomsheetDialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText txtFeedback, @NonNull AppCompatTextView errorMessage, @NonNull AppCompatTextView btnFeedback) {
    this.rootView = rootView;
    this.txtFeedback = txtFeedback;
    this.errorMessage = errorMessage;
    this.btnFeedback = btnFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The root is inflated against parent so it takes
    // its layout params from it, is added by hand only when attachToParent is set, and is returned
    // either way.
    View root = inflater.inflate(R.layout.bottomsheet_dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing id, by resource name.
   */
  @NonNull
  public static BottomsheetDialogFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs. A break therefore leaves the labelled block with id
    // still naming the missing view, which the error message then reports. With all three found,
    // the block returns and the throw is never reached.
    missingId: {
      id = R.id.txtFeedback;
      AppCompatEditText txtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      AppCompatTextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      return new BottomsheetDialogFeedbackBinding((LinearLayout) rootView, txtFeedback, errorMessage, btnFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
