/*
 * Binds the dialog_runtime_permission layout, rooted at a LinearLayoutCompat, to three required
 * children: an image view and two text views. inflate builds the view tree and hands it to bind,
 * which checks each child and either returns a binding or throws, naming the first one missing.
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

public final class DialogRuntimePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatTextView btnGotoRate;

  @NonNull
  public final AppCompatTextView lblRateConfirm;

  /**
   * Reached only from bind; the two text view parameters share a type, so their order must match
   * the fields.
   */
  private DialogRuntimePermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull AppCompatTextView btnGotoRate,
      @NonNull AppCompatTextView lblRateConfirm) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGotoRate = btnGotoRate;
    this.lblRateConfirm = lblRateConfirm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuntimePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuntimePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View as the layout root; if attaching is
    // asked for, it follows by hand.
    View root = inflater.inflate(R.layout.dialog_runtime_permission, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuntimePermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run in the order btnCancel, btnGotoRate, lblRateConfirm; if btnCancel is found but
    // the other two are not, the message names btnGotoRate.
    missingId: {
      id = R.id.btnCancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGotoRate;
      AppCompatTextView btnGotoRate = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoRate == null) {
        break missingId;
      }

      id = R.id.lblRateConfirm;
      AppCompatTextView lblRateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lblRateConfirm == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs last; a root of a different type throws
      // ClassCastException.
      return new DialogRuntimePermissionBinding((LinearLayoutCompat) rootView, btnCancel, btnGotoRate,
          lblRateConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
