/*
 * Wraps a view tree inflated from R.layout.item_audio_file_select_in_dialog in six typed child
 * fields: two text views, three image views including btnRemove, and a ProgressView. inflate
 * produces the root and always passes it to bind. bind resolves the children one at a time and
 * fails fast on the first absent id. The result is an immutable holder whose getRoot returns the
 * view that bind was given.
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
import vn.kr.rington.maker.widget.view.ProgressView;

public final class ItemAudioFileSelectInDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView audioDuration;

  @NonNull
  public final AppCompatTextView audioName;

  @NonNull
  public final AppCompatImageView btnRemove;

  @NonNull
  public final AppCompatImageView btnSubtract;

  @NonNull
  public final AppCompatImageView iconAudio;

  @NonNull
  public final ProgressView progressView;

  /**
   * Only bind calls this constructor, so each argument has already been checked for null.
   */
  private ItemAudioFileSelectInDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView audioDuration, @NonNull AppCompatTextView audioName,
      @NonNull AppCompatImageView btnRemove, @NonNull AppCompatImageView btnSubtract,
      @NonNull AppCompatImageView iconAudio, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.audioDuration = audioDuration;
    this.audioName = audioName;
    this.btnRemove = btnRemove;
    this.btnSubtract = btnSubtract;
    this.iconAudio = iconAudio;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioFileSelectInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioFileSelectInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for building layout params. Attaching is done separately so that
    // inflate returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_audio_file_select_in_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioFileSelectInDialogBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so the error path can name whichever lookup failed.
    int id;
    // Each failed lookup leaves this block early; only a full pass reaches the constructor call.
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

      id = R.id.btnRemove;
      AppCompatImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnSubtract;
      AppCompatImageView btnSubtract = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtract == null) {
        break missingId;
      }

      id = R.id.iconAudio;
      AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconAudio == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // If the view passed to bind is not a ConstraintLayout, this cast throws ClassCastException.
      return new ItemAudioFileSelectInDialogBinding((ConstraintLayout) rootView, audioDuration,
          audioName, btnRemove, btnSubtract, iconAudio, progressView);
    }
    // For example, if btnRemove is missing, the lookup stops at the third step and id equals
    // R.id.btnRemove. btnSubtract, iconAudio and progressView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
