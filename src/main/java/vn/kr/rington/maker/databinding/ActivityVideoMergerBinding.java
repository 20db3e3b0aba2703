/*
 * Holds typed references to the views of the activity_video_merger layout so callers can reach
 * them without repeated lookups. Callers get an instance through inflate, which inflates the
 * layout and hands the root to bind, or they call bind directly on a view that already holds that
 * hierarchy. bind looks up every required child by id in a fixed order, wraps the included toolbar
 * in its own binding, and passes all results to the private constructor, so every public field is
 * set once and never changes. If any required view is absent, bind throws instead of returning a
 * partly filled object.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.common.utils.SquaredTextView;
import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout;
import vn.kr.rington.maker.ui.video_merger.NewMergeVideoPlayer;

public final class ActivityVideoMergerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as main, since bind uses
   * the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnAudio;

  @NonNull
  public final AppCompatRadioButton btnLeftRight;

  @NonNull
  public final FrameLayout btnMergeStyle;

  @NonNull
  public final FrameLayout btnRatio;

  @NonNull
  public final FrameLayout btnResolution;

  @NonNull
  public final AppCompatRadioButton btnSequence;

  @NonNull
  public final AppCompatRadioButton btnTopBottom;

  @NonNull
  public final AppCompatImageView btnTouchPlay;

  @NonNull
  public final LinearLayoutCompat controlNormal;

  @NonNull
  public final AppCompatImageView iconMergeStyle;

  @NonNull
  public final AppCompatTextView lblTime;

  @NonNull
  public final ConstraintLayout llVideoView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerFileSelected;

  @NonNull
  public final AppCompatSeekBar seekbarTime;

  /**
   * A nested binding rather than a view; bind creates it from the view found under R.id.toolBar,
   * so the toolbar's own children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarEditBinding toolBar;

  @NonNull
  public final AppCompatTextView txtResolutionValue;

  @NonNull
  public final SquaredTextView txtValueRatio;

  @NonNull
  public final NewMergeVideoPlayer videoView;

  /**
   * Private so the only way to build an instance is through bind, which has already checked that
   * each argument is non-null.
   */
  private ActivityVideoMergerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnAudio, @NonNull AppCompatRadioButton btnLeftRight,
      @NonNull FrameLayout btnMergeStyle, @NonNull FrameLayout btnRatio,
      @NonNull FrameLayout btnResolution, @NonNull AppCompatRadioButton btnSequence,
      @NonNull AppCompatRadioButton btnTopBottom, @NonNull AppCompatImageView btnTouchPlay,
      @NonNull LinearLayoutCompat controlNormal, @NonNull AppCompatImageView iconMergeStyle,
      @NonNull AppCompatTextView lblTime, @NonNull ConstraintLayout llVideoView,
      @NonNull ConstraintLayout main, @NonNull NativeAdViewNoMediaLayout myAdView,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerFileSelected,
      @NonNull AppCompatSeekBar seekbarTime, @NonNull LayoutToolbarEditBinding toolBar,
      @NonNull AppCompatTextView txtResolutionValue, @NonNull SquaredTextView txtValueRatio,
      @NonNull NewMergeVideoPlayer videoView) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnLeftRight = btnLeftRight;
    this.btnMergeStyle = btnMergeStyle;
    this.btnRatio = btnRatio;
    this.btnResolution = btnResolution;
    this.btnSequence = btnSequence;
    this.btnTopBottom = btnTopBottom;
    this.btnTouchPlay = btnTouchPlay;
    this.controlNormal = controlNormal;
    this.iconMergeStyle = iconMergeStyle;
    this.lblTime = lblTime;
    this.llVideoView = llVideoView;
    this.main = main;
    this.myAdView = myAdView;
    this.radioGroup = radioGroup;
    this.recyclerFileSelected = recyclerFileSelected;
    this.seekbarTime = seekbarTime;
    this.toolBar = toolBar;
    this.txtResolutionValue = txtResolutionValue;
    this.txtValueRatio = txtValueRatio;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMergerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached hierarchy: with no parent, the inflated root gets no layout params from a
    // container, and the caller must add getRoot to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMergerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false so the inflater can still build layout params that
    // match the parent, while the adding is left to the step below; a parent is required when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_video_merger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath root, so attaching it first has no effect on which views are
    // found.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMergerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before checking the result, so a break leaves id naming the
    // view that was missing. Lookups run in the order written, alphabetical by id name, and only
    // the first absent view is reported: if btnAudio is found but btnLeftRight is not, id holds
    // R.id.btnLeftRight and the later views are never searched.
    missingId: {
      id = R.id.btnAudio;
      FrameLayout btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnLeftRight;
      AppCompatRadioButton btnLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftRight == null) {
        break missingId;
      }

      id = R.id.btnMergeStyle;
      FrameLayout btnMergeStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnMergeStyle == null) {
        break missingId;
      }

      id = R.id.btnRatio;
      FrameLayout btnRatio = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio == null) {
        break missingId;
      }

      id = R.id.btnResolution;
      FrameLayout btnResolution = ViewBindings.findChildViewById(rootView, id);
      if (btnResolution == null) {
        break missingId;
      }

      id = R.id.btnSequence;
      AppCompatRadioButton btnSequence = ViewBindings.findChildViewById(rootView, id);
      if (btnSequence == null) {
        break missingId;
      }

      id = R.id.btnTopBottom;
      AppCompatRadioButton btnTopBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBottom == null) {
        break missingId;
      }

      id = R.id.btnTouchPlay;
      AppCompatImageView btnTouchPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTouchPlay == null) {
        break missingId;
      }

      id = R.id.controlNormal;
      LinearLayoutCompat controlNormal = ViewBindings.findChildViewById(rootView, id);
      if (controlNormal == null) {
        break missingId;
      }

      id = R.id.iconMergeStyle;
      AppCompatImageView iconMergeStyle = ViewBindings.findChildViewById(rootView, id);
      if (iconMergeStyle == null) {
        break missingId;
      }

      id = R.id.lblTime;
      AppCompatTextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      id = R.id.llVideoView;
      ConstraintLayout llVideoView = ViewBindings.findChildViewById(rootView, id);
      if (llVideoView == null) {
        break missingId;
      }

      // The root is the view for main, so no lookup or null check is needed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, and the same holds for the cast
      // passed to the constructor.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.myAdView;
      NativeAdViewNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerFileSelected;
      RecyclerView recyclerFileSelected = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFileSelected == null) {
        break missingId;
      }

      id = R.id.seekbarTime;
      AppCompatSeekBar seekbarTime = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTime == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Fetched as a plain View because it is the root of an included layout; only its presence is
      // checked here.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so the toolbar's children are resolved
      // at this point in the sequence.
      LayoutToolbarEditBinding binding_toolBar = LayoutToolbarEditBinding.bind(toolBar);

      id = R.id.txtResolutionValue;
      AppCompatTextView txtResolutionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtResolutionValue == null) {
        break missingId;
      }

      id = R.id.txtValueRatio;
      SquaredTextView txtValueRatio = ViewBindings.findChildViewById(rootView, id);
      if (txtValueRatio == null) {
        break missingId;
      }

      id = R.id.videoView;
      NewMergeVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each argument is non-null as the
      // constructor's annotations require.
      return new ActivityVideoMergerBinding((ConstraintLayout) rootView, btnAudio, btnLeftRight,
          btnMergeStyle, btnRatio, btnResolution, btnSequence, btnTopBottom, btnTouchPlay,
          controlNormal, iconMergeStyle, lblTime, llVideoView, main, myAdView, radioGroup,
          recyclerFileSelected, seekbarTime, binding_toolBar, txtResolutionValue, txtValueRatio,
          videoView);
    }
    // Runs only after a break out of the block above; getResourceName turns the numeric id into
    // its full resource name, in package:id/entry form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of inflate and bind never receive an instance
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
