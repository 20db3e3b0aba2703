/*
 * Binds the recorder-settings dialog layout to typed view references. inflate builds the view tree
 * from R.layout.dialog_setting_recorder, then bind looks up eleven required child views by id and
 * passes them with the FrameLayout root to the private constructor. Callers then reach the format
 * radio buttons, the group holding them, the two selector rows and their current-value texts
 * through final fields instead of their own lookups. bind either returns a binding with every
 * field set or throws, so a binding never holds a null view.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class DialogSettingRecorderBinding implements ViewBinding {
  /**
   * Root handed back by getRoot. bind casts its argument to FrameLayout, so a layout whose root is
   * any other type fails there with ClassCastException before any field is set.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatRadioButton btnM4a;

  @NonNull
  public final AppCompatRadioButton btnMp3;

  @NonNull
  public final AppCompatRadioButton btnOgg;

  @NonNull
  public final LinearLayoutCompat btnSelectAudioSource;

  @NonNull
  public final LinearLayoutCompat btnSelectBitrate;

  @NonNull
  public final AppCompatTextView currentAudioSource;

  @NonNull
  public final AppCompatTextView currentBitrate;

  @NonNull
  public final RadioGroup groupTypeFormat;

  @NonNull
  public final AppCompatTextView titleExtension;

  @NonNull
  public final AppCompatTextView titleSelectVoice;

  /**
   * Private, so each instance comes from bind, where every argument has already been checked
   * non-null.
   */
  private DialogSettingRecorderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatRadioButton btnM4a,
      @NonNull AppCompatRadioButton btnMp3, @NonNull AppCompatRadioButton btnOgg,
      @NonNull LinearLayoutCompat btnSelectAudioSource,
      @NonNull LinearLayoutCompat btnSelectBitrate, @NonNull AppCompatTextView currentAudioSource,
      @NonNull AppCompatTextView currentBitrate, @NonNull RadioGroup groupTypeFormat,
      @NonNull AppCompatTextView titleExtension, @NonNull AppCompatTextView titleSelectVoice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnM4a = btnM4a;
    this.btnMp3 = btnMp3;
    this.btnOgg = btnOgg;
    this.btnSelectAudioSource = btnSelectAudioSource;
    this.btnSelectBitrate = btnSelectBitrate;
    this.currentAudioSource = currentAudioSource;
    this.currentBitrate = currentBitrate;
    this.groupTypeFormat = groupTypeFormat;
    this.titleExtension = titleExtension;
    this.titleSelectVoice = titleSelectVoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes the inflater return the inflated root rather than the parent,
    // while a non-null parent still gives the root matching LayoutParams; attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_setting_recorder, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingRecorderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves this labeled block and skips the return, so the code after it runs only when
    // a lookup returned null, with id still holding that view's id.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnM4a;
      AppCompatRadioButton btnM4a = ViewBindings.findChildViewById(rootView, id);
      if (btnM4a == null) {
        break missingId;
      }

      id = R.id.btnMp3;
      AppCompatRadioButton btnMp3 = ViewBindings.findChildViewById(rootView, id);
      if (btnMp3 == null) {
        break missingId;
      }

      id = R.id.btnOgg;
      AppCompatRadioButton btnOgg = ViewBindings.findChildViewById(rootView, id);
      if (btnOgg == null) {
        break missingId;
      }

      id = R.id.btnSelectAudioSource;
      LinearLayoutCompat btnSelectAudioSource = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAudioSource == null) {
        break missingId;
      }

      id = R.id.btnSelectBitrate;
      LinearLayoutCompat btnSelectBitrate = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBitrate == null) {
        break missingId;
      }

      id = R.id.currentAudioSource;
      AppCompatTextView currentAudioSource = ViewBindings.findChildViewById(rootView, id);
      if (currentAudioSource == null) {
        break missingId;
      }

      id = R.id.currentBitrate;
      AppCompatTextView currentBitrate = ViewBindings.findChildViewById(rootView, id);
      if (currentBitrate == null) {
        break missingId;
      }

      id = R.id.groupTypeFormat;
      RadioGroup groupTypeFormat = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeFormat == null) {
        break missingId;
      }

      id = R.id.titleExtension;
      AppCompatTextView titleExtension = ViewBindings.findChildViewById(rootView, id);
      if (titleExtension == null) {
        break missingId;
      }

      id = R.id.titleSelectVoice;
      AppCompatTextView titleSelectVoice = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectVoice == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views, so every constructor argument is
      // non-null.
      return new DialogSettingRecorderBinding((FrameLayout) rootView, btnClose, btnM4a, btnMp3,
          btnOgg, btnSelectAudioSource, btnSelectBitrate, currentAudioSource, currentBitrate,
          groupTypeFormat, titleExtension, titleSelectVoice);
    }
    // getResourceName turns the numeric id into text of the form package:id/entry. For example, if
    // btnOgg is absent, the btnClose, btnM4a and btnMp3 lookups succeed, the fourth breaks, and
    // the message ends in id/btnOgg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
