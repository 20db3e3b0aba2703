/*
 * Binds the dialog_save_with_name layout, rooted at a LinearLayoutCompat, to five required
 * children, including an editable text field and a NativeAdViewNoMediaLayout from the app's own
 * google package. The inflate overloads build the view tree and pass its root to bind, the only
 * path to the private constructor. bind checks each child in the order the fields are declared and
 * throws on the first one that is absent, so every field of a returned instance is set.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout;

public final class DialogSaveWithNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatEditText message;

  /**
   * findChildViewById returns its result through a generic cast, so a view with this id but a
   * different class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  @NonNull
  public final AppCompatTextView txtOutputFolder;

  private DialogSaveWithNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnSave,
      @NonNull AppCompatEditText message, @NonNull NativeAdViewNoMediaLayout myAdView,
      @NonNull AppCompatTextView txtOutputFolder) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.message = message;
    this.myAdView = myAdView;
    this.txtOutputFolder = txtOutputFolder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveWithNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveWithNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if present, only supplies layout params before the
    // manual attach below.
    View root = inflater.inflate(R.layout.dialog_save_with_name, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveWithNameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.myAdView;
      NativeAdViewNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.txtOutputFolder;
      AppCompatTextView txtOutputFolder = ViewBindings.findChildViewById(rootView, id);
      if (txtOutputFolder == null) {
        break missingId;
      }

      // Reached only with all five views non-null; the root cast throws ClassCastException for any
      // other root type.
      return new DialogSaveWithNameBinding((LinearLayoutCompat) rootView, btnCancel, btnSave, message,
          myAdView, txtOutputFolder);
    }
    // id still holds the lookup that failed, for example txtOutputFolder if only that view is
    // absent, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
