/*
 * Binds a layout whose contents are added into a parent view and exposes nine child views, among
 * them two TextureVideoView instances and several frame and linear containers. inflate attaches
 * the contents to a required non-null parent and binds that parent. bind looks the children up one
 * by one in a fixed order and returns only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.ui.video_merger.video_view.TextureVideoView;

public final class LayoutNewMergeVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView a3e;

  @NonNull
  public final AppCompatImageView a3f;

  @NonNull
  public final FrameLayout a3k;

  @NonNull
  public final FrameLayout a3l;

  @NonNull
  public final TextureVideoView a3x;

  @NonNull
  public final TextureVideoView a3y;

  @NonNull
  public final LinearLayout p0;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RelativeLayout ui;

  private LayoutNewMergeVideoPlayerBinding(@NonNull View rootView, @NonNull AppCompatImageView a3e,
      @NonNull AppCompatImageView a3f, @NonNull FrameLayout a3k, @NonNull FrameLayout a3l,
      @NonNull TextureVideoView a3x, @NonNull TextureVideoView a3y, @NonNull LinearLayout p0,
      @NonNull FrameLayout progressBar, @NonNull RelativeLayout ui) {
    this.rootView = rootView;
    this.a3e = a3e;
    this.a3f = a3f;
    this.a3k = a3k;
    this.a3l = a3l;
    this.a3x = a3x;
    this.a3y = a3y;
    this.p0 = p0;
    this.progressBar = progressBar;
    this.ui = ui;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewMergeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The parent, not a new view, becomes the root, so getRoot returns the caller's own container.
    inflater.inflate(R.layout.layout_new_merge_video_player, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNewMergeVideoPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so on any break id already names the view that was not
    // found; for example, if a3e and a3f are present but a3k is absent, the third step breaks with
    // id equal to R.id.a3k.
    missingId: {
      id = R.id.a3e;
      AppCompatImageView a3e = ViewBindings.findChildViewById(rootView, id);
      if (a3e == null) {
        break missingId;
      }

      id = R.id.a3f;
      AppCompatImageView a3f = ViewBindings.findChildViewById(rootView, id);
      if (a3f == null) {
        break missingId;
      }

      id = R.id.a3k;
      FrameLayout a3k = ViewBindings.findChildViewById(rootView, id);
      if (a3k == null) {
        break missingId;
      }

      id = R.id.a3l;
      FrameLayout a3l = ViewBindings.findChildViewById(rootView, id);
      if (a3l == null) {
        break missingId;
      }

      id = R.id.a3x;
      // findChildViewById is generic, so the result is assigned as a TextureVideoView without an
      // explicit cast; a view of another class under this id fails here with a ClassCastException.
      TextureVideoView a3x = ViewBindings.findChildViewById(rootView, id);
      if (a3x == null) {
        break missingId;
      }

      id = R.id.a3y;
      TextureVideoView a3y = ViewBindings.findChildViewById(rootView, id);
      if (a3y == null) {
        break missingId;
      }

      id = R.id.p0;
      LinearLayout p0 = ViewBindings.findChildViewById(rootView, id);
      if (p0 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ui;
      RelativeLayout ui = ViewBindings.findChildViewById(rootView, id);
      if (ui == null) {
        break missingId;
      }

      // All nine lookups have succeeded at this point, so every field receives a non-null view,
      // matching the @NonNull annotations.
      return new LayoutNewMergeVideoPlayerBinding(rootView, a3e, a3f, a3k, a3l, a3x, a3y, p0,
          progressBar, ui);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
