/*
 * Binds spinner_item_cutter_video, a layout whose root is a single TextView. bind does no id
 * lookup: text1 and getRoot both return that same root view. inflate builds the view and passes it
 * to bind.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.kr.rington.maker.R;

public final class SpinnerItemCutterVideoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerItemCutterVideoBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemCutterVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemCutterVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the TextView itself even when a parent is given.
    View root = inflater.inflate(R.layout.spinner_item_cutter_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemCutterVideoBinding bind(@NonNull View rootView) {
    // The only check is for a null root, which throws a NullPointerException with the message
    // "rootView". A root that is not a TextView fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    return new SpinnerItemCutterVideoBinding((TextView) rootView, text1);
  }
}
