/*
 * Wraps R.layout.item_audio_in_completed, which contains a btnHome image, a title text and an
 * included sub-layout. The sub-layout is exposed as its own ItemAudioFileResultBinding instead of
 * a plain view. inflate passes the root to bind, which resolves the three ids in order and throws,
 * naming the first id it finds absent.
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

public final class ItemAudioInCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers reach the included layout's children through this nested binding rather than through
   * ids on this one.
   */
  @NonNull
  public final ItemAudioFileResultBinding audioFileResult;

  @NonNull
  public final AppCompatImageView btnHome;

  @NonNull
  public final AppCompatTextView title;

  private ItemAudioInCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAudioFileResultBinding audioFileResult, @NonNull AppCompatImageView btnHome,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.audioFileResult = audioFileResult;
    this.btnHome = btnHome;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioInCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioInCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned regardless of attachToParent; attaching to a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_audio_in_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioInCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audioFileResult;
      // Fetched as a plain View because it is the root of the included layout; its children are
      // resolved by the nested bind on the next step.
      View audioFileResult = ViewBindings.findChildViewById(rootView, id);
      if (audioFileResult == null) {
        break missingId;
      }
      // Runs before btnHome and title are checked, so whatever ItemAudioFileResultBinding.bind
      // does with a bad sub-layout happens first.
      ItemAudioFileResultBinding binding_audioFileResult = ItemAudioFileResultBinding.bind(audioFileResult);

      id = R.id.btnHome;
      AppCompatImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAudioInCompletedBinding((ConstraintLayout) rootView, binding_audioFileResult,
          btnHome, title);
    }
    // If audioFileResult is absent, id is R.id.audioFileResult and neither the nested bind nor the
    // later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
