/*
 * Binds a layout that consists of a single ImageView, which is exposed both as the root and as
 * recordDisplayBtn. The inflate overloads inflate the layout and hand its root to bind. bind needs
 * no id lookups because the button is the root itself.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.kr.rington.maker.R;

public final class WidgetRecordDisplayBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ImageView recordDisplayBtn;

  private WidgetRecordDisplayBinding(@NonNull ImageView rootView,
      @NonNull ImageView recordDisplayBtn) {
    this.rootView = rootView;
    this.recordDisplayBtn = recordDisplayBtn;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecordDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRecordDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_record_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRecordDisplayBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null and build a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView recordDisplayBtn = (ImageView) rootView;

    return new WidgetRecordDisplayBinding((ImageView) rootView, recordDisplayBtn);
  }
}
