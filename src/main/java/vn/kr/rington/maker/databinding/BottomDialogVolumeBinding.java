/*
 * Maps the bottom_dialog_volume layout onto typed fields: two image views, a GradientVolumeView, a
 * title label and a SeekBarGradientView. The root is a ConstraintLayout. Either inflate overload
 * creates the tree and hands its root to bind. bind finds the five children by id in field order
 * and builds the binding only when none is missing. Otherwise it throws with the name of the first
 * missing id.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.view.GradientVolumeView;
import vn.kr.rington.maker.widget.view.SeekBarGradientView;

public final class BottomDialogVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnApply;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final GradientVolumeView gradientVolumeView;

  @NonNull
  public final TextView lblTitleVolume;

  @NonNull
  public final SeekBarGradientView seekBarVolume;

  /**
   * Private, so every instance comes from bind with all five children present and non-null.
   */
  private BottomDialogVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnApply, @NonNull AppCompatImageView btnCancel,
      @NonNull GradientVolumeView gradientVolumeView, @NonNull TextView lblTitleVolume,
      @NonNull SeekBarGradientView seekBarVolume) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.gradientVolumeView = gradientVolumeView;
    this.lblTitleVolume = lblTitleVolume;
    this.seekBarVolume = seekBarVolume;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and is returned detached.
   */
  @NonNull
  public static BottomDialogVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. addView attaches the root instead,
    // and that call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_dialog_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers rootView's descendants only. If gradientVolumeView and seekBarVolume are
   * both absent, gradientVolumeView is reported because it is checked first.
   */
  @NonNull
  public static BottomDialogVolumeBinding bind(@NonNull View rootView) {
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

      id = R.id.gradientVolumeView;
      GradientVolumeView gradientVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (gradientVolumeView == null) {
        break missingId;
      }

      id = R.id.lblTitleVolume;
      TextView lblTitleVolume = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleVolume == null) {
        break missingId;
      }

      id = R.id.seekBarVolume;
      SeekBarGradientView seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded. Any other root
      // type fails here with a ClassCastException.
      return new BottomDialogVolumeBinding((ConstraintLayout) rootView, btnApply, btnCancel,
          gradientVolumeView, lblTitleVolume, seekBarVolume);
    }
    // id is the lookup that failed. A missing btnCancel, for instance, gives a message ending in
    // id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
