/*
 * Binds the category details screen, which has a collapsing app bar header above a RecyclerView.
 * inflate builds R.layout.activity_category_details, and bind looks up the ten required children
 * by ID under the root. bind then passes them to the private constructor. The returned object only
 * exposes references: the root through getRoot() and each child through a public final field. A
 * missing child stops binding with a NullPointerException that names its resource ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import vn.kr.rington.maker.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityCategoryDetailsBinding implements ViewBinding {
  // Private so it is reached only through getRoot(), which returns it typed as ConstraintLayout.
  @NonNull
  private final ConstraintLayout rootView;

  // This field and every child field below are filled in by bind only. Each ID must therefore
  // exist somewhere under the root of activity_category_details, whatever its nesting depth, or
  // bind fails.
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatImageView coverCategory;

  @NonNull
  public final AppCompatImageView iconCategory;

  @NonNull
  public final AppCompatTextView lblCategoryInfo;

  @NonNull
  public final AppCompatTextView lblCoverTitle;

  @NonNull
  public final AppCompatTextView lblTitle;

  @NonNull
  public final LinearLayoutCompat lnlHeader;

  @NonNull
  public final RecyclerView recyclerView;

  // Used only by bind, after every lookup has returned a non-null view.
  private ActivityCategoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView btnBack,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatImageView coverCategory, @NonNull AppCompatImageView iconCategory,
      @NonNull AppCompatTextView lblCategoryInfo, @NonNull AppCompatTextView lblCoverTitle,
      @NonNull AppCompatTextView lblTitle, @NonNull LinearLayoutCompat lnlHeader,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coverCategory = coverCategory;
    this.iconCategory = iconCategory;
    this.lblCategoryInfo = lblCategoryInfo;
    this.lblCoverTitle = lblCoverTitle;
    this.lblTitle = lblTitle;
    this.lnlHeader = lnlHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Inflation always uses attachToRoot false, and attaching is a separate addView call. A non-null
  // parent is needed when attachToParent is true, or that call throws NullPointerException.
  // Passing a parent without attaching still gives the root layout params taken from that parent.
  @NonNull
  public static ActivityCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryDetailsBinding bind(@NonNull View rootView) {
    // Each assignment comes before its lookup, so after a break, id identifies exactly the lookup
    // that returned null.
    int id;
    // The lookups run top to bottom and stop at the first miss. For example, if btnBack and
    // recyclerView are both missing, the exception names btnBack, because it is checked second and
    // recyclerView last.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coverCategory;
      AppCompatImageView coverCategory = ViewBindings.findChildViewById(rootView, id);
      if (coverCategory == null) {
        break missingId;
      }

      id = R.id.iconCategory;
      AppCompatImageView iconCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconCategory == null) {
        break missingId;
      }

      id = R.id.lblCategoryInfo;
      AppCompatTextView lblCategoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblCategoryInfo == null) {
        break missingId;
      }

      id = R.id.lblCoverTitle;
      AppCompatTextView lblCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblCoverTitle == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      AppCompatTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lnlHeader;
      LinearLayoutCompat lnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnlHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // here rather than the missing-ID exception.
      return new ActivityCategoryDetailsBinding((ConstraintLayout) rootView, appBarLayout, btnBack,
          collapsingToolbarLayout, coverCategory, iconCategory, lblCategoryInfo, lblCoverTitle,
          lblTitle, lnlHeader, recyclerView);
    }
    // Reached only after a break. The failing id is converted into its resource name, such as
    // package:id/lblTitle, to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
