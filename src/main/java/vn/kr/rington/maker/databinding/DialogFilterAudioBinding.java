/*
 * Binds the dialog_filter_audio layout, which has a FrameLayout root, to two RadioGroup views,
 * five AppCompatRadioButton views and two text views used as cancel and OK buttons. inflate builds
 * the layout and passes its root to bind. bind resolves each of the nine children by ID and throws
 * on the first one absent. Both the groups and the individual buttons are exposed, so callers can
 * read a selection through a group's checked ID or through each button's checked state.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class DialogFilterAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatRadioButton btnAscending;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatRadioButton btnDate;

  @NonNull
  public final AppCompatRadioButton btnDescending;

  @NonNull
  public final AppCompatRadioButton btnDuration;

  @NonNull
  public final AppCompatRadioButton btnName;

  @NonNull
  public final AppCompatTextView btnOK;

  /**
   * Every field is looked up from the root, not from within a group. The binding does not record
   * which buttons belong to which RadioGroup; that comes only from the layout.
   */
  @NonNull
  public final RadioGroup groupSortOrder;

  @NonNull
  public final RadioGroup groupSortedBy;

  private DialogFilterAudioBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatRadioButton btnAscending, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatRadioButton btnDate, @NonNull AppCompatRadioButton btnDescending,
      @NonNull AppCompatRadioButton btnDuration, @NonNull AppCompatRadioButton btnName,
      @NonNull AppCompatTextView btnOK, @NonNull RadioGroup groupSortOrder,
      @NonNull RadioGroup groupSortedBy) {
    this.rootView = rootView;
    this.btnAscending = btnAscending;
    this.btnCancel = btnCancel;
    this.btnDate = btnDate;
    this.btnDescending = btnDescending;
    this.btnDuration = btnDuration;
    this.btnName = btnName;
    this.btnOK = btnOK;
    this.groupSortOrder = groupSortOrder;
    this.groupSortedBy = groupSortedBy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching happens below through addView.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_filter_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups follow alphabetical order of field name, with uppercase sorting before
    // lowercase, so btnName comes before btnOK. If both btnDate and btnOK are missing, btnDate is
    // reported, because it is checked earlier.
    missingId: {
      id = R.id.btnAscending;
      AppCompatRadioButton btnAscending = ViewBindings.findChildViewById(rootView, id);
      if (btnAscending == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDate;
      AppCompatRadioButton btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnDescending;
      AppCompatRadioButton btnDescending = ViewBindings.findChildViewById(rootView, id);
      if (btnDescending == null) {
        break missingId;
      }

      id = R.id.btnDuration;
      AppCompatRadioButton btnDuration = ViewBindings.findChildViewById(rootView, id);
      if (btnDuration == null) {
        break missingId;
      }

      id = R.id.btnName;
      AppCompatRadioButton btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.btnOK;
      // The ID is btnOK with a capital K, and the layout must use exactly that spelling, because
      // R.id names are case-sensitive.
      AppCompatTextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.groupSortOrder;
      // The found view must be a RadioGroup or a subclass, since it is cast to RadioGroup on
      // assignment.
      RadioGroup groupSortOrder = ViewBindings.findChildViewById(rootView, id);
      if (groupSortOrder == null) {
        break missingId;
      }

      id = R.id.groupSortedBy;
      RadioGroup groupSortedBy = ViewBindings.findChildViewById(rootView, id);
      if (groupSortedBy == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new DialogFilterAudioBinding((FrameLayout) rootView, btnAscending, btnCancel, btnDate,
          btnDescending, btnDuration, btnName, btnOK, groupSortOrder, groupSortedBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName produces the readable name for the message. A missing groupSortedBy, for
    // example, gives a message ending in id/groupSortedBy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
