/*
 * Binds the time-picker dialog layout. inflate builds R.layout.dialog_time_picker, and bind finds
 * nine required children under the FrameLayout root. Among them are four NumberPicker widgets from
 * the com.shawnlin.numberpicker library: numberHour, numberMinus, numberSecond and
 * numberMillisecond. The others are two TextView labels, the lnlContent container and the
 * btnCancel and btnNext controls. All are stored in final public fields, so callers configure and
 * read the pickers through this object. bind returns only when every view is present, and
 * otherwise throws with the first missing id.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import vn.kr.rington.maker.R;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextView lblDiv;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayoutCompat lnlContent;

  /**
   * All four picker fields use the com.shawnlin.numberpicker NumberPicker, not
   * android.widget.NumberPicker, so the methods available on them are that library's.
   */
  @NonNull
  public final NumberPicker numberHour;

  @NonNull
  public final NumberPicker numberMillisecond;

  @NonNull
  public final NumberPicker numberMinus;

  @NonNull
  public final NumberPicker numberSecond;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DialogTimePickerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull AppCompatButton btnNext,
      @NonNull TextView lblDiv, @NonNull TextView lblTitle,
      @NonNull LinearLayoutCompat lnlContent, @NonNull NumberPicker numberHour,
      @NonNull NumberPicker numberMillisecond, @NonNull NumberPicker numberMinus,
      @NonNull NumberPicker numberSecond) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.lblDiv = lblDiv;
    this.lblTitle = lblTitle;
    this.lnlContent = lnlContent;
    this.numberHour = numberHour;
    this.numberMillisecond = numberMillisecond;
    this.numberMinus = numberMinus;
    this.numberSecond = numberSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams from that parent while
    // returning the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break here skips the return, so the exception code runs only after a failed lookup, with
    // id naming that view.
    missingId: {
      id = R.id.btnCancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // This resource id is btn_next, with an underscore, while the field is btnNext. A layout
      // view with id btnNext would not match this lookup.
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.lblDiv;
      TextView lblDiv = ViewBindings.findChildViewById(rootView, id);
      if (lblDiv == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lnlContent;
      LinearLayoutCompat lnlContent = ViewBindings.findChildViewById(rootView, id);
      if (lnlContent == null) {
        break missingId;
      }

      id = R.id.numberHour;
      NumberPicker numberHour = ViewBindings.findChildViewById(rootView, id);
      if (numberHour == null) {
        break missingId;
      }

      id = R.id.numberMillisecond;
      NumberPicker numberMillisecond = ViewBindings.findChildViewById(rootView, id);
      if (numberMillisecond == null) {
        break missingId;
      }

      id = R.id.numberMinus;
      NumberPicker numberMinus = ViewBindings.findChildViewById(rootView, id);
      if (numberMinus == null) {
        break missingId;
      }

      id = R.id.numberSecond;
      NumberPicker numberSecond = ViewBindings.findChildViewById(rootView, id);
      if (numberSecond == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views, so no field is left null.
      return new DialogTimePickerBinding((FrameLayout) rootView, btnCancel, btnNext, lblDiv,
          lblTitle, lnlContent, numberHour, numberMillisecond, numberMinus, numberSecond);
    }
    // If numberSecond is absent, the eight earlier lookups succeed, the last one breaks, and the
    // exception text ends with id/numberSecond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
