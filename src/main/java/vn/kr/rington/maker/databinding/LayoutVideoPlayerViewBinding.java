/*
 * Binds a layout that is inflated directly into a parent rather than as its own root. Inflate adds
 * the layout's views to the parent, and bind then treats the parent as the root, finding the
 * PlayerView among its descendants.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.kr.rington.maker.R;

public final class LayoutVideoPlayerViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind received, so it is typed as a plain
   * View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PlayerView videoView;

  private LayoutVideoPlayerViewBinding(@NonNull View rootView, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to it. That is
    // why there is no attachToParent flag and parent is required.
    inflater.inflate(R.layout.layout_video_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new LayoutVideoPlayerViewBinding(rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
