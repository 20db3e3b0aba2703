/*
 * Binds the item_padding layout, whose FrameLayout root has no children referenced here, so the
 * binding carries only the root. inflate creates the view, and bind wraps it after a null check.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.kr.rington.maker.R;

public final class ItemPaddingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPaddingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaddingBinding bind(@NonNull View rootView) {
    // No id lookups can fail here, so a null root is the only input rejected, with a
    // NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast still requires the root to be a FrameLayout.
    return new ItemPaddingBinding((FrameLayout) rootView);
  }
}
