/*
 * Binds the action line layout's four child views (an arrow icon, two side views and a text view)
 * to typed fields, so callers reach them without repeated lookups. Unlike the other bindings here,
 * inflate adds the layout directly into the given parent and then binds that parent. The parent
 * therefore becomes the root, and every child lookup runs inside it.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.kr.rington.maker.R;

public final class ActionLineViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final AppCompatTextView textActionView;

  private ActionLineViewBinding(@NonNull View rootView, @NonNull AppCompatImageView iconArrow,
      @NonNull View leftView, @NonNull View rightView, @NonNull AppCompatTextView textActionView) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.leftView = leftView;
    this.rightView = rightView;
    this.textActionView = textActionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it and then used as the
    // binding root. A null parent fails here with the message "parent" instead of later inside the
    // inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.action_line_view, parent);
    return ActionLineViewBinding.bind(parent);
  }

  /**
   * Resolves the children by id in the order shown, and the first one not found stops the search.
   * If several are absent, only the earliest is named in the exception.
   */
  @NonNull
  public static ActionLineViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iconArrow;
      AppCompatImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.leftView;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.textActionView;
      AppCompatTextView textActionView = ViewBindings.findChildViewById(rootView, id);
      if (textActionView == null) {
        break missingId;
      }

      return new ActionLineViewBinding(rootView, iconArrow, leftView, rightView, textActionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
