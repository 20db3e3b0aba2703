/*
 * Binds the item_contact_file layout to five typed child views under a ConstraintLayout root: two
 * image views and three text views. Either inflate overload creates the tree and passes its root
 * to bind. bind resolves btnMore, contactName, contactNumber, iconAudio and ringtoneName in that
 * order and builds the binding through the private constructor. If any id is not found, no binding
 * is made and a NullPointerException names the id that failed.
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

public final class ItemContactFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final AppCompatTextView contactName;

  @NonNull
  public final AppCompatTextView contactNumber;

  @NonNull
  public final AppCompatImageView iconAudio;

  @NonNull
  public final AppCompatTextView ringtoneName;

  /**
   * Called only from bind once all five views are known to exist.
   */
  private ItemContactFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnMore, @NonNull AppCompatTextView contactName,
      @NonNull AppCompatTextView contactNumber, @NonNull AppCompatImageView iconAudio,
      @NonNull AppCompatTextView ringtoneName) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.iconAudio = iconAudio;
    this.ringtoneName = ringtoneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent to build layout params. Adding to parent is a separate addView
    // step, taken only when attachToParent is true and then needing a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactFileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is reassigned before each of the five lookups, so a break leaves it on the view that
    // failed. For example, with btnMore through contactNumber present and iconAudio missing, the
    // message names iconAudio. Later views are not searched once one is missing.
    missingId: {
      id = R.id.btnMore;
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.contactName;
      AppCompatTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contactNumber;
      AppCompatTextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.iconAudio;
      AppCompatImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconAudio == null) {
        break missingId;
      }

      id = R.id.ringtoneName;
      AppCompatTextView ringtoneName = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneName == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ItemContactFileBinding((ConstraintLayout) rootView, btnMore, contactName,
          contactNumber, iconAudio, ringtoneName);
    }
    // The numeric id is turned into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
