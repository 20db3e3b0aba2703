/*
 * Binds the item_multiple_video_to_mp3 layout: a ConstraintLayout root with six required
 * descendants, among them a CardView and a SquaredImageView from the common utilities package.
 * inflate creates the view tree, and bind looks up each descendant by id and fails fast if one is
 * absent, so a constructed binding always has every field set. Instances hold nothing beyond these
 * final references.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.common.utils.SquaredImageView;
import vn.kr.rington.maker.R;

public final class ItemMultipleVideoToMp3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView icNext;

  @NonNull
  public final CardView llThumbnail;

  @NonNull
  public final AppCompatTextView nameFolder;

  @NonNull
  public final SquaredImageView thumbnailFolder;

  @NonNull
  public final AppCompatTextView txtExportExtension;

  private ItemMultipleVideoToMp3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView icNext,
      @NonNull CardView llThumbnail, @NonNull AppCompatTextView nameFolder,
      @NonNull SquaredImageView thumbnailFolder, @NonNull AppCompatTextView txtExportExtension) {
    this.rootView = rootView;
    this.content = content;
    this.icNext = icNext;
    this.llThumbnail = llThumbnail;
    this.nameFolder = nameFolder;
    this.thumbnailFolder = thumbnailFolder;
    this.txtExportExtension = txtExportExtension;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleVideoToMp3Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleVideoToMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent only provides layout parameters, and attaching
    // is done afterwards by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_multiple_video_to_mp3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleVideoToMp3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order content, icNext, llThumbnail, nameFolder, thumbnailFolder,
    // txtExportExtension. The first null breaks out, so later ones are skipped.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icNext;
      AppCompatImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.llThumbnail;
      CardView llThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (llThumbnail == null) {
        break missingId;
      }

      id = R.id.nameFolder;
      AppCompatTextView nameFolder = ViewBindings.findChildViewById(rootView, id);
      if (nameFolder == null) {
        break missingId;
      }

      id = R.id.thumbnailFolder;
      // findChildViewById is generic over its return type, so a view with this id that is not a
      // SquaredImageView fails here with a ClassCastException rather than being reported as
      // missing.
      SquaredImageView thumbnailFolder = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailFolder == null) {
        break missingId;
      }

      id = R.id.txtExportExtension;
      AppCompatTextView txtExportExtension = ViewBindings.findChildViewById(rootView, id);
      if (txtExportExtension == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a ConstraintLayout; any other
      // type throws a ClassCastException.
      return new ItemMultipleVideoToMp3Binding((ConstraintLayout) rootView, content, icNext,
          llThumbnail, nameFolder, thumbnailFolder, txtExportExtension);
    }
    // Example: with content and icNext found but llThumbnail absent, id still holds
    // R.id.llThumbnail, so the NullPointerException message names that id and no later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
