/*
 * Binds the views of the activity_super20k_pro layout into typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, which resolves each child by id in
 * a fixed order and only then calls the private constructor, so no partly filled binding is
 * returned. The root view doubles as containerState, which makes getRoot() and containerState the
 * same StateFrameLayout.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.view.StateFrameLayout;

public final class ActivitySuper20kProBinding implements ViewBinding {
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView txPrice;

  private ActivitySuper20kProBinding(@NonNull StateFrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatButton btnSubscribe,
      @NonNull StateFrameLayout containerState, @NonNull LinearLayoutCompat llContent,
      @NonNull AppCompatTextView note, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView title2, @NonNull AppCompatTextView txPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubscribe = btnSubscribe;
    this.containerState = containerState;
    this.llContent = llContent;
    this.note = note;
    this.title = title;
    this.title2 = title2;
    this.txPrice = txPrice;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuper20kProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuper20kProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching happens below, because the inflater would otherwise
    // return the parent and bind would search the wrong root.
    View root = inflater.inflate(R.layout.activity_super20k_pro, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuper20kProBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, and id still holds
    // the id that failed, so the error names the first missing view in lookup order.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast rather than looked up; a root that is not a
      // StateFrameLayout throws ClassCastException here, after btnClose and btnSubscribe were
      // already found.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.txPrice;
      AppCompatTextView txPrice = ViewBindings.findChildViewById(rootView, id);
      if (txPrice == null) {
        break missingId;
      }

      return new ActivitySuper20kProBinding((StateFrameLayout) rootView, btnClose, btnSubscribe,
          containerState, llContent, note, title, title2, txPrice);
    }
    // getResourceName turns the int id into its full resource name, which ends in id/txPrice when
    // the txPrice lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
