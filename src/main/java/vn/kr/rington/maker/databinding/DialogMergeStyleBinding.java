/*
 * Binds the dialog_merge_style layout, a LinearLayoutCompat root with a cancel icon, a select
 * text, a RadioGroup and three radio buttons. Both inflate overloads reach bind, which checks the
 * six children in a fixed order and either returns the full binding or throws for the first absent
 * one. Nothing here reads or sets which radio button is checked.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class DialogMergeStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatRadioButton btnLeftRight;

  @NonNull
  public final AppCompatTextView btnSelect;

  @NonNull
  public final AppCompatRadioButton btnSequence;

  @NonNull
  public final AppCompatRadioButton btnTopBottom;

  /**
   * Held as a plain RadioGroup; its checked state and listeners are left to the code that uses the
   * binding.
   */
  @NonNull
  public final RadioGroup radioGroup;

  private DialogMergeStyleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull AppCompatRadioButton btnLeftRight,
      @NonNull AppCompatTextView btnSelect, @NonNull AppCompatRadioButton btnSequence,
      @NonNull AppCompatRadioButton btnTopBottom, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLeftRight = btnLeftRight;
    this.btnSelect = btnSelect;
    this.btnSequence = btnSequence;
    this.btnTopBottom = btnTopBottom;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMergeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMergeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_merge_style, parent, false);
    // A true attachToParent with a null parent cannot work, because addView is invoked on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMergeStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The checks run btnCancel, btnLeftRight, btnSelect, btnSequence, btnTopBottom, then
      // radioGroup. If both btnSelect and radioGroup were missing, only btnSelect would be
      // reported, since the break happens at its check.
      id = R.id.btnCancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLeftRight;
      AppCompatRadioButton btnLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftRight == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      AppCompatTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btnSequence;
      AppCompatRadioButton btnSequence = ViewBindings.findChildViewById(rootView, id);
      if (btnSequence == null) {
        break missingId;
      }

      id = R.id.btnTopBottom;
      AppCompatRadioButton btnTopBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBottom == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // Each radio button is looked up under the root, not under radioGroup, so bind does not
      // require them to sit inside the group.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only with all six views found; the root cast fails with ClassCastException if the
      // layout's root is another type.
      return new DialogMergeStyleBinding((LinearLayoutCompat) rootView, btnCancel, btnLeftRight,
          btnSelect, btnSequence, btnTopBottom, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
