/*
 * Holds typed references to the five views of the native_ad_view_setting layout, whose root is a
 * FrameLayout. The inflate overloads build the view tree from that layout and pass it to bind.
 * bind looks up each child by ID in a fixed order and returns a binding only when all five are
 * found; otherwise it throws and names the first ID it could not find. Callers fill the ad through
 * the public fields and use getRoot to place the card.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAdView;
import vn.kr.rington.maker.R;

/** Binding for native_ad_view_setting. */
public final class NativeAdViewSettingBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out typed as FrameLayout, which bind guarantees by casting the
   * root it receives.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView callToActionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryView;

  @NonNull
  public final TextView tertiaryView;

  private NativeAdViewSettingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView callToActionView, @NonNull ImageView iconView,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primaryView,
      @NonNull TextView tertiaryView) {
    this.rootView = rootView;
    this.callToActionView = callToActionView;
    this.iconView = iconView;
    this.nativeAdView = nativeAdView;
    this.primaryView = primaryView;
    this.tertiaryView = tertiaryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdViewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdViewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so the root handed to bind is
    // the inflated view and not the parent. When attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.native_ad_view_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdViewSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path with id still
    // holding the ID that was not found. For example, if iconView is absent, id is R.id.iconView
    // and the message names it. Later IDs are never checked.
    missingId: {
      id = R.id.callToActionView;
      TextView callToActionView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the root to be a FrameLayout; any other view type throws
      // ClassCastException here.
      return new NativeAdViewSettingBinding((FrameLayout) rootView, callToActionView, iconView,
          nativeAdView, primaryView, tertiaryView);
    }
    // Turns the numeric ID that failed into its resource name, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
