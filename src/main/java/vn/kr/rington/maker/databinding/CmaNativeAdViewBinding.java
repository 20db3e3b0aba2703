/*
 * Holds typed references to the ten views of the native ad layout cma_native_ad_view, so callers
 * can reach the ad's text, icon, media and rating views without repeated lookups. Every instance
 * comes from bind, which resolves all ten ids under a given root and throws on the first one that
 * is absent. inflate first adds the layout's views to a caller-supplied parent and then binds that
 * parent. The fields are final and set once, so a binding stays tied to the view tree it was bound
 * to.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import vn.kr.rington.maker.R;

public final class CmaNativeAdViewBinding implements ViewBinding {
  /**
   * The view that bind was called with; after inflate this is the caller's parent, not a view
   * created by the inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final AppCompatTextView callToActionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayoutCompat llRattingBar;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final AppCompatTextView primaryView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView secondaryView;

  @NonNull
  public final AppCompatTextView tertiaryView;

  /**
   * Private, so every instance is built by bind after each argument has been checked for null.
   */
  private CmaNativeAdViewBinding(@NonNull View rootView, @NonNull TextView adNotificationView,
      @NonNull AppCompatTextView callToActionView, @NonNull ImageView iconView,
      @NonNull LinearLayoutCompat llRattingBar, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView, @NonNull AppCompatTextView primaryView,
      @NonNull RatingBar ratingBar, @NonNull AppCompatTextView secondaryView,
      @NonNull AppCompatTextView tertiaryView) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.callToActionView = callToActionView;
    this.iconView = iconView;
    this.llRattingBar = llRattingBar;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.primaryView = primaryView;
    this.ratingBar = ratingBar;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Two-argument inflate attaches the inflated views to parent and then binds parent itself, so
   * getRoot returns the object the caller passed in. A null parent fails in requireNonNull with
   * the message "parent" before anything is inflated.
   */
  @NonNull
  public static CmaNativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.cma_native_ad_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CmaNativeAdViewBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when the labeled block is left early it names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.adNotificationView;
      TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.callToActionView;
      AppCompatTextView callToActionView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.llRattingBar;
      LinearLayoutCompat llRattingBar = ViewBindings.findChildViewById(rootView, id);
      if (llRattingBar == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primaryView;
      AppCompatTextView primaryView = ViewBindings.findChildViewById(rootView, id);
      if (primaryView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.secondaryView;
      AppCompatTextView secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      id = R.id.tertiaryView;
      AppCompatTextView tertiaryView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. primaryView, secondaryView, tertiaryView and
      // callToActionView share the type AppCompatTextView, so swapping two of them here would
      // still compile but bind the wrong views.
      return new CmaNativeAdViewBinding(rootView, adNotificationView, callToActionView, iconView,
          llRattingBar, mediaView, nativeAdView, primaryView, ratingBar, secondaryView,
          tertiaryView);
    }
    // Example: if adNotificationView and callToActionView are found but iconView is not, the block
    // is left with id equal to R.id.iconView. The message then reads "Missing required view with
    // ID: " followed by the full resource name ending in id/iconView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
