/*
 * Holds typed references to a loading screen made of a FrameLayout root and a ProgressBar child,
 * built from layout_loading_white. Both inflate overloads end in bind, and bind can also wrap a
 * root that was inflated elsewhere. The holder's fields are final, so each inflated tree needs its
 * own holder.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class LayoutLoadingWhiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLoading;

  @NonNull
  public final ProgressBar loading;

  private LayoutLoadingWhiteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLoading, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.containerLoading = containerLoading;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand on the next lines, so the returned View is the new root and not
    // the parent; any parent given here only supplies layout params.
    View root = inflater.inflate(R.layout.layout_loading_white, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingWhiteBinding bind(@NonNull View rootView) {
    // The cast requires a FrameLayout root, and that same object becomes both rootView and
    // containerLoading.
    FrameLayout containerLoading = (FrameLayout) rootView;

    ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
    // A missing ProgressBar is reported by its resource name rather than its numeric id.
    if (loading == null) {
      String missingId = rootView.getResources().getResourceName(R.id.loading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutLoadingWhiteBinding((FrameLayout) rootView, containerLoading, loading);
  }
}
