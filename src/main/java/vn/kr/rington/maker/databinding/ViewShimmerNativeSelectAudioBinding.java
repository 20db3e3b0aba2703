/*
 * Binds the shimmer placeholder layout for the select-audio native ad, exposing three text
 * placeholders and the shimmer root. Both inflate overloads end in bind. bind finds the three
 * TextViews by id below the root, one after another, and throws a NullPointerException naming the
 * first one that is absent. The root is cast to ShimmerFrameLayout and serves both as getRoot()
 * and as viewPlaceholder, so those two refer to one object.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.kr.rington.maker.R;

public final class ViewShimmerNativeSelectAudioBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView adNotificationViewPlaceholder;

  @NonNull
  public final TextView primaryViewPlaceholder;

  @NonNull
  public final TextView tertiaryViewPlaceholder;

  /**
   * Same instance as rootView. No separate child is looked up for it.
   */
  @NonNull
  public final ShimmerFrameLayout viewPlaceholder;

  private ViewShimmerNativeSelectAudioBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView adNotificationViewPlaceholder,
      @NonNull TextView primaryViewPlaceholder, @NonNull TextView tertiaryViewPlaceholder,
      @NonNull ShimmerFrameLayout viewPlaceholder) {
    this.rootView = rootView;
    this.adNotificationViewPlaceholder = adNotificationViewPlaceholder;
    this.primaryViewPlaceholder = primaryViewPlaceholder;
    this.tertiaryViewPlaceholder = tertiaryViewPlaceholder;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerNativeSelectAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so nothing is added to a parent and no parent layout
    // params are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerNativeSelectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView is called on null and throws. If it is
    // false, the root comes back unattached for the caller to add.
    View root = inflater.inflate(R.layout.view_shimmer_native_select_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerNativeSelectAudioBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ad_notification_view_placeholder;
      TextView adNotificationViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.primary_view_placeholder;
      TextView primaryViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (primaryViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.tertiary_view_placeholder;
      TextView tertiaryViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryViewPlaceholder == null) {
        break missingId;
      }

      // A root that is not a ShimmerFrameLayout fails here with ClassCastException, even though
      // all three placeholders were found.
      ShimmerFrameLayout viewPlaceholder = (ShimmerFrameLayout) rootView;

      return new ViewShimmerNativeSelectAudioBinding((ShimmerFrameLayout) rootView,
          adNotificationViewPlaceholder, primaryViewPlaceholder, tertiaryViewPlaceholder,
          viewPlaceholder);
    }
    // Only the first failed lookup is reported. For example, a missing primary placeholder ends
    // the search before the tertiary one is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
