/*
 * Holds typed references to the audio merge layout: a list of merge items, an add-more button,
 * playback controls with time labels and a stacked seek bar, a progress panel, an ad container and
 * a nested toolbar binding. inflate builds the tree from the merge layout and passes it to bind,
 * which finds each child once by id and builds the holder. The root is a custom StateFrameLayout,
 * exposed both through getRoot and as containerState.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout;
import vn.kr.rington.maker.widget.view.StackedSeekBar;
import vn.kr.rington.maker.widget.view.StateFrameLayout;

public final class ActivityAudioMergeBinding implements ViewBinding {
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddMore;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final AppCompatImageView btnPrevious;

  /**
   * Same object as the root, taken by casting instead of by lookup.
   */
  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final ConstraintLayout ctlBottom;

  @NonNull
  public final AppCompatTextView lblCurrentTime;

  @NonNull
  public final AppCompatTextView lblDuration;

  @NonNull
  public final TextView lblProgress;

  @NonNull
  public final LinearLayoutCompat lnlProgress;

  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  @NonNull
  public final RecyclerView rcvMergers;

  @NonNull
  public final StackedSeekBar seekBar;

  /**
   * Nested binding of the included toolbar layout, holding that layout's own child views.
   */
  @NonNull
  public final LayoutToolbarEditBinding toolbar;

  private ActivityAudioMergeBinding(@NonNull StateFrameLayout rootView,
      @NonNull FloatingActionButton btnAddMore, @NonNull AppCompatImageView btnNext,
      @NonNull AppCompatImageView btnPlay, @NonNull AppCompatImageView btnPrevious,
      @NonNull StateFrameLayout containerState, @NonNull ConstraintLayout ctlBottom,
      @NonNull AppCompatTextView lblCurrentTime, @NonNull AppCompatTextView lblDuration,
      @NonNull TextView lblProgress, @NonNull LinearLayoutCompat lnlProgress,
      @NonNull NativeAdViewNoMediaLayout myAdView, @NonNull RecyclerView rcvMergers,
      @NonNull StackedSeekBar seekBar, @NonNull LayoutToolbarEditBinding toolbar) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.containerState = containerState;
    this.ctlBottom = ctlBottom;
    this.lblCurrentTime = lblCurrentTime;
    this.lblDuration = lblDuration;
    this.lblProgress = lblProgress;
    this.lnlProgress = lnlProgress;
    this.myAdView = myAdView;
    this.rcvMergers = rcvMergers;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout params from a container. The
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout params here. The view joins the parent
    // through addView below, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_audio_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in the listed order. A null result ends the labelled block early with id
   * set to the failing lookup, so if both btnNext and lblDuration are absent, only btnNext is
   * named.
   */
  @NonNull
  public static ActivityAudioMergeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAddMore;
      FloatingActionButton btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself, so the root is
      // cast directly. A root that is not a StateFrameLayout throws a ClassCastException here.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.ctlBottom;
      ConstraintLayout ctlBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctlBottom == null) {
        break missingId;
      }

      id = R.id.lblCurrentTime;
      AppCompatTextView lblCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentTime == null) {
        break missingId;
      }

      id = R.id.lblDuration;
      AppCompatTextView lblDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lblProgress;
      TextView lblProgress = ViewBindings.findChildViewById(rootView, id);
      if (lblProgress == null) {
        break missingId;
      }

      id = R.id.lnlProgress;
      LinearLayoutCompat lnlProgress = ViewBindings.findChildViewById(rootView, id);
      if (lnlProgress == null) {
        break missingId;
      }

      id = R.id.myAdView;
      NativeAdViewNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.rcvMergers;
      RecyclerView rcvMergers = ViewBindings.findChildViewById(rootView, id);
      if (rcvMergers == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // Custom seek bar type. The generic lookup casts without checking, so a view of another
      // class under this id fails at this assignment.
      StackedSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own bind can throw for a view absent inside the toolbar, after every earlier
      // child here was found.
      LayoutToolbarEditBinding binding_toolbar = LayoutToolbarEditBinding.bind(toolbar);

      // rootView is cast a second time for the root field, giving root and containerState the same
      // reference.
      return new ActivityAudioMergeBinding((StateFrameLayout) rootView, btnAddMore, btnNext,
          btnPlay, btnPrevious, containerState, ctlBottom, lblCurrentTime, lblDuration,
          lblProgress, lnlProgress, myAdView, rcvMergers, seekBar, binding_toolbar);
    }
    // Only reached by a break, so id names the first absent view, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
