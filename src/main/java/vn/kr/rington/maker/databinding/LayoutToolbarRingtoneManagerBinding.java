/*
 * Binds layout_toolbar_ringtone_manager, a toolbar with a back image button and a title text view.
 * inflate builds the views and passes them to bind. bind finds btnBack, then lblTitle, and returns
 * a binding only when both exist; otherwise it throws a NullPointerException naming the missing
 * id.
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

/** Binding for layout_toolbar_ringtone_manager. */
public final class LayoutToolbarRingtoneManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AppCompatImageView found by the btnBack id in bind.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView lblTitle;

  private LayoutToolbarRingtoneManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView lblTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarRingtoneManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarRingtoneManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_ringtone_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarRingtoneManagerBinding bind(@NonNull View rootView) {
    int id;
    // If btnBack is absent, lblTitle is never searched and the message names btnBack.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      AppCompatTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      return new LayoutToolbarRingtoneManagerBinding((ConstraintLayout) rootView, btnBack,
          lblTitle);
    }
    // Converts the failed id into its full resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
