/*
 * Gives typed access to the three child views of the layout_toolbar_internal_storage layout under
 * a ConstraintLayout root: a back image view, a Lottie animation view and a title text view. Both
 * inflate overloads end in bind, which finds each child by id and calls the private constructor
 * only when all three exist. If one is absent, it throws with that id's resource name.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.kr.rington.maker.R;

public final class LayoutToolbarInternalStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Declared as a LottieAnimationView, so the layout's view with this id must be of that type or a
   * subclass.
   */
  @NonNull
  public final LottieAnimationView btnOpenStorage;

  @NonNull
  public final AppCompatTextView title;

  private LayoutToolbarInternalStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull LottieAnimationView btnOpenStorage,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOpenStorage = btnOpenStorage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarInternalStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container-based layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarInternalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the inflated root rather than the parent. A true
    // attachToParent then adds the root here and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_internal_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarInternalStorageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run btnBack, btnOpenStorage, then title, and id is set before each. If
      // btnOpenStorage is missing, the message names R.id.btnOpenStorage and title is not
      // searched.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOpenStorage;
      LottieAnimationView btnOpenStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenStorage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutToolbarInternalStorageBinding((ConstraintLayout) rootView, btnBack,
          btnOpenStorage, title);
    }
    // Reached only after a break. getResourceName turns the numeric id into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
