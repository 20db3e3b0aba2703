/*
 * Wraps R.layout.item_audio_online in typed fields: two text views, three image views (btnWatchAd,
 * iconAudio, iconDownload) and a framework ProgressBar. inflate hands the root to bind. bind
 * resolves the children one by one and throws on the first missing id. Each field is final and
 * non-null once an instance exists.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemAudioOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView audioDuration;

  @NonNull
  public final AppCompatTextView audioName;

  @NonNull
  public final AppCompatImageView btnWatchAd;

  @NonNull
  public final AppCompatImageView iconAudio;

  @NonNull
  public final AppCompatImageView iconDownload;

  /**
   * This is android.widget.ProgressBar, so the view with this id must be a ProgressBar or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar prgDownloading;

  /**
   * Reached only from bind, after every child has passed its null check.
   */
  private ItemAudioOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView audioDuration, @NonNull AppCompatTextView audioName,
      @NonNull AppCompatImageView btnWatchAd, @NonNull AppCompatImageView iconAudio,
      @NonNull AppCompatImageView iconDownload, @NonNull ProgressBar prgDownloading) {
    this.rootView = rootView;
    this.audioDuration = audioDuration;
    this.audioName = audioName;
    this.btnWatchAd = btnWatchAd;
    this.iconAudio = iconAudio;
    this.iconDownload = iconDownload;
    this.prgDownloading = prgDownloading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved for a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params, but attachment happens below so that inflate returns
    // the root rather than the parent.
    View root = inflater.inflate(R.layout.item_audio_online, parent, false);
    // With attachToParent true and parent null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioOnlineBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the block can report which view was
    // missing.
    int id;
    // A null result at any step breaks out here, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.audioDuration;
      AppCompatTextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.audioName;
      AppCompatTextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.btnWatchAd;
      AppCompatImageView btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.iconAudio;
      AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconAudio == null) {
        break missingId;
      }

      id = R.id.iconDownload;
      AppCompatImageView iconDownload = ViewBindings.findChildViewById(rootView, id);
      if (iconDownload == null) {
        break missingId;
      }

      id = R.id.prgDownloading;
      ProgressBar prgDownloading = ViewBindings.findChildViewById(rootView, id);
      if (prgDownloading == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemAudioOnlineBinding((ConstraintLayout) rootView, audioDuration, audioName,
          btnWatchAd, iconAudio, iconDownload, prgDownloading);
    }
    // For example, if iconDownload is absent, the first four lookups pass and id is
    // R.id.iconDownload. The exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
