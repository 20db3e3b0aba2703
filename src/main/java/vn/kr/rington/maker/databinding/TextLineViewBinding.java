/*
 * Binds text_line_view into a caller's parent. inflate attaches the layout's views to the parent
 * and binds the parent, which bind then searches for the single textLineView child. getRoot
 * therefore returns the parent. A missing child throws a NullPointerException naming its resource
 * id.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.kr.rington.maker.R;

public final class TextLineViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView textLineView;

  private TextLineViewBinding(@NonNull View rootView, @NonNull AppCompatTextView textLineView) {
    this.rootView = rootView;
    this.textLineView = textLineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent; they are then found by searching under parent.
    inflater.inflate(R.layout.text_line_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TextLineViewBinding bind(@NonNull View rootView) {
    // With only one required child, the missing-view check is done inline, without the labelled
    // block that the other bind methods use.
    int id = R.id.textLineView;
    AppCompatTextView textLineView = ViewBindings.findChildViewById(rootView, id);
    if (textLineView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TextLineViewBinding(rootView, textLineView);
  }
}
