/*
 * Binds the item_folder_audio layout, rooted at a LinearLayoutCompat, to fields for icNext,
 * llThumbnail and nameFolder. Either inflate path ends in bind, which checks those three IDs in
 * that order and throws on the first one absent, so a binding never holds a null view.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemFolderAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icNext;

  /**
   * A FrameLayout container found by ID, not the root; its own children get no fields here.
   */
  @NonNull
  public final FrameLayout llThumbnail;

  @NonNull
  public final AppCompatTextView nameFolder;

  private ItemFolderAudioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icNext, @NonNull FrameLayout llThumbnail,
      @NonNull AppCompatTextView nameFolder) {
    this.rootView = rootView;
    this.icNext = icNext;
    this.llThumbnail = llThumbnail;
    this.nameFolder = nameFolder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root even when a parent is given, which bind
    // relies on.
    View root = inflater.inflate(R.layout.item_folder_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderAudioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.icNext;
      AppCompatImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.llThumbnail;
      FrameLayout llThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (llThumbnail == null) {
        break missingId;
      }

      id = R.id.nameFolder;
      AppCompatTextView nameFolder = ViewBindings.findChildViewById(rootView, id);
      if (nameFolder == null) {
        break missingId;
      }

      // The cast is left until all lookups pass, so a root of another type throws
      // ClassCastException only when every child exists.
      return new ItemFolderAudioBinding((LinearLayoutCompat) rootView, icNext, llThumbnail,
          nameFolder);
    }
    // id still holds the failed lookup, e.g. R.id.llThumbnail if icNext was found but llThumbnail
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
