/*
 * Binds the item_category_wallpaper layout to a count text view, a CircleImageView and a name text
 * view under a ConstraintLayout root. inflate creates the tree and forwards the root to bind. bind
 * finds the three children by id and builds the binding, or throws naming the first id it could
 * not find.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.kr.rington.maker.R;

public final class ItemCategoryWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Private, so instances only come from bind with all three views present.
   */
  private ItemCategoryWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView count, @NonNull CircleImageView imageView,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.count = count;
    this.imageView = imageView;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attaching happens below via addView, and only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryWallpaperBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // With three lookups, the reported id is whichever of count, imageView and name is the first
    // to come back null. For example, if only name is absent, id ends as R.id.name.
    missingId: {
      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.imageView;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All three children were found. The root must also be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ItemCategoryWallpaperBinding((ConstraintLayout) rootView, count, imageView, name);
    }
    // The id left over from the failed step is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
