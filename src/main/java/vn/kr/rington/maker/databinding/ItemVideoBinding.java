/*
 * Binds item_video, a LinearLayoutCompat root holding a checkbox icon, a SquaredImageView photo
 * and two labels for the file name and the time. Both inflate paths finish in bind, which requires
 * all four children and names the first one it cannot find. The view references are final and set
 * once in the private constructor, so a binding always describes one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.common.utils.SquaredImageView;
import vn.kr.rington.maker.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView iconCheckbox;

  /**
   * Typed as SquaredImageView, so the layout's view with this id must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SquaredImageView imgPhoto;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvTimeVideo;

  private ItemVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconCheckbox, @NonNull SquaredImageView imgPhoto,
      @NonNull AppCompatTextView tvFileName, @NonNull AppCompatTextView tvTimeVideo) {
    this.rootView = rootView;
    this.iconCheckbox = iconCheckbox;
    this.imgPhoto = imgPhoto;
    this.tvFileName = tvFileName;
    this.tvTimeVideo = tvTimeVideo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the returned root is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconCheckbox;
      AppCompatImageView iconCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckbox == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      SquaredImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvTimeVideo;
      AppCompatTextView tvTimeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeVideo == null) {
        break missingId;
      }

      return new ItemVideoBinding((LinearLayoutCompat) rootView, iconCheckbox, imgPhoto, tvFileName,
          tvTimeVideo);
    }
    // Runs only when a break left the block. For example, with tvFileName absent, id is
    // R.id.tvFileName: the two earlier lookups already succeeded and the later one for tvTimeVideo
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
