/*
 * Binds the recent-section title layout R.layout.item_recent_title, whose root LinearLayout also
 * serves as llVideoPermission. As a result, bind needs to find only lblRequiredPermission and
 * throws naming that ID when it is absent.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemRecentTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView lblRequiredPermission;

  /**
   * Holds the same object as rootView, so changes made through either field affect the view
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llVideoPermission;

  private ItemRecentTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView lblRequiredPermission, @NonNull LinearLayout llVideoPermission) {
    this.rootView = rootView;
    this.lblRequiredPermission = lblRequiredPermission;
    this.llVideoPermission = llVideoPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below attaches the view, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentTitleBinding bind(@NonNull View rootView) {
    int id;
    // If lblRequiredPermission is missing, id still holds its resource ID at the break, so the
    // exception names lblRequiredPermission.
    missingId: {
      id = R.id.lblRequiredPermission;
      AppCompatTextView lblRequiredPermission = ViewBindings.findChildViewById(rootView, id);
      if (lblRequiredPermission == null) {
        break missingId;
      }

      // The root layout itself is the llVideoPermission view
      LinearLayout llVideoPermission = (LinearLayout) rootView;

      // The cast throws ClassCastException if the passed view is not a LinearLayout.
      return new ItemRecentTitleBinding((LinearLayout) rootView, lblRequiredPermission,
          llVideoPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
