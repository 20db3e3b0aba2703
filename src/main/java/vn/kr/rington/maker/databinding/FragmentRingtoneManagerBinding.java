/*
 * Wraps the fragment_ringtone_manager layout in one object holding twenty-three child views plus a
 * nested binding for the toolbar. Both inflate overloads inflate the layout without attaching it,
 * add it to the parent if asked, then call bind. bind can also take a root that was inflated
 * elsewhere. It resolves each id in the same order the fields are declared and stops at the first
 * absent one, naming that id in a NullPointerException. So removing or renaming any of these ids
 * in the layout shows up as a crash the first time bind runs.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class FragmentRingtoneManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The clickable rows use different container classes: RelativeLayout here, LinearLayout for the
   * two ringtone source rows and ConstraintLayout for the three setup rows. If a row's tag in the
   * layout changes, this field's type must change with it, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnContact;

  @NonNull
  public final LinearLayout btnLocalRingtones;

  @NonNull
  public final LinearLayout btnOnlineRingtone;

  /**
   * The three reset actions are plain text views found by id, separate from the setup rows below.
   */
  @NonNull
  public final AppCompatTextView btnResetAlarm;

  @NonNull
  public final AppCompatTextView btnResetNotification;

  @NonNull
  public final AppCompatTextView btnResetRingtone;

  @NonNull
  public final ConstraintLayout btnSetupAlarm;

  @NonNull
  public final ConstraintLayout btnSetupNotification;

  @NonNull
  public final ConstraintLayout btnSetupRingtone;

  /**
   * ctlHeader is found by its own id like any other child; it is not the root.
   */
  @NonNull
  public final LinearLayoutCompat ctlHeader;

  /**
   * The seven icons share one type. A mix-up between two of them in the layout would still bind
   * without error and only show as the wrong image being changed.
   */
  @NonNull
  public final AppCompatImageView iconAlarm;

  @NonNull
  public final AppCompatImageView iconContact;

  @NonNull
  public final AppCompatImageView iconNext;

  @NonNull
  public final AppCompatImageView iconNextAlarm;

  @NonNull
  public final AppCompatImageView iconNextNotification;

  @NonNull
  public final AppCompatImageView iconNotification;

  @NonNull
  public final AppCompatImageView iconRingtone;

  /**
   * Six text views follow. Each "Current" label is a separate view from the title label beside it
   * in this list, looked up under its own id.
   */
  @NonNull
  public final AppCompatTextView lblAlarm;

  @NonNull
  public final AppCompatTextView lblAlarmCurrent;

  @NonNull
  public final AppCompatTextView lblNotification;

  @NonNull
  public final AppCompatTextView lblNotificationCurrent;

  @NonNull
  public final AppCompatTextView lblRingtoneCurrent;

  @NonNull
  public final AppCompatTextView lblRingtones;

  /**
   * This is held as a nested binding rather than a View, so callers reach the toolbar's children
   * through this object's fields. bind builds it from the view found under R.id.toolbar.
   */
  @NonNull
  public final LayoutToolbarRingtoneManagerBinding toolbar;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded; that is what lets each argument be NonNull. The arguments are positional and many
   * share a type, so swapping two of the same type would still compile but wire the wrong views.
   */
  private FragmentRingtoneManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnContact, @NonNull LinearLayout btnLocalRingtones,
      @NonNull LinearLayout btnOnlineRingtone, @NonNull AppCompatTextView btnResetAlarm,
      @NonNull AppCompatTextView btnResetNotification, @NonNull AppCompatTextView btnResetRingtone,
      @NonNull ConstraintLayout btnSetupAlarm, @NonNull ConstraintLayout btnSetupNotification,
      @NonNull ConstraintLayout btnSetupRingtone, @NonNull LinearLayoutCompat ctlHeader,
      @NonNull AppCompatImageView iconAlarm, @NonNull AppCompatImageView iconContact,
      @NonNull AppCompatImageView iconNext, @NonNull AppCompatImageView iconNextAlarm,
      @NonNull AppCompatImageView iconNextNotification,
      @NonNull AppCompatImageView iconNotification, @NonNull AppCompatImageView iconRingtone,
      @NonNull AppCompatTextView lblAlarm, @NonNull AppCompatTextView lblAlarmCurrent,
      @NonNull AppCompatTextView lblNotification,
      @NonNull AppCompatTextView lblNotificationCurrent,
      @NonNull AppCompatTextView lblRingtoneCurrent, @NonNull AppCompatTextView lblRingtones,
      @NonNull LayoutToolbarRingtoneManagerBinding toolbar) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnLocalRingtones = btnLocalRingtones;
    this.btnOnlineRingtone = btnOnlineRingtone;
    this.btnResetAlarm = btnResetAlarm;
    this.btnResetNotification = btnResetNotification;
    this.btnResetRingtone = btnResetRingtone;
    this.btnSetupAlarm = btnSetupAlarm;
    this.btnSetupNotification = btnSetupNotification;
    this.btnSetupRingtone = btnSetupRingtone;
    this.ctlHeader = ctlHeader;
    this.iconAlarm = iconAlarm;
    this.iconContact = iconContact;
    this.iconNext = iconNext;
    this.iconNextAlarm = iconNextAlarm;
    this.iconNextNotification = iconNextNotification;
    this.iconNotification = iconNotification;
    this.iconRingtone = iconRingtone;
    this.lblAlarm = lblAlarm;
    this.lblAlarmCurrent = lblAlarmCurrent;
    this.lblNotification = lblNotification;
    this.lblNotificationCurrent = lblNotificationCurrent;
    this.lblRingtoneCurrent = lblRingtoneCurrent;
    this.lblRingtones = lblRingtones;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Use this overload when there is no parent: the layout is inflated without parent layout
   * parameters and left detached.
   */
  @NonNull
  public static FragmentRingtoneManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingtoneManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag borrows the parent's layout parameters without inserting the view; insertion
    // happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_ringtone_manager, parent, false);
    if (attachToParent) {
      // This branch runs only for a true attachToParent, which therefore needs a non-null parent
      // or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingtoneManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the view that failed, skipping the return. So the
    // code after the block runs only when a lookup fails.
    missingId: {
      id = R.id.btnContact;
      // findChildViewById searches the descendants of rootView and gives null if none match. A
      // match of the wrong class fails at this assignment with ClassCastException, not with null.
      RelativeLayout btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnLocalRingtones;
      LinearLayout btnLocalRingtones = ViewBindings.findChildViewById(rootView, id);
      if (btnLocalRingtones == null) {
        break missingId;
      }

      id = R.id.btnOnlineRingtone;
      LinearLayout btnOnlineRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineRingtone == null) {
        break missingId;
      }

      id = R.id.btnResetAlarm;
      AppCompatTextView btnResetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnResetAlarm == null) {
        break missingId;
      }

      id = R.id.btnResetNotification;
      AppCompatTextView btnResetNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnResetNotification == null) {
        break missingId;
      }

      id = R.id.btnResetRingtone;
      AppCompatTextView btnResetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnResetRingtone == null) {
        break missingId;
      }

      id = R.id.btnSetupAlarm;
      ConstraintLayout btnSetupAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupAlarm == null) {
        break missingId;
      }

      id = R.id.btnSetupNotification;
      ConstraintLayout btnSetupNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupNotification == null) {
        break missingId;
      }

      id = R.id.btnSetupRingtone;
      ConstraintLayout btnSetupRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupRingtone == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      LinearLayoutCompat ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.iconAlarm;
      AppCompatImageView iconAlarm = ViewBindings.findChildViewById(rootView, id);
      if (iconAlarm == null) {
        break missingId;
      }

      id = R.id.iconContact;
      AppCompatImageView iconContact = ViewBindings.findChildViewById(rootView, id);
      if (iconContact == null) {
        break missingId;
      }

      id = R.id.iconNext;
      AppCompatImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.iconNextAlarm;
      AppCompatImageView iconNextAlarm = ViewBindings.findChildViewById(rootView, id);
      if (iconNextAlarm == null) {
        break missingId;
      }

      id = R.id.iconNextNotification;
      AppCompatImageView iconNextNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNextNotification == null) {
        break missingId;
      }

      id = R.id.iconNotification;
      AppCompatImageView iconNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNotification == null) {
        break missingId;
      }

      id = R.id.iconRingtone;
      AppCompatImageView iconRingtone = ViewBindings.findChildViewById(rootView, id);
      if (iconRingtone == null) {
        break missingId;
      }

      id = R.id.lblAlarm;
      AppCompatTextView lblAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lblAlarm == null) {
        break missingId;
      }

      id = R.id.lblAlarmCurrent;
      AppCompatTextView lblAlarmCurrent = ViewBindings.findChildViewById(rootView, id);
      if (lblAlarmCurrent == null) {
        break missingId;
      }

      id = R.id.lblNotification;
      AppCompatTextView lblNotification = ViewBindings.findChildViewById(rootView, id);
      if (lblNotification == null) {
        break missingId;
      }

      id = R.id.lblNotificationCurrent;
      AppCompatTextView lblNotificationCurrent = ViewBindings.findChildViewById(rootView, id);
      if (lblNotificationCurrent == null) {
        break missingId;
      }

      id = R.id.lblRingtoneCurrent;
      AppCompatTextView lblRingtoneCurrent = ViewBindings.findChildViewById(rootView, id);
      if (lblRingtoneCurrent == null) {
        break missingId;
      }

      id = R.id.lblRingtones;
      AppCompatTextView lblRingtones = ViewBindings.findChildViewById(rootView, id);
      if (lblRingtones == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because its children belong to the nested binding.
      // That binding's bind runs only once this view has been found.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Nothing here catches what LayoutToolbarRingtoneManagerBinding.bind throws, so any failure
      // in it propagates out of this method.
      LayoutToolbarRingtoneManagerBinding binding_toolbar = LayoutToolbarRingtoneManagerBinding.bind(toolbar);

      // The root must be a ConstraintLayout for this cast, and the arguments must follow the
      // constructor's parameter order exactly.
      return new FragmentRingtoneManagerBinding((ConstraintLayout) rootView, btnContact,
          btnLocalRingtones, btnOnlineRingtone, btnResetAlarm, btnResetNotification, btnResetRingtone,
          btnSetupAlarm, btnSetupNotification, btnSetupRingtone, ctlHeader, iconAlarm, iconContact,
          iconNext, iconNextAlarm, iconNextNotification, iconNotification, iconRingtone, lblAlarm,
          lblAlarmCurrent, lblNotification, lblNotificationCurrent, lblRingtoneCurrent, lblRingtones,
          binding_toolbar);
    }
    // id holds the lookup that failed. For example, if every view is present except
    // lblAlarmCurrent, the exception reads "Missing required view with ID: " followed by that id's
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
