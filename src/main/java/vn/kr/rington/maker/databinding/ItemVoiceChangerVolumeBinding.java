/*
 * Binds item_voice_changer_volume, a FrameLayout root wrapping one VoiceChangeSeekBarView. inflate
 * builds and optionally attaches the tree. bind then checks for the seek bar and throws if it is
 * missing.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.view.VoiceChangeSeekBarView;

public final class ItemVoiceChangerVolumeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root returned by getRoot; both come from the one root view passed to bind.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final VoiceChangeSeekBarView seekBar;

  private ItemVoiceChangerVolumeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull VoiceChangeSeekBarView seekBar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceChangerVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceChangerVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_changer_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceChangerVolumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before the
      // seekBar lookup.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.seekBar;
      VoiceChangeSeekBarView seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new ItemVoiceChangerVolumeBinding((FrameLayout) rootView, rootLayout, seekBar);
    }
    // Reached only when the seekBar lookup returned null, so id is always R.id.seekBar here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
