/*
 * Wraps the dialog_action_video layout the same way: a FrameLayout root with four text views, a
 * name label and delete, edit-name and share actions. bind checks the four ids in order. It either
 * returns a holder with all four set or throws a NullPointerException naming the first id it could
 * not find.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class DialogActionVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView audioName;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView btnEditName;

  @NonNull
  public final AppCompatTextView btnShare;

  private DialogActionVideoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView audioName, @NonNull AppCompatTextView btnDelete,
      @NonNull AppCompatTextView btnEditName, @NonNull AppCompatTextView btnShare) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.btnDelete = btnDelete;
    this.btnEditName = btnEditName;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout root. Attaching, if asked for,
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_action_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionVideoBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block. id is then still set to the id that failed, and it
    // is turned into a resource name for the exception.
    missingId: {
      id = R.id.audioName;
      AppCompatTextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEditName;
      AppCompatTextView btnEditName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditName == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a FrameLayout.
      return new DialogActionVideoBinding((FrameLayout) rootView, audioName, btnDelete, btnEditName,
          btnShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
