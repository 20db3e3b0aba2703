/*
 * Wraps the item_divider_ad layout's root view in a binding that exposes no child views. inflate
 * creates the tree and forwards the root to bind, which only checks it for null.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.kr.rington.maker.R;

public final class ItemDividerAdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemDividerAdBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDividerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDividerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_divider_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDividerAdBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so a null root is the only failure, reported as a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDividerAdBinding(rootView);
  }
}
