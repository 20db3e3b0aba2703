/*
 * Binds the crop-image screen layout, whose root is a StateFrameLayout, to the back, flip, rotate,
 * save and select-video controls and to a CropImageView from the cropper library. inflate inflates
 * the layout without attaching it, optionally adds it to the parent, and delegates to bind. bind
 * looks up each control by id in declaration order and throws naming the first absent one.
 * containerState is the exception: it is not searched for but taken to be the root itself, so that
 * field and getRoot return the same StateFrameLayout.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.view.StateFrameLayout;

public final class ActivityCropImageBinding implements ViewBinding {
  /**
   * Holds the same object as containerState; both come from the view passed to bind.
   */
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatButton btnFlipH;

  @NonNull
  public final AppCompatButton btnFlipV;

  @NonNull
  public final AppCompatButton btnLeftRotate;

  @NonNull
  public final AppCompatButton btnRightRotate;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatTextView btnSelectVideo;

  /**
   * Alias of the root, exposed as a public field; it cannot be missing, because it is never looked
   * up.
   */
  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * Private, so every instance has passed all the lookups in bind.
   */
  private ActivityCropImageBinding(@NonNull StateFrameLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatButton btnFlipH,
      @NonNull AppCompatButton btnFlipV, @NonNull AppCompatButton btnLeftRotate,
      @NonNull AppCompatButton btnRightRotate, @NonNull AppCompatTextView btnSave,
      @NonNull AppCompatTextView btnSelectVideo, @NonNull StateFrameLayout containerState,
      @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFlipH = btnFlipH;
    this.btnFlipV = btnFlipV;
    this.btnLeftRotate = btnLeftRotate;
    this.btnRightRotate = btnRightRotate;
    this.btnSave = btnSave;
    this.btnSelectVideo = btnSelectVideo;
    this.containerState = containerState;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind requires; attaching
    // is then done by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null lookup breaks to the error code after this block; success returns from inside.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFlipH;
      AppCompatButton btnFlipH = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipH == null) {
        break missingId;
      }

      id = R.id.btnFlipV;
      AppCompatButton btnFlipV = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipV == null) {
        break missingId;
      }

      id = R.id.btnLeftRotate;
      AppCompatButton btnLeftRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftRotate == null) {
        break missingId;
      }

      id = R.id.btnRightRotate;
      AppCompatButton btnRightRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRightRotate == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSelectVideo;
      AppCompatTextView btnSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectVideo == null) {
        break missingId;
      }

      // This step takes the root directly and cannot break out. A root of the wrong type throws
      // ClassCastException here, before cropImageView is checked, so that error wins even if
      // cropImageView is also absent.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      // rootView is cast again and ends up as both the private root and containerState, so the two
      // fields hold one object.
      return new ActivityCropImageBinding((StateFrameLayout) rootView, btnBack, btnFlipH, btnFlipV,
          btnLeftRotate, btnRightRotate, btnSave, btnSelectVideo, containerState, cropImageView);
    }
    // For example, a missing btnFlipV stops the lookups at that point, so the message names
    // btnFlipV and the rotate buttons and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
