/*
 * Maps the bottom_dialog_speed layout onto fifteen typed view fields, with a ConstraintLayout as
 * the root. The fields are seven SelectorView options, four image views, a title label, a nested
 * ConstraintLayout, a LinearLayoutCompat and a SpeedSeekBarView. inflate builds the view tree and
 * passes its root to bind. bind resolves each child by id in a fixed order and builds the binding
 * only if all fifteen are found. A missing one stops the search at once and raises an exception
 * naming that id.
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
import vn.kr.rington.maker.widget.view.SelectorView;
import vn.kr.rington.maker.widget.view.SpeedSeekBarView;

/**
 * Instances are immutable. Every public field is final and assigned once in the private
 * constructor.
 */
public final class BottomDialogSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnApply;

  @NonNull
  public final AppCompatImageView btnCancel;

  /**
   * First of the seven SelectorView fields. All seven are required and are looked up in the order
   * they are declared.
   */
  @NonNull
  public final SelectorView btnSpeed0dot5;

  @NonNull
  public final SelectorView btnSpeed0dot75;

  @NonNull
  public final SelectorView btnSpeed1;

  @NonNull
  public final SelectorView btnSpeed1dot25;

  @NonNull
  public final SelectorView btnSpeed1dot5;

  @NonNull
  public final SelectorView btnSpeed2;

  @NonNull
  public final SelectorView btnSpeedCustom;

  @NonNull
  public final AppCompatImageView btnSpeedDown;

  @NonNull
  public final AppCompatImageView btnSpeedUp;

  @NonNull
  public final TextView lblTitleVolume;

  /**
   * Found by id under the root, so it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout llAudioSpeed;

  @NonNull
  public final LinearLayoutCompat lnlSpeedCustom;

  @NonNull
  public final SpeedSeekBarView speedSeekBar;

  /**
   * Only bind calls this, after all fifteen lookups have returned non-null. The argument order
   * must match the call at the end of bind.
   */
  private BottomDialogSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnApply, @NonNull AppCompatImageView btnCancel,
      @NonNull SelectorView btnSpeed0dot5, @NonNull SelectorView btnSpeed0dot75,
      @NonNull SelectorView btnSpeed1, @NonNull SelectorView btnSpeed1dot25,
      @NonNull SelectorView btnSpeed1dot5, @NonNull SelectorView btnSpeed2,
      @NonNull SelectorView btnSpeedCustom, @NonNull AppCompatImageView btnSpeedDown,
      @NonNull AppCompatImageView btnSpeedUp, @NonNull TextView lblTitleVolume,
      @NonNull ConstraintLayout llAudioSpeed, @NonNull LinearLayoutCompat lnlSpeedCustom,
      @NonNull SpeedSeekBarView speedSeekBar) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnSpeed0dot5 = btnSpeed0dot5;
    this.btnSpeed0dot75 = btnSpeed0dot75;
    this.btnSpeed1 = btnSpeed1;
    this.btnSpeed1dot25 = btnSpeed1dot25;
    this.btnSpeed1dot5 = btnSpeed1dot5;
    this.btnSpeed2 = btnSpeed2;
    this.btnSpeedCustom = btnSpeedCustom;
    this.btnSpeedDown = btnSpeedDown;
    this.btnSpeedUp = btnSpeedUp;
    this.lblTitleVolume = lblTitleVolume;
    this.llAudioSpeed = llAudioSpeed;
    this.lnlSpeedCustom = lnlSpeedCustom;
    this.speedSeekBar = speedSeekBar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout. The object returned is the root that
   * bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root has no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static BottomDialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false. Attaching, when requested, is done by addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_dialog_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself. Each
   * id must therefore belong to a child, never to the root.
   */
  @NonNull
  public static BottomDialogSpeedBinding bind(@NonNull View rootView) {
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

      // The SelectorView checks run from btnSpeed0dot5 through btnSpeedCustom in field order. If
      // btnSpeed1 and btnSpeed2 are both absent, only btnSpeed1 is reported.
      id = R.id.btnSpeed0dot5;
      SelectorView btnSpeed0dot5 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed0dot5 == null) {
        break missingId;
      }

      id = R.id.btnSpeed0dot75;
      SelectorView btnSpeed0dot75 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed0dot75 == null) {
        break missingId;
      }

      id = R.id.btnSpeed1;
      SelectorView btnSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed1 == null) {
        break missingId;
      }

      id = R.id.btnSpeed1dot25;
      SelectorView btnSpeed1dot25 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed1dot25 == null) {
        break missingId;
      }

      id = R.id.btnSpeed1dot5;
      SelectorView btnSpeed1dot5 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed1dot5 == null) {
        break missingId;
      }

      id = R.id.btnSpeed2;
      SelectorView btnSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed2 == null) {
        break missingId;
      }

      id = R.id.btnSpeedCustom;
      SelectorView btnSpeedCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedCustom == null) {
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

      id = R.id.lblTitleVolume;
      TextView lblTitleVolume = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleVolume == null) {
        break missingId;
      }

      // The type comes from the variable, so a view with this id that is not a ConstraintLayout
      // would fail with a ClassCastException rather than be treated as missing.
      id = R.id.llAudioSpeed;
      ConstraintLayout llAudioSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llAudioSpeed == null) {
        break missingId;
      }

      id = R.id.lnlSpeedCustom;
      LinearLayoutCompat lnlSpeedCustom = ViewBindings.findChildViewById(rootView, id);
      if (lnlSpeedCustom == null) {
        break missingId;
      }

      id = R.id.speedSeekBar;
      SpeedSeekBarView speedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekBar == null) {
        break missingId;
      }

      // The root is cast only after all fifteen children are found. A root of another type fails
      // here with a ClassCastException.
      return new BottomDialogSpeedBinding((ConstraintLayout) rootView, btnApply, btnCancel,
          btnSpeed0dot5, btnSpeed0dot75, btnSpeed1, btnSpeed1dot25, btnSpeed1dot5, btnSpeed2,
          btnSpeedCustom, btnSpeedDown, btnSpeedUp, lblTitleVolume, llAudioSpeed, lnlSpeedCustom,
          speedSeekBar);
    }
    // id holds the last id tried, which is the one that failed. A missing speedSeekBar, for
    // instance, gives a message ending in id/speedSeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
