/*
 * Binds the activity_convert_multiple_video layout, rooted in a LinearLayoutCompat, to typed
 * fields: two controls, an included configuration layout, an ad view and a RecyclerView. inflate
 * builds the tree and passes its root to bind. bind looks up each child by id in field order and
 * wraps the include in LayoutConfigConvertAudioBinding. It then either constructs the instance or
 * throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout;

public final class ActivityConvertMultipleVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnAddFile;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final LayoutConfigConvertAudioBinding llConfigConvert;

  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityConvertMultipleVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnAddFile, @NonNull AppCompatImageView btnBack,
      @NonNull LayoutConfigConvertAudioBinding llConfigConvert,
      @NonNull NativeAdViewNoMediaLayout myAdView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddFile = btnAddFile;
    this.btnBack = btnBack;
    this.llConfigConvert = llConfigConvert;
    this.myAdView = myAdView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvertMultipleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvertMultipleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root itself is returned. parent, if given, only
    // supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_convert_multiple_video, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvertMultipleVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddFile;
      AppCompatTextView btnAddFile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFile == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.llConfigConvert;
      View llConfigConvert = ViewBindings.findChildViewById(rootView, id);
      if (llConfigConvert == null) {
        break missingId;
      }
      // The include is bound before myAdView and recyclerView are looked up. An error inside it is
      // therefore thrown from the nested bind first.
      LayoutConfigConvertAudioBinding binding_llConfigConvert = LayoutConfigConvertAudioBinding.bind(llConfigConvert);

      id = R.id.myAdView;
      NativeAdViewNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a LinearLayoutCompat
      // throws ClassCastException at this point, even if every child was found.
      return new ActivityConvertMultipleVideoBinding((LinearLayoutCompat) rootView, btnAddFile,
          btnBack, binding_llConfigConvert, myAdView, recyclerView);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
