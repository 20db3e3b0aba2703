/*
 * Binds the ringtone-type picker row R.layout.item_ringtone_type. inflate loads the layout, and
 * bind looks up four AppCompatRadioButtons and a RadioGroup under the root ConstraintLayout. The
 * binding only holds references, so which button is checked is left to the views and to the code
 * that reads group or the buttons. A missing view makes bind throw, naming the first absent ID in
 * the order alarm, notification, ringtone audio, ringtone, then group.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemRingtoneTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton btnAlarmInViewHolder;

  @NonNull
  public final AppCompatRadioButton btnNotificationInViewHolder;

  @NonNull
  public final AppCompatRadioButton btnRingtoneAudioInViewHolder;

  @NonNull
  public final AppCompatRadioButton btnRingtoneInViewHolder;

  /**
   * group is looked up last, after the buttons; bind does not check that the buttons sit inside
   * it.
   */
  @NonNull
  public final RadioGroup group;

  private ItemRingtoneTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton btnAlarmInViewHolder,
      @NonNull AppCompatRadioButton btnNotificationInViewHolder,
      @NonNull AppCompatRadioButton btnRingtoneAudioInViewHolder,
      @NonNull AppCompatRadioButton btnRingtoneInViewHolder, @NonNull RadioGroup group) {
    this.rootView = rootView;
    this.btnAlarmInViewHolder = btnAlarmInViewHolder;
    this.btnNotificationInViewHolder = btnNotificationInViewHolder;
    this.btnRingtoneAudioInViewHolder = btnRingtoneAudioInViewHolder;
    this.btnRingtoneInViewHolder = btnRingtoneInViewHolder;
    this.group = group;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingtoneTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingtoneTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build layout params for it; addView below attaches the view
    // when asked, so attachToParent true needs parent non-null.
    View root = inflater.inflate(R.layout.item_ringtone_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingtoneTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five lookups sets id before calling findChildViewById. If
    // btnRingtoneAudioInViewHolder is missing while the first two were found, the break leaves id
    // at R.id.btnRingtoneAudioInViewHolder and the message names it.
    missingId: {
      id = R.id.btnAlarmInViewHolder;
      AppCompatRadioButton btnAlarmInViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarmInViewHolder == null) {
        break missingId;
      }

      id = R.id.btnNotificationInViewHolder;
      AppCompatRadioButton btnNotificationInViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationInViewHolder == null) {
        break missingId;
      }

      id = R.id.btnRingtoneAudioInViewHolder;
      AppCompatRadioButton btnRingtoneAudioInViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnRingtoneAudioInViewHolder == null) {
        break missingId;
      }

      id = R.id.btnRingtoneInViewHolder;
      AppCompatRadioButton btnRingtoneInViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnRingtoneInViewHolder == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemRingtoneTypeBinding((ConstraintLayout) rootView, btnAlarmInViewHolder,
          btnNotificationInViewHolder, btnRingtoneAudioInViewHolder, btnRingtoneInViewHolder,
          group);
    }
    // This is reached only through a break; the thrown NullPointerException carries the resource
    // name, not the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
