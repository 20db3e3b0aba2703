/*
 * Wraps the shimmer native-ad placeholder layout and exposes its views as final fields. Callers
 * either use one of the inflate overloads, both of which end in bind, or pass an existing view
 * tree straight to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The root must be a ShimmerFrameLayout,
 * and that one object is returned by getRoot() and also stored as viewPlaceholder.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.kr.rington.maker.R;

public final class ViewShimmerNativeNoMediaBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatButton callToActionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final TextView primaryView;

  @NonNull
  public final TextView tertiaryView;

  /**
   * Same object as rootView: bind casts the root once more and passes it for both constructor
   * arguments.
   */
  @NonNull
  public final ShimmerFrameLayout viewPlaceholder;

  private ViewShimmerNativeNoMediaBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull AppCompatButton callToActionView, @NonNull ImageView iconView,
      @NonNull FrameLayout nativeAdView, @NonNull TextView primaryView,
      @NonNull TextView tertiaryView, @NonNull ShimmerFrameLayout viewPlaceholder) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.callToActionView = callToActionView;
    this.iconView = iconView;
    this.nativeAdView = nativeAdView;
    this.primaryView = primaryView;
    this.tertiaryView = tertiaryView;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerNativeNoMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params, and the
    // returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerNativeNoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is done by
    // hand below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_shimmer_native_no_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerNativeNoMediaBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ad_notification_view;
      // findChildViewById searches the descendants of rootView and never matches rootView itself.
      TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.callToActionView;
      AppCompatButton callToActionView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primaryView;
      TextView primaryView = ViewBindings.findChildViewById(rootView, id);
      if (primaryView == null) {
        break missingId;
      }

      id = R.id.tertiaryView;
      TextView tertiaryView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryView == null) {
        break missingId;
      }

      // The root itself is the placeholder, so a root of any other type throws ClassCastException
      // here, even after all seven children were found.
      ShimmerFrameLayout viewPlaceholder = (ShimmerFrameLayout) rootView;

      return new ViewShimmerNativeNoMediaBinding((ShimmerFrameLayout) rootView,
          adNotificationView, background, callToActionView, iconView, nativeAdView, primaryView,
          tertiaryView, viewPlaceholder);
    }
    // id still holds the first lookup that failed. For example, if background and iconView are
    // both absent, the search stops at background, so only background's full resource name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
