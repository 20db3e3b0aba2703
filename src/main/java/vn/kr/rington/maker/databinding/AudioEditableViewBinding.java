/*
 * Binds an audio editing view whose layout is inflated straight into a parent supplied by the
 * caller, with that parent then acting as the binding's root. It exposes a waveform frame, a
 * WaveFormView, left and right touch-bar images, a bottom image, a time row and a current-position
 * text. inflate attaches the views and then calls bind on the parent. bind finds each child by id
 * in a fixed order and throws for the first one it cannot find.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortaza.view.WaveFormView;

import java.util.Objects;

import vn.kr.rington.maker.R;

public final class AudioEditableViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever bind received, which after inflate is the
   * caller's parent. bind therefore needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flWaveForm;

  @NonNull
  public final AppCompatImageView imvBottom;

  @NonNull
  public final AppCompatImageView imvTouchBarLeft;

  @NonNull
  public final AppCompatImageView imvTouchBarRight;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final WaveFormView waveForm;

  private AudioEditableViewBinding(@NonNull View rootView, @NonNull FrameLayout flWaveForm,
      @NonNull AppCompatImageView imvBottom, @NonNull AppCompatImageView imvTouchBarLeft,
      @NonNull AppCompatImageView imvTouchBarRight, @NonNull LinearLayout llTime,
      @NonNull TextView tvCurrentPosition, @NonNull WaveFormView waveForm) {
    this.rootView = rootView;
    this.flWaveForm = flWaveForm;
    this.imvBottom = imvBottom;
    this.imvTouchBarLeft = imvTouchBarLeft;
    this.imvTouchBarRight = imvTouchBarRight;
    this.llTime = llTime;
    this.tvCurrentPosition = tvCurrentPosition;
    this.waveForm = waveForm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, and no attach flag: the layout can only be used by
   * inflating it into an existing container.
   */
  @NonNull
  public static AudioEditableViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflater adds the inflated views to parent
    // immediately. Calling this twice on the same parent adds a second copy, and bind then
    // resolves each id to the first match among parent's children.
    inflater.inflate(R.layout.audio_editable_view, parent);
    // bind receives the parent, not the inflated view, so its lookups cover all of the parent's
    // children, including any views it held before.
    return bind(parent);
  }

  @NonNull
  public static AudioEditableViewBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing id is reported.
    int id;
    missingId: {
      id = R.id.flWaveForm;
      FrameLayout flWaveForm = ViewBindings.findChildViewById(rootView, id);
      if (flWaveForm == null) {
        break missingId;
      }

      id = R.id.imvBottom;
      AppCompatImageView imvBottom = ViewBindings.findChildViewById(rootView, id);
      if (imvBottom == null) {
        break missingId;
      }

      id = R.id.imvTouchBarLeft;
      AppCompatImageView imvTouchBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (imvTouchBarLeft == null) {
        break missingId;
      }

      id = R.id.imvTouchBarRight;
      AppCompatImageView imvTouchBarRight = ViewBindings.findChildViewById(rootView, id);
      if (imvTouchBarRight == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvCurrentPosition;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.waveForm;
      WaveFormView waveForm = ViewBindings.findChildViewById(rootView, id);
      if (waveForm == null) {
        break missingId;
      }

      // The root is stored as given, with no cast; getRoot returns the parent that was passed to
      // inflate.
      return new AudioEditableViewBinding(rootView, flWaveForm, imvBottom, imvTouchBarLeft,
          imvTouchBarRight, llTime, tvCurrentPosition, waveForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
