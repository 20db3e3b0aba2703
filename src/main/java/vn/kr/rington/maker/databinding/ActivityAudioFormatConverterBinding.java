/*
 * Holds typed references to the audio format converter layout: an add-file button, a back button,
 * a list, an ad container and a nested binding for the conversion settings panel. inflate builds
 * the tree and delegates to bind. bind resolves each child once and wraps the root
 * LinearLayoutCompat.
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

public final class ActivityAudioFormatConverterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnAddFile;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Nested binding for the included settings layout, created by passing the found view to that
   * layout's own bind.
   */
  @NonNull
  public final LayoutConfigConvertAudioBinding llConfigConvert;

  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAudioFormatConverterBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ActivityAudioFormatConverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFormatConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching is done by
    // addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_format_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order btnAddFile, btnBack, llConfigConvert, myAdView, recyclerView.
   * The first absent id leaves the block and is reported by resource name, and the later ones are
   * not checked.
   */
  @NonNull
  public static ActivityAudioFormatConverterBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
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
      // This nested bind runs before myAdView and recyclerView are looked up. An absent view
      // inside the settings panel is therefore reported ahead of those two.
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

      // The root is cast to LinearLayoutCompat here, so a different root type fails with a
      // ClassCastException only after all lookups have succeeded.
      return new ActivityAudioFormatConverterBinding((LinearLayoutCompat) rootView, btnAddFile,
          btnBack, binding_llConfigConvert, myAdView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
