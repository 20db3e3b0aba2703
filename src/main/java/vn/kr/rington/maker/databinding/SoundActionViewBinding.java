/*
 * Binds the sound_action_view layout, whose views are inflated straight into a caller-given parent
 * rather than under a root of their own. inflate attaches the layout's views to the parent and
 * then binds the parent. As a result, getRoot returns that parent, and the five looked-up children
 * are found beneath it. bind throws a NullPointerException naming the first of the five ids it
 * cannot find.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.kr.rington.maker.R;

public final class SoundActionViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate, that is the caller's parent, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnPlus;

  @NonNull
  public final AppCompatImageView btnSubtract;

  @NonNull
  public final AppCompatTextView lblGuide;

  @NonNull
  public final LinearLayoutCompat lnlSoundAction;

  @NonNull
  public final AppCompatTextView timeSound;

  private SoundActionViewBinding(@NonNull View rootView, @NonNull AppCompatImageView btnPlus,
      @NonNull AppCompatImageView btnSubtract, @NonNull AppCompatTextView lblGuide,
      @NonNull LinearLayoutCompat lnlSoundAction, @NonNull AppCompatTextView timeSound) {
    this.rootView = rootView;
    this.btnPlus = btnPlus;
    this.btnSubtract = btnSubtract;
    this.lblGuide = lblGuide;
    this.lnlSoundAction = lnlSoundAction;
    this.timeSound = timeSound;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, because the layout's views are always added to parent.
   */
  @NonNull
  public static SoundActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent when parent is non-null. Its return value goes
    // unused because binding runs against parent.
    inflater.inflate(R.layout.sound_action_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SoundActionViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnPlus;
      AppCompatImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btnSubtract;
      AppCompatImageView btnSubtract = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtract == null) {
        break missingId;
      }

      id = R.id.lblGuide;
      AppCompatTextView lblGuide = ViewBindings.findChildViewById(rootView, id);
      if (lblGuide == null) {
        break missingId;
      }

      id = R.id.lnlSoundAction;
      LinearLayoutCompat lnlSoundAction = ViewBindings.findChildViewById(rootView, id);
      if (lnlSoundAction == null) {
        break missingId;
      }

      id = R.id.timeSound;
      AppCompatTextView timeSound = ViewBindings.findChildViewById(rootView, id);
      if (timeSound == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type works as the root of this binding.
      return new SoundActionViewBinding(rootView, btnPlus, btnSubtract, lblGuide, lnlSoundAction,
          timeSound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
