/*
 * Binds the item_merge_audio_volume layout, rooted at a ConstraintLayout, to an image view
 * checkBox, text views nameVideo and txtNoAudio, and a MergeAudioWaveView waveView from the app's
 * video_merger package. Both inflate methods end in bind, which finds the four views beneath the
 * root in that order and throws on the first missing one, so a returned binding has every field
 * set.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.ui.video_merger.video_view.MergeAudioWaveView;

public final class ItemMergeAudioVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkBox;

  @NonNull
  public final AppCompatTextView nameVideo;

  @NonNull
  public final AppCompatTextView txtNoAudio;

  /**
   * An app-defined view type; the layout must declare this class under waveView, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MergeAudioWaveView waveView;

  private ItemMergeAudioVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkBox, @NonNull AppCompatTextView nameVideo,
      @NonNull AppCompatTextView txtNoAudio, @NonNull MergeAudioWaveView waveView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.nameVideo = nameVideo;
    this.txtNoAudio = txtNoAudio;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeAudioVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeAudioVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so the inflater returns the
    // item root that bind needs.
    View root = inflater.inflate(R.layout.item_merge_audio_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeAudioVolumeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A break carries id out of this block unchanged, so the lines below report the exact view
    // that failed.
    missingId: {
      id = R.id.checkBox;
      AppCompatImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.nameVideo;
      AppCompatTextView nameVideo = ViewBindings.findChildViewById(rootView, id);
      if (nameVideo == null) {
        break missingId;
      }

      id = R.id.txtNoAudio;
      AppCompatTextView txtNoAudio = ViewBindings.findChildViewById(rootView, id);
      if (txtNoAudio == null) {
        break missingId;
      }

      id = R.id.waveView;
      MergeAudioWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup, so a wrong root type surfaces as
      // ClassCastException only when all children exist.
      return new ItemMergeAudioVolumeBinding((ConstraintLayout) rootView, checkBox, nameVideo,
          txtNoAudio, waveView);
    }
    // For example, with waveView absent the message ends in id/waveView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
