/*
 * Binds the four views of layout_toolbar_select_audio (btnBack, btnFilter, btnSearch and title) to
 * final fields on an object whose root is a ConstraintLayout. Inflation and binding run in
 * sequence: inflate builds the tree and optionally attaches it to a parent, and bind resolves each
 * child by ID in declaration order, failing on the first absent one.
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

/** Binding for layout_toolbar_select_audio. */
public final class LayoutToolbarSelectAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnFilter;

  @NonNull
  public final AppCompatImageView btnSearch;

  /**
   * Typed as AppCompatTextView; the lookup in bind is an unchecked generic, so a view of another
   * class under this ID fails with ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatTextView title;

  private LayoutToolbarSelectAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnFilter,
      @NonNull AppCompatImageView btnSearch, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarSelectAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarSelectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent decides whether addView runs, and
    // that call requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_toolbar_select_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarSelectAudioBinding bind(@NonNull View rootView) {
    int id;
    // Trace with btnFilter absent: btnBack resolves, id becomes R.id.btnFilter, the lookup returns
    // null and the break leaves the block, so the message carries btnFilter's resource name and
    // btnSearch and title are not searched.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      AppCompatImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutToolbarSelectAudioBinding((ConstraintLayout) rootView, btnBack, btnFilter,
          btnSearch, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
