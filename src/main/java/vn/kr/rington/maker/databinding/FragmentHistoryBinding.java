/*
 * Exposes the views of the fragment_history layout: a list plus a player strip with a title, a
 * seek bar, current and maximum progress labels, and previous, play/pause and next controls.
 * inflate builds the views and hands them to bind, which resolves eight ids in a fixed order. The
 * binding is constructed only after every id is found, so no instance exists with a null field.
 * The first missing id aborts with a NullPointerException naming it.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.kr.rington.maker.R;

/** Binding for fragment_history. */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so only View methods such as setting a click listener are available
   * without a cast.
   */
  @NonNull
  public final View nextBtn;

  /**
   * Typed as ImageView, so its image can be changed directly, unlike nextBtn and previousBtn,
   * which are plain Views.
   */
  @NonNull
  public final ImageView playPauseBtn;

  @NonNull
  public final TextView playerProgressCurrent;

  @NonNull
  public final TextView playerProgressMax;

  /**
   * SeekBar found under player_progressbar; this class only stores it and sets no listener, range
   * or progress.
   */
  @NonNull
  public final SeekBar playerProgressbar;

  @NonNull
  public final TextView playerTitle;

  @NonNull
  public final View previousBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View nextBtn,
      @NonNull ImageView playPauseBtn, @NonNull TextView playerProgressCurrent,
      @NonNull TextView playerProgressMax, @NonNull SeekBar playerProgressbar,
      @NonNull TextView playerTitle, @NonNull View previousBtn,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.playPauseBtn = playPauseBtn;
    this.playerProgressCurrent = playerProgressCurrent;
    this.playerProgressMax = playerProgressMax;
    this.playerProgressbar = playerProgressbar;
    this.playerTitle = playerTitle;
    this.previousBtn = previousBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups use the ids next_btn through previous_btn, then recyclerView. The first null among
    // them decides the reported name: a missing play_pause_btn is reported even if later views are
    // missing too.
    missingId: {
      id = R.id.next_btn;
      View nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.play_pause_btn;
      // The generic lookup result is assigned as ImageView, so a view of another type with this id
      // fails with ClassCastException rather than the missing-id error.
      ImageView playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.player_progress_current;
      TextView playerProgressCurrent = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressCurrent == null) {
        break missingId;
      }

      id = R.id.player_progress_max;
      TextView playerProgressMax = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressMax == null) {
        break missingId;
      }

      id = R.id.player_progressbar;
      SeekBar playerProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressbar == null) {
        break missingId;
      }

      id = R.id.player_title;
      TextView playerTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerTitle == null) {
        break missingId;
      }

      id = R.id.previous_btn;
      View previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All eight views are non-null here; the root cast needs a ConstraintLayout.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, nextBtn, playPauseBtn,
          playerProgressCurrent, playerProgressMax, playerProgressbar, playerTitle, previousBtn,
          recyclerView);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
