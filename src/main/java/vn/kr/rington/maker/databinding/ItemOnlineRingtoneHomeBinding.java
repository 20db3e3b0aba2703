/*
 * Binds the item_online_ringtone_home layout, whose root is a LinearLayoutCompat holding one image
 * view and two text views. Callers either inflate it or pass an existing root to bind. bind
 * resolves the three children by id and returns a binding whose fields are fixed for its lifetime,
 * or throws naming the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemOnlineRingtoneHomeBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayoutCompat, so the covariant getRoot spares callers a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView coverCategory;

  @NonNull
  public final AppCompatTextView lblCategory;

  @NonNull
  public final AppCompatTextView lblCount;

  private ItemOnlineRingtoneHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView coverCategory, @NonNull AppCompatTextView lblCategory,
      @NonNull AppCompatTextView lblCount) {
    this.rootView = rootView;
    this.coverCategory = coverCategory;
    this.lblCategory = lblCategory;
    this.lblCount = lblCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineRingtoneHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineRingtoneHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and a non-null parent only lends layout parameters. addView
    // attaches afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_online_ringtone_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineRingtoneHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order coverCategory, lblCategory, lblCount decides which id is reported when several are
    // absent: with both labels missing, only lblCategory appears in the message.
    missingId: {
      id = R.id.coverCategory;
      AppCompatImageView coverCategory = ViewBindings.findChildViewById(rootView, id);
      if (coverCategory == null) {
        break missingId;
      }

      id = R.id.lblCategory;
      AppCompatTextView lblCategory = ViewBindings.findChildViewById(rootView, id);
      if (lblCategory == null) {
        break missingId;
      }

      id = R.id.lblCount;
      AppCompatTextView lblCount = ViewBindings.findChildViewById(rootView, id);
      if (lblCount == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws a ClassCastException.
      return new ItemOnlineRingtoneHomeBinding((LinearLayoutCompat) rootView, coverCategory,
          lblCategory, lblCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
