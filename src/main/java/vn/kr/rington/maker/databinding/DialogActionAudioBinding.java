/*
 * Wraps the dialog_action_audio layout in a typed holder for its FrameLayout root and nine text
 * views: a name label and eight actions. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order and builds the holder only when all nine are found. The
 * first missing child stops the lookup and raises a NullPointerException naming that resource, so
 * a returned holder never carries a null field.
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

public final class DialogActionAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView audioName;

  @NonNull
  public final AppCompatTextView btnAudioCutter;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView btnEditName;

  @NonNull
  public final AppCompatTextView btnSetToAlarm;

  @NonNull
  public final AppCompatTextView btnSetToContact;

  @NonNull
  public final AppCompatTextView btnSetToNotification;

  @NonNull
  public final AppCompatTextView btnSetToRingtone;

  @NonNull
  public final AppCompatTextView btnShare;

  /**
   * Private, so instances come only from bind, after every child has been checked for presence.
   */
  private DialogActionAudioBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView audioName, @NonNull AppCompatTextView btnAudioCutter,
      @NonNull AppCompatTextView btnDelete, @NonNull AppCompatTextView btnEditName,
      @NonNull AppCompatTextView btnSetToAlarm, @NonNull AppCompatTextView btnSetToContact,
      @NonNull AppCompatTextView btnSetToNotification,
      @NonNull AppCompatTextView btnSetToRingtone, @NonNull AppCompatTextView btnShare) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.btnAudioCutter = btnAudioCutter;
    this.btnDelete = btnDelete;
    this.btnEditName = btnEditName;
    this.btnSetToAlarm = btnSetToAlarm;
    this.btnSetToContact = btnSetToContact;
    this.btnSetToNotification = btnSetToNotification;
    this.btnSetToRingtone = btnSetToRingtone;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_action_audio, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionAudioBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first child that was
    // not found. The message below reports that id.
    int id;
    // A failed lookup breaks out of this labeled block, skips the constructor and falls through to
    // the throw. When several children are missing, the lookup order decides which one is
    // reported.
    missingId: {
      id = R.id.audioName;
      AppCompatTextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.btnAudioCutter;
      AppCompatTextView btnAudioCutter = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioCutter == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEditName;
      AppCompatTextView btnEditName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditName == null) {
        break missingId;
      }

      id = R.id.btnSetToAlarm;
      AppCompatTextView btnSetToAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnSetToAlarm == null) {
        break missingId;
      }

      id = R.id.btnSetToContact;
      AppCompatTextView btnSetToContact = ViewBindings.findChildViewById(rootView, id);
      if (btnSetToContact == null) {
        break missingId;
      }

      id = R.id.btnSetToNotification;
      AppCompatTextView btnSetToNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnSetToNotification == null) {
        break missingId;
      }

      id = R.id.btnSetToRingtone;
      AppCompatTextView btnSetToRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSetToRingtone == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout. Any other root type throws
      // ClassCastException here, even if every child was found.
      return new DialogActionAudioBinding((FrameLayout) rootView, audioName, btnAudioCutter,
          btnDelete, btnEditName, btnSetToAlarm, btnSetToContact, btnSetToNotification,
          btnSetToRingtone, btnShare);
    }
    // Turns the numeric id into its full resource name, such as vn.kr.rington.maker:id/btnShare,
    // so the error shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
