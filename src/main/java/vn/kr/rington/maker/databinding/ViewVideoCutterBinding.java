/*
 * Binds the video cutter panel: two SoundActionView controls, three AppCompatTextView labels, two
 * ConstraintLayouts, two LinearLayoutCompat rows, a SlidingWindowView and eight thumbnail images.
 * inflate places the layout's views directly inside a required parent and binds that parent, so
 * getRoot() is the caller's ViewGroup rather than a newly created view. bind resolves all eighteen
 * children by id in field order. It stops at the first one that is absent and throws a
 * NullPointerException carrying that id's resource name. No binding object is built unless every
 * lookup succeeds.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.cutter.SlidingWindowView;
import vn.kr.rington.maker.widget.waveform.SoundActionView;

public final class ViewVideoCutterBinding implements ViewBinding {
  /**
   * Not a view from the layout: when the binding comes from inflate, this is the parent that
   * received the inflated views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SoundActionView btnEndText;

  @NonNull
  public final SoundActionView btnStartText;

  @NonNull
  public final AppCompatTextView btnTrimMiddle;

  @NonNull
  public final AppCompatTextView btnTrimSides;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout ctlCutter;

  @NonNull
  public final AppCompatTextView lblDuration;

  @NonNull
  public final LinearLayoutCompat lnlFrames;

  @NonNull
  public final LinearLayoutCompat lnlTrimType;

  @NonNull
  public final SlidingWindowView slidingWindowView;

  /**
   * thumbnail0 to thumbnail7 are eight separate fields, not an array, so code that walks them by
   * index has to name each one.
   */
  @NonNull
  public final AppCompatImageView thumbnail0;

  @NonNull
  public final AppCompatImageView thumbnail1;

  @NonNull
  public final AppCompatImageView thumbnail2;

  @NonNull
  public final AppCompatImageView thumbnail3;

  @NonNull
  public final AppCompatImageView thumbnail4;

  @NonNull
  public final AppCompatImageView thumbnail5;

  @NonNull
  public final AppCompatImageView thumbnail6;

  @NonNull
  public final AppCompatImageView thumbnail7;

  /**
   * Private: instances come only from bind, and only after every child has been found, which keeps
   * every field non-null.
   */
  private ViewVideoCutterBinding(@NonNull View rootView, @NonNull SoundActionView btnEndText,
      @NonNull SoundActionView btnStartText, @NonNull AppCompatTextView btnTrimMiddle,
      @NonNull AppCompatTextView btnTrimSides, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout ctlCutter, @NonNull AppCompatTextView lblDuration,
      @NonNull LinearLayoutCompat lnlFrames, @NonNull LinearLayoutCompat lnlTrimType,
      @NonNull SlidingWindowView slidingWindowView, @NonNull AppCompatImageView thumbnail0,
      @NonNull AppCompatImageView thumbnail1, @NonNull AppCompatImageView thumbnail2,
      @NonNull AppCompatImageView thumbnail3, @NonNull AppCompatImageView thumbnail4,
      @NonNull AppCompatImageView thumbnail5, @NonNull AppCompatImageView thumbnail6,
      @NonNull AppCompatImageView thumbnail7) {
    this.rootView = rootView;
    this.btnEndText = btnEndText;
    this.btnStartText = btnStartText;
    this.btnTrimMiddle = btnTrimMiddle;
    this.btnTrimSides = btnTrimSides;
    this.content = content;
    this.ctlCutter = ctlCutter;
    this.lblDuration = lblDuration;
    this.lnlFrames = lnlFrames;
    this.lnlTrimType = lnlTrimType;
    this.slidingWindowView = slidingWindowView;
    this.thumbnail0 = thumbnail0;
    this.thumbnail1 = thumbnail1;
    this.thumbnail2 = thumbnail2;
    this.thumbnail3 = thumbnail3;
    this.thumbnail4 = thumbnail4;
    this.thumbnail5 = thumbnail5;
    this.thumbnail6 = thumbnail6;
    this.thumbnail7 = thumbnail7;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoCutterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check throws with the parameter name before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, and bind then searches below parent. If parent
    // already holds views with the same ids, the first match the search reaches is the one that
    // gets bound.
    inflater.inflate(R.layout.view_video_cutter, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoCutterBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one so that the code after the
      // block can name the lookup that failed.
      id = R.id.btnEndText;
      SoundActionView btnEndText = ViewBindings.findChildViewById(rootView, id);
      if (btnEndText == null) {
        break missingId;
      }

      id = R.id.btnStartText;
      SoundActionView btnStartText = ViewBindings.findChildViewById(rootView, id);
      if (btnStartText == null) {
        break missingId;
      }

      id = R.id.btnTrimMiddle;
      AppCompatTextView btnTrimMiddle = ViewBindings.findChildViewById(rootView, id);
      if (btnTrimMiddle == null) {
        break missingId;
      }

      id = R.id.btnTrimSides;
      AppCompatTextView btnTrimSides = ViewBindings.findChildViewById(rootView, id);
      if (btnTrimSides == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ctlCutter;
      ConstraintLayout ctlCutter = ViewBindings.findChildViewById(rootView, id);
      if (ctlCutter == null) {
        break missingId;
      }

      id = R.id.lblDuration;
      AppCompatTextView lblDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lnlFrames;
      LinearLayoutCompat lnlFrames = ViewBindings.findChildViewById(rootView, id);
      if (lnlFrames == null) {
        break missingId;
      }

      id = R.id.lnlTrimType;
      LinearLayoutCompat lnlTrimType = ViewBindings.findChildViewById(rootView, id);
      if (lnlTrimType == null) {
        break missingId;
      }

      id = R.id.slidingWindowView;
      // The generic lookup returns the found view typed by this assignment, so a view of another
      // class under this id throws ClassCastException here rather than returning null.
      SlidingWindowView slidingWindowView = ViewBindings.findChildViewById(rootView, id);
      if (slidingWindowView == null) {
        break missingId;
      }

      // Thumbnails are looked up one id at a time, and all eight must exist for bind to succeed.
      id = R.id.thumbnail0;
      AppCompatImageView thumbnail0 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail0 == null) {
        break missingId;
      }

      id = R.id.thumbnail1;
      AppCompatImageView thumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail1 == null) {
        break missingId;
      }

      id = R.id.thumbnail2;
      AppCompatImageView thumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail2 == null) {
        break missingId;
      }

      id = R.id.thumbnail3;
      AppCompatImageView thumbnail3 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail3 == null) {
        break missingId;
      }

      id = R.id.thumbnail4;
      AppCompatImageView thumbnail4 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail4 == null) {
        break missingId;
      }

      id = R.id.thumbnail5;
      AppCompatImageView thumbnail5 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail5 == null) {
        break missingId;
      }

      id = R.id.thumbnail6;
      AppCompatImageView thumbnail6 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail6 == null) {
        break missingId;
      }

      id = R.id.thumbnail7;
      AppCompatImageView thumbnail7 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail7 == null) {
        break missingId;
      }

      return new ViewVideoCutterBinding(rootView, btnEndText, btnStartText, btnTrimMiddle,
          btnTrimSides, content, ctlCutter, lblDuration, lnlFrames, lnlTrimType, slidingWindowView,
          thumbnail0, thumbnail1, thumbnail2, thumbnail3, thumbnail4, thumbnail5, thumbnail6,
          thumbnail7);
    }
    // For example, if thumbnail3 is missing, thumbnails 0 to 2 are found, the block exits with id
    // equal to R.id.thumbnail3, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
