/*
 * Binds the item_folder_audio_new layout, rooted at a ConstraintLayout, to two image views and two
 * text views. Both inflate methods finish in bind, which finds icNext, nameFolder,
 * numberFileInFolder and thumbnailFolder in that order beneath the root and builds the binding
 * only if all four exist. A missing view ends binding with a NullPointerException that names it,
 * so no field of a returned binding is null.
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

public final class ItemFolderAudioNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icNext;

  @NonNull
  public final AppCompatTextView nameFolder;

  @NonNull
  public final AppCompatTextView numberFileInFolder;

  @NonNull
  public final AppCompatImageView thumbnailFolder;

  /**
   * Reached only from bind, once all four lookups have succeeded.
   */
  private ItemFolderAudioNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icNext, @NonNull AppCompatTextView nameFolder,
      @NonNull AppCompatTextView numberFileInFolder,
      @NonNull AppCompatImageView thumbnailFolder) {
    this.rootView = rootView;
    this.icNext = icNext;
    this.nameFolder = nameFolder;
    this.numberFileInFolder = numberFileInFolder;
    this.thumbnailFolder = thumbnailFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderAudioNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached item with no parent; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderAudioNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; it is told not to attach, so it returns
    // the item root for bind.
    View root = inflater.inflate(R.layout.item_folder_audio_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderAudioNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Every break leaves this block past the return and lands on the error lines; the return is
    // its only normal exit.
    missingId: {
      id = R.id.icNext;
      AppCompatImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.nameFolder;
      AppCompatTextView nameFolder = ViewBindings.findChildViewById(rootView, id);
      if (nameFolder == null) {
        break missingId;
      }

      id = R.id.numberFileInFolder;
      AppCompatTextView numberFileInFolder = ViewBindings.findChildViewById(rootView, id);
      if (numberFileInFolder == null) {
        break missingId;
      }

      id = R.id.thumbnailFolder;
      AppCompatImageView thumbnailFolder = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailFolder == null) {
        break missingId;
      }

      return new ItemFolderAudioNewBinding((ConstraintLayout) rootView, icNext, nameFolder,
          numberFileInFolder, thumbnailFolder);
    }
    // For example, a layout lacking numberFileInFolder yields a message ending in
    // id/numberFileInFolder, and thumbnailFolder is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
