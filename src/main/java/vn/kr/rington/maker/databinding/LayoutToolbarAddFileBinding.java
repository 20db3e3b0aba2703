/*
 * Gives typed access to the three child views of the layout_toolbar_add_file layout, whose root is
 * a ConstraintLayout. Both inflate overloads end in bind, which finds each child by id and builds
 * an instance only when all three exist. Otherwise it throws, naming the first absent id.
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

import vn.kr.rington.maker.R;

public final class LayoutToolbarAddFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddFile;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView title;

  private LayoutToolbarAddFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAddFile, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnAddFile = btnAddFile;
    this.btnBack = btnBack;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarAddFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container-based layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarAddFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the inflated root instead of the parent. When
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_add_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarAddFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run btnAddFile, btnBack, then title, and id is set before each one. If btnBack is
      // missing, the exception names R.id.btnBack and title is not searched.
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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LayoutToolbarAddFileBinding((ConstraintLayout) rootView, btnAddFile, btnBack,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
