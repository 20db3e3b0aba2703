/*
 * Binds item_video_converting, a ConstraintLayout root with two labels, two icons, a nested
 * ConstraintLayout, a ProgressBar and a progress text. bind looks up seven children in the order
 * content, iconAudio, iconError, llContentVideo, nameFolder, prgProcessing, txtProgress. Only if
 * every one is found does it build the binding around the root. The inflate overloads create the
 * tree from the layout and pass it to bind, attaching it to the parent by hand when asked.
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

public final class ItemVideoConvertingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView iconAudio;

  @NonNull
  public final AppCompatImageView iconError;

  /**
   * A child container found by its own id below the root, so it is a distinct object from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llContentVideo;

  @NonNull
  public final AppCompatTextView nameFolder;

  /**
   * A platform ProgressBar rather than an AppCompat view; the layout entry with this id must be a
   * ProgressBar or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar prgProcessing;

  @NonNull
  public final AppCompatTextView txtProgress;

  private ItemVideoConvertingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView iconAudio,
      @NonNull AppCompatImageView iconError, @NonNull ConstraintLayout llContentVideo,
      @NonNull AppCompatTextView nameFolder, @NonNull ProgressBar prgProcessing,
      @NonNull AppCompatTextView txtProgress) {
    this.rootView = rootView;
    this.content = content;
    this.iconAudio = iconAudio;
    this.iconError = iconError;
    this.llContentVideo = llContentVideo;
    this.nameFolder = nameFolder;
    this.prgProcessing = prgProcessing;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoConvertingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoConvertingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_converting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoConvertingBinding bind(@NonNull View rootView) {
    // Tracks the current lookup for the error path. If content, iconAudio and iconError are found
    // but llContentVideo is absent, id holds R.id.llContentVideo when the break fires, and the
    // remaining three lookups are skipped.
    int id;
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iconAudio;
      AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconAudio == null) {
        break missingId;
      }

      id = R.id.iconError;
      AppCompatImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.llContentVideo;
      ConstraintLayout llContentVideo = ViewBindings.findChildViewById(rootView, id);
      if (llContentVideo == null) {
        break missingId;
      }

      id = R.id.nameFolder;
      AppCompatTextView nameFolder = ViewBindings.findChildViewById(rootView, id);
      if (nameFolder == null) {
        break missingId;
      }

      id = R.id.prgProcessing;
      ProgressBar prgProcessing = ViewBindings.findChildViewById(rootView, id);
      if (prgProcessing == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      AppCompatTextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      return new ItemVideoConvertingBinding((ConstraintLayout) rootView, content, iconAudio,
          iconError, llContentVideo, nameFolder, prgProcessing, txtProgress);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources,
    // so the message depends on rootView's resources containing the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
