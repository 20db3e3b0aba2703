/*
 * Wraps the dialog_config_audio_cutter layout, rooted in a LinearLayoutCompat, in a holder with
 * ten fields. These are cancel and convert text views, a file-name edit box, two spinners, four
 * text labels and a NativeAdViewNoMediaLayout view. inflate always inflates unattached, optionally
 * adds the root to a parent, then calls bind. bind checks the ten ids in declaration order and
 * builds the holder only when every one is present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout;

public final class DialogConfigAudioCutterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConvert;

  @NonNull
  public final AppCompatEditText edtFileName;

  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  @NonNull
  public final AppCompatSpinner spinnerBitrate;

  @NonNull
  public final AppCompatSpinner spinnerFormat;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView txtConvertingMode;

  @NonNull
  public final AppCompatTextView txtFileName;

  @NonNull
  public final AppCompatTextView txtResolution;

  /**
   * Private, so a holder exists only after bind has found all ten views.
   */
  private DialogConfigAudioCutterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConvert,
      @NonNull AppCompatEditText edtFileName, @NonNull NativeAdViewNoMediaLayout myAdView,
      @NonNull AppCompatSpinner spinnerBitrate, @NonNull AppCompatSpinner spinnerFormat,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView txtConvertingMode,
      @NonNull AppCompatTextView txtFileName, @NonNull AppCompatTextView txtResolution) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConvert = btnConvert;
    this.edtFileName = edtFileName;
    this.myAdView = myAdView;
    this.spinnerBitrate = spinnerBitrate;
    this.spinnerFormat = spinnerFormat;
    this.title = title;
    this.txtConvertingMode = txtConvertingMode;
    this.txtFileName = txtFileName;
    this.txtResolution = txtResolution;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigAudioCutterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigAudioCutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.dialog_config_audio_cutter, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigAudioCutterBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name the exact id that failed.
    int id;
    // Breaking out of this labeled block on the first null result skips the constructor and goes
    // straight to the exception.
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConvert;
      AppCompatTextView btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.edtFileName;
      AppCompatEditText edtFileName = ViewBindings.findChildViewById(rootView, id);
      if (edtFileName == null) {
        break missingId;
      }

      id = R.id.myAdView;
      // The result is cast to NativeAdViewNoMediaLayout on assignment, so a view of another class
      // under this id throws ClassCastException rather than being treated as missing.
      NativeAdViewNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.spinnerBitrate;
      // Both spinners share the type AppCompatSpinner, so only their ids tell them apart. The
      // bitrate and format lookups differ in id alone.
      AppCompatSpinner spinnerBitrate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBitrate == null) {
        break missingId;
      }

      id = R.id.spinnerFormat;
      AppCompatSpinner spinnerFormat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFormat == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtConvertingMode;
      AppCompatTextView txtConvertingMode = ViewBindings.findChildViewById(rootView, id);
      if (txtConvertingMode == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      AppCompatTextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txtResolution;
      AppCompatTextView txtResolution = ViewBindings.findChildViewById(rootView, id);
      if (txtResolution == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayoutCompat, or this cast throws
      // ClassCastException after all ten lookups have succeeded.
      return new DialogConfigAudioCutterBinding((LinearLayoutCompat) rootView, btnCancel, btnConvert,
          edtFileName, myAdView, spinnerBitrate, spinnerFormat, title, txtConvertingMode,
          txtFileName, txtResolution);
    }
    // Turns the failing id into its full resource name for the message. For example, a missing
    // spinnerFormat is reported as vn.kr.rington.maker:id/spinnerFormat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
