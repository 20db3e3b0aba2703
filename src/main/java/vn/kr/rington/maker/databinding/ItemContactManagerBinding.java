/*
 * Binds the item_contact_manager layout to five typed child views under a ConstraintLayout root:
 * contactName, iconAudio, iconNext, lblDefault and ringtoneName. Both inflate overloads funnel
 * into bind. bind resolves each view by id in turn and passes them to the private constructor, so
 * a binding always holds all five. The first id that cannot be found ends binding with a
 * NullPointerException carrying that id's resource name.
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

public final class ItemContactManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contactName;

  @NonNull
  public final AppCompatImageView iconAudio;

  @NonNull
  public final AppCompatImageView iconNext;

  @NonNull
  public final AppCompatTextView lblDefault;

  @NonNull
  public final AppCompatTextView ringtoneName;

  /**
   * Only reachable from bind, after every argument has been checked for null.
   */
  private ItemContactManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contactName, @NonNull AppCompatImageView iconAudio,
      @NonNull AppCompatImageView iconNext, @NonNull AppCompatTextView lblDefault,
      @NonNull AppCompatTextView ringtoneName) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.iconAudio = iconAudio;
    this.iconNext = iconNext;
    this.lblDefault = lblDefault;
    this.ringtoneName = ringtoneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The root is left
    // unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added with addView only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactManagerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The lookup order fixes which id is reported. If contactName, iconAudio and iconNext are
    // found but lblDefault is not, id still equals R.id.lblDefault when the break leaves the
    // block, and ringtoneName is never searched.
    missingId: {
      id = R.id.contactName;
      AppCompatTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.iconAudio;
      AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconAudio == null) {
        break missingId;
      }

      id = R.id.iconNext;
      AppCompatImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.lblDefault;
      AppCompatTextView lblDefault = ViewBindings.findChildViewById(rootView, id);
      if (lblDefault == null) {
        break missingId;
      }

      id = R.id.ringtoneName;
      AppCompatTextView ringtoneName = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneName == null) {
        break missingId;
      }

      // All five views exist here. A root of any type other than ConstraintLayout makes this cast
      // throw ClassCastException.
      return new ItemContactManagerBinding((ConstraintLayout) rootView, contactName, iconAudio,
          iconNext, lblDefault, ringtoneName);
    }
    // Resolves the failed id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
