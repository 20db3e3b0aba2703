/*
 * Binds the audio mixer layout's views to typed final fields: the seek bar, the add-audio button
 * and row, the empty label, the audio content row, the duration label and the timeline. inflate
 * adds the layout into a required parent and then binds that parent, so the parent is the root
 * this object returns. bind resolves the eight ids one by one in a fixed order. It builds the
 * binding when all are present and otherwise throws with the name of the first missing id.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.mixer.AudioMixSeekBar;
import vn.kr.rington.maker.widget.mixer.TimelineView;

public final class ViewAudioMixerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AudioMixSeekBar audioMixSeekBarView;

  @NonNull
  public final AppCompatImageView btnAddAudio;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Declared as a plain TextView, unlike the AppCompat labels, so only TextView methods are
   * reachable through this field.
   */
  @NonNull
  public final TextView lblDuration;

  @NonNull
  public final AppCompatTextView lblEmpty;

  @NonNull
  public final LinearLayoutCompat lnlAddAudio;

  @NonNull
  public final LinearLayoutCompat lnlAudioContent;

  @NonNull
  public final TimelineView timelineView;

  /**
   * Only bind calls this, after confirming that every view was found.
   */
  private ViewAudioMixerBinding(@NonNull View rootView,
      @NonNull AudioMixSeekBar audioMixSeekBarView, @NonNull AppCompatImageView btnAddAudio,
      @NonNull ConstraintLayout content, @NonNull TextView lblDuration,
      @NonNull AppCompatTextView lblEmpty, @NonNull LinearLayoutCompat lnlAddAudio,
      @NonNull LinearLayoutCompat lnlAudioContent, @NonNull TimelineView timelineView) {
    this.rootView = rootView;
    this.audioMixSeekBarView = audioMixSeekBarView;
    this.btnAddAudio = btnAddAudio;
    this.content = content;
    this.lblDuration = lblDuration;
    this.lblEmpty = lblEmpty;
    this.lnlAddAudio = lnlAddAudio;
    this.lnlAudioContent = lnlAudioContent;
    this.timelineView = timelineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflation attaches the layout to parent, and bind then searches under parent; binding first
   * would find none of the ids.
   */
  @NonNull
  public static ViewAudioMixerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a message before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_audio_mixer, parent);
    return bind(parent);
  }

  /**
   * Returns from inside the block only if every lookup succeeds. If, say, lblEmpty is missing, the
   * checks stop there with id equal to R.id.lblEmpty, and lnlAddAudio and the views after it are
   * not looked up.
   */
  @NonNull
  public static ViewAudioMixerBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that the failing id survives the break.
    int id;
    // Each break jumps past the return to the exception below.
    missingId: {
      id = R.id.audioMixSeekBarView;
      AudioMixSeekBar audioMixSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (audioMixSeekBarView == null) {
        break missingId;
      }

      id = R.id.btnAddAudio;
      AppCompatImageView btnAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAudio == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lblDuration;
      TextView lblDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lblEmpty;
      AppCompatTextView lblEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lblEmpty == null) {
        break missingId;
      }

      id = R.id.lnlAddAudio;
      LinearLayoutCompat lnlAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (lnlAddAudio == null) {
        break missingId;
      }

      id = R.id.lnlAudioContent;
      LinearLayoutCompat lnlAudioContent = ViewBindings.findChildViewById(rootView, id);
      if (lnlAudioContent == null) {
        break missingId;
      }

      id = R.id.timelineView;
      TimelineView timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }

      // All eight views are known to be non-null here, matching the NonNull fields.
      return new ViewAudioMixerBinding(rootView, audioMixSeekBarView, btnAddAudio, content,
          lblDuration, lblEmpty, lnlAddAudio, lnlAudioContent, timelineView);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
