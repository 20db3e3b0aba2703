/*
 * Gives typed access to the speech language screen's layout. Both inflate methods inflate
 * activity_speech_language and end in bind. bind looks up the search field, the ad view and the
 * list below the root, takes the root itself as rootLayout, and wraps the toolbar view in its own
 * binding. The first missing id stops bind with a NullPointerException that names it.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.MyAdView;

public final class ActivitySpeechLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LayoutToolbarLanguageBinding toolbar;

  private ActivitySpeechLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editSearch, @NonNull MyAdView myAdView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull LayoutToolbarLanguageBinding toolbar) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.myAdView = myAdView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_speech_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editSearch;
      AppCompatEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself serves as rootLayout. A root
      // that is not a ConstraintLayout throws ClassCastException instead of the missing-id error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Children of the toolbar are reached through this nested binding. Any exception it throws
      // skips the missing-id message below.
      LayoutToolbarLanguageBinding binding_toolbar = LayoutToolbarLanguageBinding.bind(toolbar);

      return new ActivitySpeechLanguageBinding((ConstraintLayout) rootView, editSearch, myAdView,
          recyclerView, rootLayout, binding_toolbar);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
