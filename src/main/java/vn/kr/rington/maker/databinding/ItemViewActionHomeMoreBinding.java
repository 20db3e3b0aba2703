/*
 * Holds typed references for item_view_action_home_more, a LinearLayoutCompat root with two text
 * buttons and two LinearLayout containers. One of those containers has the id rootView, so the
 * layout root itself is kept in a field named root. The inflate overloads create the layout and
 * pass it to bind. bind finds all four children by id and throws a NullPointerException naming the
 * first one it cannot find.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemViewActionHomeMoreBinding implements ViewBinding {
  /**
   * Holds the layout root. This differs from the public rootView field, which is a child container
   * whose id happens to be rootView.
   */
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView btnSeeAll;

  @NonNull
  public final AppCompatTextView btnSeeAllVideo;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootViewVideo;

  private ItemViewActionHomeMoreBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatTextView btnSeeAll, @NonNull AppCompatTextView btnSeeAllVideo,
      @NonNull LinearLayout rootView, @NonNull LinearLayout rootViewVideo) {
    this.root = root;
    this.btnSeeAll = btnSeeAll;
    this.btnSeeAllVideo = btnSeeAllVideo;
    this.rootView = rootView;
    this.rootViewVideo = rootViewVideo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns root, the LinearLayoutCompat passed to bind, and not the child exposed as rootView.
    return root;
  }

  @NonNull
  public static ItemViewActionHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewActionHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns this item's root rather than the parent; the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_view_action_home_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewActionHomeMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first missing view, whose id is kept for the
      // message.
      id = R.id.btnSeeAll;
      AppCompatTextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.btnSeeAllVideo;
      AppCompatTextView btnSeeAllVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllVideo == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local is named rootView_ because the parameter rootView is still needed. It is the
      // search root for the next lookup, the cast and the error message.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.rootViewVideo;
      LinearLayout rootViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (rootViewVideo == null) {
        break missingId;
      }

      // The parameter, cast to LinearLayoutCompat, becomes the root field, and the child found
      // under R.id.rootView becomes the public rootView field.
      return new ItemViewActionHomeMoreBinding((LinearLayoutCompat) rootView, btnSeeAll,
          btnSeeAllVideo, rootView_, rootViewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
