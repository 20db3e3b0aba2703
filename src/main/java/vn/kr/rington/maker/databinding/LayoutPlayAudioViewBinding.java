/*
 * Binds a layout of five controls, a play/pause image, a seek bar, a LinearLayoutCompat and two
 * time labels, whose contents are added straight into a parent view. inflate requires a non-null
 * parent, attaches the contents to it and binds the parent, so getRoot returns the caller's
 * container. bind checks the five children in order and throws a NullPointerException naming the
 * first missing resource.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.kr.rington.maker.R;

public final class LayoutPlayAudioViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView lblCurrentTime;

  @NonNull
  public final AppCompatTextView lblDuration;

  @NonNull
  public final LinearLayoutCompat lnlSeek;

  @NonNull
  public final AppCompatImageView playPauseBtn;

  @NonNull
  public final AppCompatSeekBar sebDuration;

  private LayoutPlayAudioViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView lblCurrentTime, @NonNull AppCompatTextView lblDuration,
      @NonNull LinearLayoutCompat lnlSeek, @NonNull AppCompatImageView playPauseBtn,
      @NonNull AppCompatSeekBar sebDuration) {
    this.rootView = rootView;
    this.lblCurrentTime = lblCurrentTime;
    this.lblDuration = lblDuration;
    this.lnlSeek = lnlSeek;
    this.playPauseBtn = playPauseBtn;
    this.sebDuration = sebDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this overload attaches the contents, so the parent itself is what
    // gets bound.
    inflater.inflate(R.layout.layout_play_audio_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPlayAudioViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.lnlSeek;
      LinearLayoutCompat lnlSeek = ViewBindings.findChildViewById(rootView, id);
      if (lnlSeek == null) {
        break missingId;
      }

      // The field is camel case but the lookup uses the resource id play_pause_btn, so renaming
      // that id in the layout changes what this line needs.
      id = R.id.play_pause_btn;
      AppCompatImageView playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.sebDuration;
      AppCompatSeekBar sebDuration = ViewBindings.findChildViewById(rootView, id);
      if (sebDuration == null) {
        // If every earlier child exists but this one is absent, id is R.id.sebDuration here and
        // the exception message carries that resource's name.
        break missingId;
      }

      return new LayoutPlayAudioViewBinding(rootView, lblCurrentTime, lblDuration, lnlSeek,
          playPauseBtn, sebDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
