/*
 * Binds the dialog_preview_video layout, a ConstraintLayout root holding ten required children.
 * Among them are a CardView, a VideoPlayerView, a CacheNativeNoMediaLayout, a checkbox and several
 * text views. The inflate overloads inflate that layout and hand it to bind, which looks up the
 * children one by one and builds the binding only when every lookup succeeds; otherwise it throws
 * for the first one missing. The custom views are only found and stored here, and nothing in this
 * class configures them.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.ad_2025.CacheNativeNoMediaLayout;
import vn.kr.rington.maker.widget.view.VideoPlayerView;

public final class DialogPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final AppCompatTextView btnUnSelect;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayoutCompat layoutContentVideo;

  /**
   * Stored as a CardView. layoutContentVideo and llVideoPreview are both looked up under the root,
   * so bind does not depend on which one contains the other.
   */
  @NonNull
  public final CardView llVideoPreview;

  /**
   * The field type is the CacheNativeNoMediaLayout class, so the layout must declare that class,
   * or a subclass, under this id for the implicit cast in bind to pass.
   */
  @NonNull
  public final CacheNativeNoMediaLayout myAdView;

  @NonNull
  public final AppCompatTextView videoInfo;

  @NonNull
  public final AppCompatTextView videoName;

  @NonNull
  public final VideoPlayerView videoView;

  private DialogPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnOk,
      @NonNull AppCompatTextView btnUnSelect, @NonNull CheckBox checkBox,
      @NonNull LinearLayoutCompat layoutContentVideo, @NonNull CardView llVideoPreview,
      @NonNull CacheNativeNoMediaLayout myAdView, @NonNull AppCompatTextView videoInfo,
      @NonNull AppCompatTextView videoName, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnUnSelect = btnUnSelect;
    this.checkBox = checkBox;
    this.layoutContentVideo = layoutContentVideo;
    this.llVideoPreview = llVideoPreview;
    this.myAdView = myAdView;
    this.videoInfo = videoInfo;
    this.videoName = videoName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_preview_video, parent, false);
    // Needs a non-null parent whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnUnSelect;
      AppCompatTextView btnUnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnUnSelect == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.layoutContentVideo;
      LinearLayoutCompat layoutContentVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentVideo == null) {
        break missingId;
      }

      id = R.id.llVideoPreview;
      CardView llVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPreview == null) {
        break missingId;
      }

      id = R.id.myAdView;
      // For example, if the layout lacked myAdView, the six lookups before it would succeed and
      // the break would leave id set to R.id.myAdView. The message would then end with
      // :id/myAdView, and videoInfo, videoName and videoView would not be searched.
      CacheNativeNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.videoInfo;
      AppCompatTextView videoInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfo == null) {
        break missingId;
      }

      id = R.id.videoName;
      AppCompatTextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Last of the ten lookups; reaching the return below means every field is non-null.
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; another root type throws ClassCastException.
      return new DialogPreviewVideoBinding((ConstraintLayout) rootView, btnClose, btnOk,
          btnUnSelect, checkBox, layoutContentVideo, llVideoPreview, myAdView, videoInfo, videoName,
          videoView);
    }
    // Resolving the id to its resource name makes the message readable; an id unknown to these
    // resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
