/*
 * Wraps the item_storage_path layout, a FrameLayout root holding one path label, in a binding
 * object. inflate builds the tree and passes it to bind, which requires the label to be present
 * and the root to be a FrameLayout.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemStoragePathBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvPathName;

  private ItemStoragePathBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvPathName) {
    this.rootView = rootView;
    this.tvPathName = tvPathName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoragePathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoragePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_storage_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoragePathBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPathName;
      // Only one lookup is needed here; if it returns null, control breaks to the throw with id
      // still set to R.id.tvPathName.
      AppCompatTextView tvPathName = ViewBindings.findChildViewById(rootView, id);
      if (tvPathName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a view of another type is passed in as the root.
      return new ItemStoragePathBinding((FrameLayout) rootView, tvPathName);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
