/*
 * Binds the item_audio_action_in_completed layout to final references for nine required child
 * views under a LinearLayout root: four FrameLayout containers, four text views and one
 * LinearLayoutCompat. inflate creates the tree, and bind resolves the children one id at a time in
 * a fixed order. At most one missing id is reported even when several are absent. The private
 * constructor only stores what bind found, so every field is set once and is never null.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

/**
 * Construct through bind or inflate; there is no other way to obtain an instance.
 */
public final class ItemAudioActionInCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnAudioConverter;

  @NonNull
  public final FrameLayout btnAudioCutter;

  @NonNull
  public final AppCompatTextView btnSetToAlarm;

  @NonNull
  public final AppCompatTextView btnSetToContact;

  @NonNull
  public final AppCompatTextView btnSetToNotification;

  @NonNull
  public final AppCompatTextView btnSetToRingtone;

  @NonNull
  public final FrameLayout btnShare;

  @NonNull
  public final FrameLayout btnVoiceChanger;

  @NonNull
  public final LinearLayoutCompat llToolType;

  /**
   * Arguments follow the same order as the lookups in bind.
   */
  private ItemAudioActionInCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnAudioConverter, @NonNull FrameLayout btnAudioCutter,
      @NonNull AppCompatTextView btnSetToAlarm, @NonNull AppCompatTextView btnSetToContact,
      @NonNull AppCompatTextView btnSetToNotification, @NonNull AppCompatTextView btnSetToRingtone,
      @NonNull FrameLayout btnShare, @NonNull FrameLayout btnVoiceChanger,
      @NonNull LinearLayoutCompat llToolType) {
    this.rootView = rootView;
    this.btnAudioConverter = btnAudioConverter;
    this.btnAudioCutter = btnAudioCutter;
    this.btnSetToAlarm = btnSetToAlarm;
    this.btnSetToContact = btnSetToContact;
    this.btnSetToNotification = btnSetToNotification;
    this.btnSetToRingtone = btnSetToRingtone;
    this.btnShare = btnShare;
    this.btnVoiceChanger = btnVoiceChanger;
    this.llToolType = llToolType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioActionInCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioActionInCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the return value is the layout root that bind needs; attaching,
    // when asked, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_action_in_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioActionInCompletedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if btnAudioCutter and btnShare were both absent, only
      // btnAudioCutter would be reported.
      id = R.id.btnAudioConverter;
      FrameLayout btnAudioConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioConverter == null) {
        break missingId;
      }

      id = R.id.btnAudioCutter;
      FrameLayout btnAudioCutter = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioCutter == null) {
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
      FrameLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnVoiceChanger;
      FrameLayout btnVoiceChanger = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceChanger == null) {
        break missingId;
      }

      id = R.id.llToolType;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment rather than returning null.
      LinearLayoutCompat llToolType = ViewBindings.findChildViewById(rootView, id);
      if (llToolType == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must also be a LinearLayout for
      // this cast to hold.
      return new ItemAudioActionInCompletedBinding((LinearLayout) rootView, btnAudioConverter,
          btnAudioCutter, btnSetToAlarm, btnSetToContact, btnSetToNotification, btnSetToRingtone,
          btnShare, btnVoiceChanger, llToolType);
    }
    // id still holds the last id assigned before the break, which is the missing one, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
