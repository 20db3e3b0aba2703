/*
 * Wraps one inflated converter-screen layout and keeps typed references to its root and thirteen
 * child views, so callers never look views up by id themselves. Both inflate overloads end in
 * bind, which walks the tree once and checks each required id in the order the fields are
 * declared. It stops at the first id that is absent. The toolbar is an included layout, so its
 * view goes to LayoutToolbarSelectVideoBinding.bind and is exposed as a nested binding. Every
 * field is final and set only by the private constructor, so an instance either holds all its
 * views or is never created.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.ad_2025.CacheAdNativeSelectVideoLayout;

public final class ActivityConverterBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot; it is the very object passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCountFileSelected;

  @NonNull
  public final AppCompatImageView btnDeleteAll;

  @NonNull
  public final AppCompatTextView btnMultipleNext;

  @NonNull
  public final AppCompatButton btnRequestPermission;

  @NonNull
  public final AppCompatTextView lblRequiredPermission;

  @NonNull
  public final FrameLayout llAdview;

  @NonNull
  public final LinearLayoutCompat llParentBottom;

  @NonNull
  public final LinearLayout llVideoPermission;

  @NonNull
  public final ConstraintLayout llVideoSelected;

  @NonNull
  public final CacheAdNativeSelectVideoLayout myAdViewInMultipleSelect;

  @NonNull
  public final RecyclerView rcvVideos;

  @NonNull
  public final RecyclerView recyclerFileSelected;

  /**
   * Nested binding for the included toolbar; that layout's children are reached through this
   * object's own fields, not through this class.
   */
  @NonNull
  public final LayoutToolbarSelectVideoBinding toolbar;

  private ActivityConverterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCountFileSelected, @NonNull AppCompatImageView btnDeleteAll,
      @NonNull AppCompatTextView btnMultipleNext, @NonNull AppCompatButton btnRequestPermission,
      @NonNull AppCompatTextView lblRequiredPermission, @NonNull FrameLayout llAdview,
      @NonNull LinearLayoutCompat llParentBottom, @NonNull LinearLayout llVideoPermission,
      @NonNull ConstraintLayout llVideoSelected,
      @NonNull CacheAdNativeSelectVideoLayout myAdViewInMultipleSelect,
      @NonNull RecyclerView rcvVideos, @NonNull RecyclerView recyclerFileSelected,
      @NonNull LayoutToolbarSelectVideoBinding toolbar) {
    this.rootView = rootView;
    this.btnCountFileSelected = btnCountFileSelected;
    this.btnDeleteAll = btnDeleteAll;
    this.btnMultipleNext = btnMultipleNext;
    this.btnRequestPermission = btnRequestPermission;
    this.lblRequiredPermission = lblRequiredPermission;
    this.llAdview = llAdview;
    this.llParentBottom = llParentBottom;
    this.llVideoPermission = llVideoPermission;
    this.llVideoSelected = llVideoSelected;
    this.myAdViewInMultipleSelect = myAdViewInMultipleSelect;
    this.rcvVideos = rcvVideos;
    this.recyclerFileSelected = recyclerFileSelected;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view to hand to setContentView or to add to a container; bind does not wrap or
    // copy it.
    return rootView;
  }

  @NonNull
  public static ActivityConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here so that the inflater returns the layout's own root rather
    // than the parent, which is what bind needs; the parent still supplies layout params when
    // given.
    View root = inflater.inflate(R.layout.activity_converter, parent, false);
    // Attaching is done by hand and only on request; this branch requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConverterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block gives one exit for failure: every failed lookup breaks to the error code
    // after the block, while success returns from inside it, so the code after the block runs only
    // when something is missing.
    missingId: {
      id = R.id.btnCountFileSelected;
      // findChildViewById yields null when no descendant of rootView carries the id. The result is
      // cast to the declared type on assignment, so a view of the wrong class raises
      // ClassCastException rather than the missing-id error.
      AppCompatTextView btnCountFileSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnCountFileSelected == null) {
        break missingId;
      }

      id = R.id.btnDeleteAll;
      AppCompatImageView btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = R.id.btnMultipleNext;
      AppCompatTextView btnMultipleNext = ViewBindings.findChildViewById(rootView, id);
      if (btnMultipleNext == null) {
        break missingId;
      }

      id = R.id.btnRequestPermission;
      AppCompatButton btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      id = R.id.lblRequiredPermission;
      AppCompatTextView lblRequiredPermission = ViewBindings.findChildViewById(rootView, id);
      if (lblRequiredPermission == null) {
        break missingId;
      }

      id = R.id.llAdview;
      FrameLayout llAdview = ViewBindings.findChildViewById(rootView, id);
      if (llAdview == null) {
        break missingId;
      }

      id = R.id.llParentBottom;
      LinearLayoutCompat llParentBottom = ViewBindings.findChildViewById(rootView, id);
      if (llParentBottom == null) {
        break missingId;
      }

      id = R.id.llVideoPermission;
      LinearLayout llVideoPermission = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPermission == null) {
        break missingId;
      }

      id = R.id.llVideoSelected;
      ConstraintLayout llVideoSelected = ViewBindings.findChildViewById(rootView, id);
      if (llVideoSelected == null) {
        break missingId;
      }

      id = R.id.myAdViewInMultipleSelect;
      CacheAdNativeSelectVideoLayout myAdViewInMultipleSelect = ViewBindings.findChildViewById(rootView, id);
      if (myAdViewInMultipleSelect == null) {
        break missingId;
      }

      id = R.id.rcvVideos;
      RecyclerView rcvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rcvVideos == null) {
        break missingId;
      }

      id = R.id.recyclerFileSelected;
      RecyclerView recyclerFileSelected = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFileSelected == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is fetched as a plain View; the nested bind then checks the included layout's
      // own ids and can throw its own missing-view error.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarSelectVideoBinding binding_toolbar = LayoutToolbarSelectVideoBinding.bind(toolbar);

      // The cast throws ClassCastException if the root is not a ConstraintLayout; arguments must
      // stay in the constructor's parameter order, with the nested toolbar binding last.
      return new ActivityConverterBinding((ConstraintLayout) rootView, btnCountFileSelected,
          btnDeleteAll, btnMultipleNext, btnRequestPermission, lblRequiredPermission, llAdview,
          llParentBottom, llVideoPermission, llVideoSelected, myAdViewInMultipleSelect, rcvVideos,
          recyclerFileSelected, binding_toolbar);
    }
    // id still holds the last id tried. For example, if btnDeleteAll is absent the lookups stop
    // there, the message names that resource, and btnMultipleNext and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
