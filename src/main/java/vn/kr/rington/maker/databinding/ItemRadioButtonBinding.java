/*
 * Binds the item_radio_button layout: a ConstraintLayout root with an image view and a text view.
 * inflate produces the view tree, bind resolves both children by id, and the private constructor
 * stores them in final fields.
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

public final class ItemRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconRadio;

  @NonNull
  public final AppCompatTextView textDisplay;

  private ItemRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconRadio, @NonNull AppCompatTextView textDisplay) {
    this.rootView = rootView;
    this.iconRadio = iconRadio;
    this.textDisplay = textDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and the optional parent only lends layout parameters. addView
    // attaches afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iconRadio is looked up first, so if both children are absent the message names iconRadio.
    missingId: {
      id = R.id.iconRadio;
      AppCompatImageView iconRadio = ViewBindings.findChildViewById(rootView, id);
      if (iconRadio == null) {
        break missingId;
      }

      id = R.id.textDisplay;
      AppCompatTextView textDisplay = ViewBindings.findChildViewById(rootView, id);
      if (textDisplay == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ItemRadioButtonBinding((ConstraintLayout) rootView, iconRadio, textDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
