/*
 * Binds the converting-screen layout, whose root is a LinearLayoutCompat, to typed references for
 * five child views. inflate inflates the layout without attaching it, adds it to the parent only
 * on request, and passes the root to bind. bind checks btnBack, btnResult, recyclerView, title and
 * toolBar in that order and throws naming the first id that is absent. toolBar is held as a plain
 * ConstraintLayout rather than a nested binding, so its children are not exposed here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ActivityConvertingBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; the cast in bind fixes its type as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatButton btnResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout toolBar;

  /**
   * Private, so an instance only ever comes from bind after all five lookups have succeeded.
   */
  private ActivityConvertingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatButton btnResult,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnResult = btnResult;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvertingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvertingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the layout's own root, not the parent, comes back and can be bound;
    // attaching follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_converting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvertingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block to the error code below; a complete set of views
    // returns from inside it.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnResult;
      AppCompatButton btnResult = ViewBindings.findChildViewById(rootView, id);
      if (btnResult == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a LinearLayoutCompat.
      return new ActivityConvertingBinding((LinearLayoutCompat) rootView, btnBack, btnResult,
          recyclerView, title, toolBar);
    }
    // For example, if title is absent, btnBack, btnResult and recyclerView have already been found
    // but are dropped, the message names title's resource, and toolBar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
