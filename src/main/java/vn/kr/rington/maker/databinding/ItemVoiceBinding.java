/*
 * Holds typed references to the views of the item_voice layout, so callers reach the check icon
 * and two text views without repeated lookups. The inflate overloads build the view tree and pass
 * it to bind. bind resolves each required child by id and either returns a filled binding or
 * throws, naming the first id it could not find. All fields are final and set once in the private
 * constructor.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconCheck;

  @NonNull
  public final AppCompatTextView nameFlag;

  @NonNull
  public final AppCompatTextView requiresInternet;

  /**
   * Same ConstraintLayout object that getRoot returns, because bind casts the one root view for
   * both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconCheck, @NonNull AppCompatTextView nameFlag,
      @NonNull AppCompatTextView requiresInternet, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.iconCheck = iconCheck;
    this.nameFlag = nameFlag;
    this.requiresInternet = requiresInternet;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attach false still applies parent's layout params while deferring
   * the add. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if iconCheck is found but nameFlag is not, the message names nameFlag.
    missingId: {
      id = R.id.iconCheck;
      AppCompatImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.nameFlag;
      AppCompatTextView nameFlag = ViewBindings.findChildViewById(rootView, id);
      if (nameFlag == null) {
        break missingId;
      }

      id = R.id.requiresInternet;
      AppCompatTextView requiresInternet = ViewBindings.findChildViewById(rootView, id);
      if (requiresInternet == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemVoiceBinding((ConstraintLayout) rootView, iconCheck, nameFlag,
          requiresInternet, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
