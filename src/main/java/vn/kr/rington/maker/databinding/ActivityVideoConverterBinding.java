/*
 * Gives typed access to the views of the activity_video_converter layout. inflate builds the tree
 * and bind assembles the binding. The StateFrameLayout root doubles as containerState, and two
 * included layouts, layoutConfigConvert and toolBar, each get their own nested binding. A missing
 * required child ends bind with an exception that names it.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout;
import vn.kr.rington.maker.widget.view.StateFrameLayout;

public final class ActivityVideoConverterBinding implements ViewBinding {
  @NonNull
  private final StateFrameLayout rootView;

  /**
   * The same object as the root; it is never looked up by id.
   */
  @NonNull
  public final StateFrameLayout containerState;

  /**
   * Nested binding for the included convert-settings layout; the views inside it are resolved by
   * that binding.
   */
  @NonNull
  public final LayoutConfigConvertVideoExtensionBinding layoutConfigConvert;

  @NonNull
  public final NativeAdViewNoMediaLayout myAdView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarAddFileBinding toolBar;

  private ActivityVideoConverterBinding(@NonNull StateFrameLayout rootView,
      @NonNull StateFrameLayout containerState,
      @NonNull LayoutConfigConvertVideoExtensionBinding layoutConfigConvert,
      @NonNull NativeAdViewNoMediaLayout myAdView, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarAddFileBinding toolBar) {
    this.rootView = rootView;
    this.containerState = containerState;
    this.layoutConfigConvert = layoutConfigConvert;
    this.myAdView = myAdView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoConverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching, if requested, is done just below.
    View root = inflater.inflate(R.layout.activity_video_converter, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoConverterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Done before any id is assigned, so a root of the wrong type fails with ClassCastException
      // rather than the missing-view message.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.layoutConfigConvert;
      // Found only as a plain View because the included layout's root is handed to the nested bind
      // below.
      View layoutConfigConvert = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfigConvert == null) {
        break missingId;
      }
      // Throws from inside the nested bind if a view required by the included layout is missing.
      LayoutConfigConvertVideoExtensionBinding binding_layoutConfigConvert = LayoutConfigConvertVideoExtensionBinding.bind(layoutConfigConvert);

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

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Same pattern as layoutConfigConvert: the include root is checked first, then its contents
      // are bound.
      LayoutToolbarAddFileBinding binding_toolBar = LayoutToolbarAddFileBinding.bind(toolBar);

      return new ActivityVideoConverterBinding((StateFrameLayout) rootView, containerState,
          binding_layoutConfigConvert, myAdView, recyclerView, binding_toolBar);
    }
    // Every break comes after an id has been assigned, so id is always set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
