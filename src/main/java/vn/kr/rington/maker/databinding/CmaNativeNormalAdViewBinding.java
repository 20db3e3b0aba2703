/*
 * Binds the layout cma_native_normal_ad_view to ten typed views: an ad label, a call-to-action
 * view, a Guideline, a rating bar and its container, a MediaView, a NativeAdView and three text
 * lines. bind looks each id up in a fixed order and stops at the first one missing, naming it in
 * the exception. inflate attaches the layout's views to the given parent before binding, so the
 * parent becomes the binding root.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import vn.kr.rington.maker.R;

public final class CmaNativeNormalAdViewBinding implements ViewBinding {
  /**
   * Set from bind's argument; for a binding made by inflate this is the parent that received the
   * inflated views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final AppCompatTextView callToActionView;

  /**
   * A ConstraintLayout Guideline; bind still requires it, so removing it from the layout makes
   * every bind call throw.
   */
  @NonNull
  public final Guideline guideLine;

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
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private CmaNativeNormalAdViewBinding(@NonNull View rootView,
      @NonNull TextView adNotificationView, @NonNull AppCompatTextView callToActionView,
      @NonNull Guideline guideLine, @NonNull LinearLayoutCompat llRattingBar,
      @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdView,
      @NonNull AppCompatTextView primaryView, @NonNull RatingBar ratingBar,
      @NonNull AppCompatTextView secondaryView, @NonNull AppCompatTextView tertiaryView) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.callToActionView = callToActionView;
    this.guideLine = guideLine;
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
   * requireNonNull rejects a null parent with the message "parent" before inflating.
   * inflate(layout, parent) attaches the views to parent, and bind then runs on parent rather than
   * on a new root.
   */
  @NonNull
  public static CmaNativeNormalAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.cma_native_normal_ad_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CmaNativeNormalAdViewBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so after an early break id is exactly the id that
    // failed.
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

      // Checked right after the two text views, so a missing guideline is reported before any
      // problem with the rating bar or media views.
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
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

      // All ten lookups succeeded. Four arguments are AppCompatTextView, so their order must match
      // the constructor parameters, because the compiler cannot tell them apart.
      return new CmaNativeNormalAdViewBinding(rootView, adNotificationView, callToActionView,
          guideLine, llRattingBar, mediaView, nativeAdView, primaryView, ratingBar, secondaryView,
          tertiaryView);
    }
    // Example: with guideLine absent, the labeled block exits with id equal to R.id.guideLine.
    // getResourceName turns that id into its package:id/guideLine form, which becomes the tail of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
