/*
 * Maps the views of the bottom_dialog_audio_extension layout onto typed, non-null fields so
 * callers need no lookups of their own. Either inflate overload inflates that layout and passes
 * its root to bind. bind finds each of the seven child views by id and builds the binding only
 * when all are present. Otherwise it throws with the resource name of the first id it could not
 * find. The root itself must be a ConstraintLayout, because bind casts it to one.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.view.SeekBarGradientView;

public final class BottomDialogAudioExtensionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnApply;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatImageView btnSpeedDown;

  @NonNull
  public final AppCompatImageView btnSpeedUp;

  @NonNull
  public final TextView lblTitleSelect;

  @NonNull
  public final LinearLayoutCompat lnlSpeedCustom;

  @NonNull
  public final SeekBarGradientView seekBarVolume;

  /**
   * Private, so bind is the only way to create an instance, and no field of a built binding is
   * ever null.
   */
  private BottomDialogAudioExtensionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnApply, @NonNull AppCompatImageView btnCancel,
      @NonNull AppCompatImageView btnSpeedDown, @NonNull AppCompatImageView btnSpeedUp,
      @NonNull TextView lblTitleSelect, @NonNull LinearLayoutCompat lnlSpeedCustom,
      @NonNull SeekBarGradientView seekBarVolume) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnSpeedDown = btnSpeedDown;
    this.btnSpeedUp = btnSpeedUp;
    this.lblTitleSelect = lblTitleSelect;
    this.lnlSpeedCustom = lnlSpeedCustom;
    this.seekBarVolume = seekBarVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static BottomDialogAudioExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogAudioExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while the false keeps the
    // root detached. Attaching is done separately by addView below, so bind receives the same root
    // either way. When attachToParent is true, parent must not be null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.bottom_dialog_audio_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for the seven ids in the order of the fields. If several are missing,
   * only the earliest in that order is reported.
   */
  @NonNull
  public static BottomDialogAudioExtensionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnApply;
      AppCompatImageView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSpeedDown;
      AppCompatImageView btnSpeedDown = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedDown == null) {
        break missingId;
      }

      id = R.id.btnSpeedUp;
      AppCompatImageView btnSpeedUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedUp == null) {
        break missingId;
      }

      id = R.id.lblTitleSelect;
      TextView lblTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleSelect == null) {
        break missingId;
      }

      id = R.id.lnlSpeedCustom;
      LinearLayoutCompat lnlSpeedCustom = ViewBindings.findChildViewById(rootView, id);
      if (lnlSpeedCustom == null) {
        break missingId;
      }

      id = R.id.seekBarVolume;
      SeekBarGradientView seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      // This cast runs only after every lookup has succeeded. A root of any other type fails here
      // with a ClassCastException, not with the missing-view message.
      return new BottomDialogAudioExtensionBinding((ConstraintLayout) rootView, btnApply, btnCancel,
          btnSpeedDown, btnSpeedUp, lblTitleSelect, lnlSpeedCustom, seekBarVolume);
    }
    // id still holds the lookup that failed. For example, a missing btnSpeedUp gives a message
    // ending in id/btnSpeedUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
