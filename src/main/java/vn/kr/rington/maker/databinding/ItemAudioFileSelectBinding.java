/*
 * Wraps a view tree inflated from R.layout.item_audio_file_select in an object that holds a typed
 * field for each required child: three text views, a FrameLayout, two image views and a
 * ProgressView. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each child by id in a fixed order. It either returns an instance with every field set or throws
 * an exception naming the first id it could not find. The fields are final, so a binding never
 * points at different views after it is built.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.view.ProgressView;

public final class ItemAudioFileSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView audioDuration;

  @NonNull
  public final AppCompatTextView audioName;

  @NonNull
  public final FrameLayout btnCheckBox;

  @NonNull
  public final AppCompatImageView btnSubtract;

  @NonNull
  public final AppCompatImageView iconAudio;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final AppCompatTextView txtNumberFileSelected;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * child for null before calling it.
   */
  private ItemAudioFileSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView audioDuration, @NonNull AppCompatTextView audioName,
      @NonNull FrameLayout btnCheckBox, @NonNull AppCompatImageView btnSubtract,
      @NonNull AppCompatImageView iconAudio, @NonNull ProgressView progressView,
      @NonNull AppCompatTextView txtNumberFileSelected) {
    this.rootView = rootView;
    this.audioDuration = audioDuration;
    this.audioName = audioName;
    this.btnCheckBox = btnCheckBox;
    this.btnSubtract = btnSubtract;
    this.iconAudio = iconAudio;
    this.progressView = progressView;
    this.txtNumberFileSelected = txtNumberFileSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received. It is typed as ConstraintLayout because bind has
    // already cast it.
    return rootView;
  }

  @NonNull
  public static ItemAudioFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params in the XML root are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for that container, but keeps
    // attachToRoot false. With true, LayoutInflater.inflate would return the parent rather than
    // the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_audio_file_select, parent, false);
    // An attachToParent of true requires a non-null parent; with a null parent, addView is called
    // on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioFileSelectBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // A null lookup breaks out of this labeled block, which skips the return and drops to the
    // exception below.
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

      id = R.id.btnCheckBox;
      FrameLayout btnCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckBox == null) {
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

      id = R.id.txtNumberFileSelected;
      AppCompatTextView txtNumberFileSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberFileSelected == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemAudioFileSelectBinding((ConstraintLayout) rootView, audioDuration, audioName,
          btnCheckBox, btnSubtract, iconAudio, progressView, txtNumberFileSelected);
    }
    // For example, if only txtNumberFileSelected is absent, the six earlier lookups pass and id is
    // R.id.txtNumberFileSelected. The message then ends with that id's full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
