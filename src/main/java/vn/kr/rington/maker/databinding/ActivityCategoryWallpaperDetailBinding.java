/*
 * Binds the category wallpaper detail screen, a LinearLayoutCompat root holding a RecyclerView and
 * an included toolbar. bind looks up both by ID, wraps the toolbar in its own nested binding and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityCategoryWallpaperDetailBinding implements ViewBinding {
  // The root of this layout is a LinearLayoutCompat, and getRoot() returns it with that type.
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  // A nested binding for the included toolbar, not the raw view.
  @NonNull
  public final LayoutToolbarWallpaperBinding toolBar;

  private ActivityCategoryWallpaperDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarWallpaperBinding toolBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_wallpaper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryWallpaperDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the code after the labeled block can report which ID was
    // missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Built only after the include is found, so a missing toolBar is reported before any nested
      // lookup runs.
      LayoutToolbarWallpaperBinding binding_toolBar = LayoutToolbarWallpaperBinding.bind(toolBar);

      // The cast requires the root to be a LinearLayoutCompat, otherwise ClassCastException is
      // thrown.
      return new ActivityCategoryWallpaperDetailBinding((LinearLayoutCompat) rootView, recyclerView,
          binding_toolBar);
    }
    // Reached only through a break. getResourceName turns the failed id into a name such as
    // package:id/toolBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
