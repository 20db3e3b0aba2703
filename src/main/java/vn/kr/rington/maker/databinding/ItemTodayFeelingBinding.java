/*
 * Gives typed access to the item_today_feeling layout, a LinearLayoutCompat root with an image and
 * a text label. Both inflate overloads end in bind, which checks the image first and then the
 * label, and fails on the first one that is absent.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemTodayFeelingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgFeeling;

  @NonNull
  public final AppCompatTextView lblFeeling;

  private ItemTodayFeelingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgFeeling, @NonNull AppCompatTextView lblFeeling) {
    this.rootView = rootView;
    this.imgFeeling = imgFeeling;
    this.lblFeeling = lblFeeling;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayFeelingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not resolved against any
    // container, and the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_feeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayFeelingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can read which id was last tried.
    // For example, if imgFeeling is found but lblFeeling is not, id ends as R.id.lblFeeling and
    // the message names lblFeeling.
    int id;
    missingId: {
      id = R.id.imgFeeling;
      AppCompatImageView imgFeeling = ViewBindings.findChildViewById(rootView, id);
      if (imgFeeling == null) {
        break missingId;
      }

      id = R.id.lblFeeling;
      AppCompatTextView lblFeeling = ViewBindings.findChildViewById(rootView, id);
      if (lblFeeling == null) {
        break missingId;
      }

      return new ItemTodayFeelingBinding((LinearLayoutCompat) rootView, imgFeeling, lblFeeling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
