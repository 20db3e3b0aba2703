/*
 * Wraps the video cutter layout in an object with typed references to its ConstraintLayout root,
 * apply and close image buttons, and a VideoCutterView. Inflate loads the layout, attaches it only
 * on request and passes the root to bind. Bind resolves the three children by ID and either builds
 * the binding or throws, naming the first missing one.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.cutter.VideoCutterView;

public final class LayoutVideoCutterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCutApply;

  @NonNull
  public final AppCompatImageView btnCutClose;

  /**
   * Bound with the VideoCutterView type, so the view with this ID must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final VideoCutterView videoCutterView;

  private LayoutVideoCutterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCutApply, @NonNull AppCompatImageView btnCutClose,
      @NonNull VideoCutterView videoCutterView) {
    this.rootView = rootView;
    this.btnCutApply = btnCutApply;
    this.btnCutClose = btnCutClose;
    this.videoCutterView = videoCutterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoCutterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_cutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCutterBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnCutApply, btnCutClose, videoCutterView; only the first missing one is
    // reported.
    missingId: {
      id = R.id.btnCutApply;
      AppCompatImageView btnCutApply = ViewBindings.findChildViewById(rootView, id);
      if (btnCutApply == null) {
        break missingId;
      }

      id = R.id.btnCutClose;
      AppCompatImageView btnCutClose = ViewBindings.findChildViewById(rootView, id);
      if (btnCutClose == null) {
        break missingId;
      }

      id = R.id.videoCutterView;
      VideoCutterView videoCutterView = ViewBindings.findChildViewById(rootView, id);
      if (videoCutterView == null) {
        break missingId;
      }

      return new LayoutVideoCutterBinding((ConstraintLayout) rootView, btnCutApply, btnCutClose,
          videoCutterView);
    }
    // Reached only via break, with id holding the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
