/*
 * Wraps the video-player tools layout in an object with typed references to its LinearLayoutCompat
 * root and nine required children. These include text-view buttons, a LinearLayoutCompat cover
 * button, an image view and a ConstraintLayout volume button. Inflate loads the layout, attaches
 * it only on request and passes the root to bind. Bind resolves the nine children by ID in
 * declaration order and either constructs the binding or throws for the first one it cannot find.
 * The binding holds references only and sets no listeners or text itself.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class LayoutToolsInVideoPlayerBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, unlike the ConstraintLayout roots of the toolbar bindings. Bind
   * casts to this type, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A container view, not a text view; imgCover is bound as its own field.
   */
  @NonNull
  public final LinearLayoutCompat btnCover;

  @NonNull
  public final AppCompatTextView btnCut;

  @NonNull
  public final AppCompatTextView btnEditTag;

  @NonNull
  public final AppCompatTextView btnFade;

  @NonNull
  public final AppCompatTextView btnQuality;

  /**
   * A ConstraintLayout container rather than a text or image view; txtVolume and valueVolume are
   * bound as separate fields.
   */
  @NonNull
  public final ConstraintLayout btnSetVolume;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final AppCompatTextView txtVolume;

  @NonNull
  public final AppCompatTextView valueVolume;

  private LayoutToolsInVideoPlayerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnCover, @NonNull AppCompatTextView btnCut,
      @NonNull AppCompatTextView btnEditTag, @NonNull AppCompatTextView btnFade,
      @NonNull AppCompatTextView btnQuality, @NonNull ConstraintLayout btnSetVolume,
      @NonNull AppCompatImageView imgCover, @NonNull AppCompatTextView txtVolume,
      @NonNull AppCompatTextView valueVolume) {
    this.rootView = rootView;
    this.btnCover = btnCover;
    this.btnCut = btnCut;
    this.btnEditTag = btnEditTag;
    this.btnFade = btnFade;
    this.btnQuality = btnQuality;
    this.btnSetVolume = btnSetVolume;
    this.imgCover = imgCover;
    this.txtVolume = txtVolume;
    this.valueVolume = valueVolume;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolsInVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolsInVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only providing layout parameters. The addView below attaches
    // it when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_tools_in_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolsInVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups guard this block in declaration order, and a break from any of them leaves id
    // at the failing ID. For example, a layout lacking imgCover passes the first six checks and
    // reports imgCover.
    missingId: {
      id = R.id.btnCover;
      LinearLayoutCompat btnCover = ViewBindings.findChildViewById(rootView, id);
      if (btnCover == null) {
        break missingId;
      }

      id = R.id.btnCut;
      AppCompatTextView btnCut = ViewBindings.findChildViewById(rootView, id);
      if (btnCut == null) {
        break missingId;
      }

      id = R.id.btnEditTag;
      AppCompatTextView btnEditTag = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTag == null) {
        break missingId;
      }

      id = R.id.btnFade;
      AppCompatTextView btnFade = ViewBindings.findChildViewById(rootView, id);
      if (btnFade == null) {
        break missingId;
      }

      id = R.id.btnQuality;
      AppCompatTextView btnQuality = ViewBindings.findChildViewById(rootView, id);
      if (btnQuality == null) {
        break missingId;
      }

      id = R.id.btnSetVolume;
      ConstraintLayout btnSetVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnSetVolume == null) {
        break missingId;
      }

      id = R.id.imgCover;
      AppCompatImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.txtVolume;
      AppCompatTextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      id = R.id.valueVolume;
      AppCompatTextView valueVolume = ViewBindings.findChildViewById(rootView, id);
      if (valueVolume == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so the constructor never receives a null
      // child.
      return new LayoutToolsInVideoPlayerBinding((LinearLayoutCompat) rootView, btnCover, btnCut,
          btnEditTag, btnFade, btnQuality, btnSetVolume, imgCover, txtVolume, valueVolume);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
