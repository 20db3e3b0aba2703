/*
 * Wraps one inflated dialog_quality_video layout and exposes its required child views as final
 * fields, so callers do not have to look them up themselves. Either inflate overload builds the
 * view tree and hands its root to bind, or a caller can call bind directly on a tree it already
 * has. bind looks up each required child in a fixed order and either builds the binding or throws,
 * so no instance ever exists with a null field.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

/**
 * Instances cannot change once built, and bind is the only way to make one because the constructor
 * is private.
 */
public final class DialogQualityVideoBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayoutCompat because bind casts the passed view to that
   * type; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field below is a child that bind found by its matching id, and none can be null in
   * a built instance.
   */
  @NonNull
  public final AppCompatRadioButton btn16000;

  @NonNull
  public final AppCompatRadioButton btn22050;

  @NonNull
  public final AppCompatRadioButton btn41000;

  @NonNull
  public final AppCompatRadioButton btn48000;

  @NonNull
  public final AppCompatRadioButton btn8000;

  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final AppCompatRadioButton btnMono;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatRadioButton btnStereo;

  @NonNull
  public final AppCompatTextView channel;

  @NonNull
  public final AppCompatTextView genre;

  @NonNull
  public final RadioGroup groupChannel;

  @NonNull
  public final RadioGroup groupFrequency;

  /**
   * Stores the views as given and checks nothing itself; the fields are non-null only because bind
   * tested each view before calling here.
   */
  private DialogQualityVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatRadioButton btn16000, @NonNull AppCompatRadioButton btn22050,
      @NonNull AppCompatRadioButton btn41000, @NonNull AppCompatRadioButton btn48000,
      @NonNull AppCompatRadioButton btn8000, @NonNull AppCompatTextView btnClose,
      @NonNull AppCompatRadioButton btnMono, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatRadioButton btnStereo, @NonNull AppCompatTextView channel,
      @NonNull AppCompatTextView genre, @NonNull RadioGroup groupChannel,
      @NonNull RadioGroup groupFrequency) {
    this.rootView = rootView;
    this.btn16000 = btn16000;
    this.btn22050 = btn22050;
    this.btn41000 = btn41000;
    this.btn48000 = btn48000;
    this.btn8000 = btn8000;
    this.btnClose = btnClose;
    this.btnMono = btnMono;
    this.btnOk = btnOk;
    this.btnStereo = btnStereo;
    this.channel = channel;
    this.genre = genre;
    this.groupChannel = groupChannel;
    this.groupFrequency = groupFrequency;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQualityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result, so the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQualityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root rather than
    // the parent; a non-null parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.dialog_quality_video, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here; passing true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds all thirteen required children under rootView and returns a binding only when every one
   * is present; otherwise it throws, naming the first one that is missing.
   */
  @NonNull
  public static DialogQualityVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so if btn22050 and genre were both
      // absent the error would name only btn22050.
      id = R.id.btn16000;
      AppCompatRadioButton btn16000 = ViewBindings.findChildViewById(rootView, id);
      if (btn16000 == null) {
        break missingId;
      }

      id = R.id.btn22050;
      AppCompatRadioButton btn22050 = ViewBindings.findChildViewById(rootView, id);
      if (btn22050 == null) {
        break missingId;
      }

      id = R.id.btn41000;
      AppCompatRadioButton btn41000 = ViewBindings.findChildViewById(rootView, id);
      if (btn41000 == null) {
        break missingId;
      }

      id = R.id.btn48000;
      AppCompatRadioButton btn48000 = ViewBindings.findChildViewById(rootView, id);
      if (btn48000 == null) {
        break missingId;
      }

      id = R.id.btn8000;
      AppCompatRadioButton btn8000 = ViewBindings.findChildViewById(rootView, id);
      if (btn8000 == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMono;
      AppCompatRadioButton btnMono = ViewBindings.findChildViewById(rootView, id);
      if (btnMono == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnStereo;
      AppCompatRadioButton btnStereo = ViewBindings.findChildViewById(rootView, id);
      if (btnStereo == null) {
        break missingId;
      }

      id = R.id.channel;
      AppCompatTextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.genre;
      AppCompatTextView genre = ViewBindings.findChildViewById(rootView, id);
      if (genre == null) {
        break missingId;
      }

      id = R.id.groupChannel;
      RadioGroup groupChannel = ViewBindings.findChildViewById(rootView, id);
      if (groupChannel == null) {
        break missingId;
      }

      id = R.id.groupFrequency;
      RadioGroup groupFrequency = ViewBindings.findChildViewById(rootView, id);
      if (groupFrequency == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayoutCompat throws ClassCastException
      // only after all children were found.
      return new DialogQualityVideoBinding((LinearLayoutCompat) rootView, btn16000, btn22050,
          btn41000, btn48000, btn8000, btnClose, btnMono, btnOk, btnStereo, channel, genre,
          groupChannel, groupFrequency);
    }
    // Reached only by a break; id still holds the lookup that failed, and getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
