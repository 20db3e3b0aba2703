/*
 * Binds the item_error_in_completed layout, whose root is a LinearLayout, to a btnOpenHome button
 * and a message text view. inflate creates the tree and passes its root to bind. bind resolves
 * both views by id in order and builds the binding, or throws a NullPointerException naming the
 * first id not found.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemErrorInCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenHome;

  @NonNull
  public final AppCompatTextView message;

  /**
   * Called only by bind, so both views are always present in a binding.
   */
  private ItemErrorInCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOpenHome, @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.btnOpenHome = btnOpenHome;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorInCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorInCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach. addView runs only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_error_in_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorInCompletedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // btnOpenHome is looked up before message. If both are absent, only btnOpenHome's id appears
    // in the exception.
    missingId: {
      id = R.id.btnOpenHome;
      AppCompatButton btnOpenHome = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenHome == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root type makes it throw ClassCastException.
      return new ItemErrorInCompletedBinding((LinearLayout) rootView, btnOpenHome, message);
    }
    // Converts the failing id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
