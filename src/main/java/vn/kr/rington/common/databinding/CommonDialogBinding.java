/*
 * Binds common_dialog to typed fields for a title, a message and the OK and Cancel labels. inflate
 * reads the layout and passes its root to bind, which finds the four views by id in that order and
 * builds the holder.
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
 * Holds the views of common_dialog. The root must be a LinearLayout.
 */
public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView btnOK;

  @NonNull
  public final AppCompatTextView btnCancel;

  /**
   * Reached only from bind once all four views are found, which is why every field can be marked
   * non-null.
   */
  private CommonDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView title, @NonNull AppCompatTextView message, @NonNull AppCompatTextView btnOK, @NonNull AppCompatTextView btnCancel) {
    this.rootView = rootView;
    this.title = title;
    this.message = message;
    this.btnOK = btnOK;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The root takes its layout params from parent
    // and is added to it afterwards only when asked.
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing id, by resource name.
   */
  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order title, message, btnOK, btnCancel, and the first null breaks out
    // with id left on that view. For example, a layout lacking both buttons is reported as missing
    // btnOK.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.btnOK;
      AppCompatTextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new CommonDialogBinding((LinearLayout) rootView, title, message, btnOK, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
