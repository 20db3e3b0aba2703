/*
 * Binds a standalone layout rooted at a ShimmerFrameLayout holding one LinearLayoutCompat child,
 * loadingBannerAds. inflate builds the tree as its own view, optionally adds it to a parent, and
 * binds it; bind requires that child and throws a NullPointerException naming it when absent.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.kr.rington.maker.R;

public final class LayoutShimmerContactBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat loadingBannerAds;

  private LayoutShimmerContactBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayoutCompat loadingBannerAds) {
    this.rootView = rootView;
    this.loadingBannerAds = loadingBannerAds;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout parameters; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_shimmer_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loadingBannerAds;
      LinearLayoutCompat loadingBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (loadingBannerAds == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout for this cast to succeed, matching getRoot's return
      // type.
      return new LayoutShimmerContactBinding((ShimmerFrameLayout) rootView, loadingBannerAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
