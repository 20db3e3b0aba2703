/*
 * Gives typed access to the views of the dialog_config_video_cutter layout, so callers can use its
 * widgets without calling findViewById. Both inflate overloads end in bind. bind looks up each
 * child by ID and passes all of them to the private constructor, which stores them in final
 * fields. If the layout lacks any required ID, bind throws rather than returning a partly filled
 * binding. Fields are set once and never change, so a binding can be held for as long as its root
 * view lives.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.ad_2025.CacheNativeNoMediaLayout;

/**
 * The root is private and reached only through getRoot. Each child widget is a public final field
 * with the same name as the ID it is looked up by in bind.
 */
public final class DialogConfigVideoCutterBinding implements ViewBinding {
  /**
   * Must be a LinearLayoutCompat. bind casts the root to this type only after every lookup
   * succeeds, so any other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView about;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConvert;

  @NonNull
  public final AppCompatEditText edtFileName;

  @NonNull
  public final AppCompatImageView iconCheckFast;

  @NonNull
  public final AppCompatImageView iconCheckStable;

  @NonNull
  public final ConstraintLayout llFast;

  @NonNull
  public final ConstraintLayout llStable;

  @NonNull
  public final CacheNativeNoMediaLayout myAdView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView txtConvertingMode;

  @NonNull
  public final AppCompatTextView txtFast;

  @NonNull
  public final AppCompatTextView txtFastContent;

  @NonNull
  public final AppCompatTextView txtFileName;

  @NonNull
  public final AppCompatTextView txtResolution;

  @NonNull
  public final AppCompatTextView txtStable;

  @NonNull
  public final AppCompatTextView txtStableContent;

  /**
   * Private, so bind is the only caller, and it passes arguments only after checking each one for
   * null.
   */
  private DialogConfigVideoCutterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView about, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatTextView btnConvert, @NonNull AppCompatEditText edtFileName,
      @NonNull AppCompatImageView iconCheckFast, @NonNull AppCompatImageView iconCheckStable,
      @NonNull ConstraintLayout llFast, @NonNull ConstraintLayout llStable,
      @NonNull CacheNativeNoMediaLayout myAdView, @NonNull AppCompatSpinner spinner,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView txtConvertingMode,
      @NonNull AppCompatTextView txtFast, @NonNull AppCompatTextView txtFastContent,
      @NonNull AppCompatTextView txtFileName, @NonNull AppCompatTextView txtResolution,
      @NonNull AppCompatTextView txtStable, @NonNull AppCompatTextView txtStableContent) {
    this.rootView = rootView;
    this.about = about;
    this.btnCancel = btnCancel;
    this.btnConvert = btnConvert;
    this.edtFileName = edtFileName;
    this.iconCheckFast = iconCheckFast;
    this.iconCheckStable = iconCheckStable;
    this.llFast = llFast;
    this.llStable = llStable;
    this.myAdView = myAdView;
    this.spinner = spinner;
    this.title = title;
    this.txtConvertingMode = txtConvertingMode;
    this.txtFast = txtFast;
    this.txtFastContent = txtFastContent;
    this.txtFileName = txtFileName;
    this.txtResolution = txtResolution;
    this.txtStable = txtStable;
    this.txtStableContent = txtStableContent;
  }

  /**
   * Overrides the ViewBinding method with the narrower LinearLayoutCompat return type, so callers
   * can use its methods without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigVideoCutterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. Without a parent the inflater builds no layout params
    // for the root, so its layout_ attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigVideoCutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // always false here and done by hand below, so root is always the layout's own top view, never
    // the parent.
    View root = inflater.inflate(R.layout.dialog_config_video_cutter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one coming from inflate. It returns a
   * binding only when every required child is found.
   */
  @NonNull
  public static DialogConfigVideoCutterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried. That is why every step assigns id before it searches.
    missingId: {
      id = R.id.about;
      // findChildViewById searches only the root's descendants. An ID placed on the root itself
      // would count as missing.
      AppCompatTextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConvert;
      AppCompatTextView btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.edtFileName;
      AppCompatEditText edtFileName = ViewBindings.findChildViewById(rootView, id);
      if (edtFileName == null) {
        break missingId;
      }

      id = R.id.iconCheckFast;
      AppCompatImageView iconCheckFast = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckFast == null) {
        break missingId;
      }

      id = R.id.iconCheckStable;
      AppCompatImageView iconCheckStable = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckStable == null) {
        break missingId;
      }

      id = R.id.llFast;
      ConstraintLayout llFast = ViewBindings.findChildViewById(rootView, id);
      if (llFast == null) {
        break missingId;
      }

      id = R.id.llStable;
      ConstraintLayout llStable = ViewBindings.findChildViewById(rootView, id);
      if (llStable == null) {
        break missingId;
      }

      id = R.id.myAdView;
      CacheNativeNoMediaLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtConvertingMode;
      AppCompatTextView txtConvertingMode = ViewBindings.findChildViewById(rootView, id);
      if (txtConvertingMode == null) {
        break missingId;
      }

      id = R.id.txtFast;
      AppCompatTextView txtFast = ViewBindings.findChildViewById(rootView, id);
      if (txtFast == null) {
        break missingId;
      }

      id = R.id.txtFastContent;
      AppCompatTextView txtFastContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFastContent == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      AppCompatTextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txtResolution;
      AppCompatTextView txtResolution = ViewBindings.findChildViewById(rootView, id);
      if (txtResolution == null) {
        break missingId;
      }

      id = R.id.txtStable;
      AppCompatTextView txtStable = ViewBindings.findChildViewById(rootView, id);
      if (txtStable == null) {
        break missingId;
      }

      id = R.id.txtStableContent;
      AppCompatTextView txtStableContent = ViewBindings.findChildViewById(rootView, id);
      if (txtStableContent == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null.
      return new DialogConfigVideoCutterBinding((LinearLayoutCompat) rootView, about, btnCancel,
          btnConvert, edtFileName, iconCheckFast, iconCheckStable, llFast, llStable, myAdView,
          spinner, title, txtConvertingMode, txtFast, txtFastContent, txtFileName, txtResolution,
          txtStable, txtStableContent);
    }
    // getResourceName turns the int ID into its full name in package:type/entry form. A missing
    // spinner, for example, gives a message ending in id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in alphabetical order of field name. If both title and txtFast are absent, only
    // title is reported, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
