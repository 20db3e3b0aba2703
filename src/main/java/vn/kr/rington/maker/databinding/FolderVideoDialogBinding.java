/*
 * Binds the folder-list dialog layout. inflate builds R.layout.folder_video_dialog, and bind finds
 * the btnClose image and the recyclerView list under the LinearLayoutCompat root before
 * constructing the binding. Callers get both views as final fields. bind throws, naming the
 * missing id, when either is absent, so no binding exists with a null field.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class FolderVideoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  private FolderVideoDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the inflated root. A given parent still supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.folder_video_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderVideoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break here skips the return, so the code below runs only when a lookup failed, with id
    // holding that view's id.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat, or it throws
      // ClassCastException.
      return new FolderVideoDialogBinding((LinearLayoutCompat) rootView, btnClose, recyclerView);
    }
    // If btnClose is present and recyclerView is not, the message ends in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
