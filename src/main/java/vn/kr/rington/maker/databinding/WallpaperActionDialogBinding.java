/*
 * Binds the wallpaper action dialog layout, whose root is a LinearLayoutCompat holding six
 * AppCompatTextView buttons. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds each button by id in field order and throws a NullPointerException naming the first
 * one that is missing. Callers reach the buttons through the public fields and add the tree to the
 * screen via getRoot().
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class WallpaperActionDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to that class before storing it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final AppCompatTextView btnDownloadWallpaper;

  @NonNull
  public final AppCompatTextView btnDownloadWallpaper4K;

  @NonNull
  public final AppCompatTextView btnSetToHome;

  @NonNull
  public final AppCompatTextView btnSetToHomeAndLock;

  @NonNull
  public final AppCompatTextView btnSetToLock;

  private WallpaperActionDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnClose, @NonNull AppCompatTextView btnDownloadWallpaper,
      @NonNull AppCompatTextView btnDownloadWallpaper4K, @NonNull AppCompatTextView btnSetToHome,
      @NonNull AppCompatTextView btnSetToHomeAndLock, @NonNull AppCompatTextView btnSetToLock) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDownloadWallpaper = btnDownloadWallpaper;
    this.btnDownloadWallpaper4K = btnDownloadWallpaper4K;
    this.btnSetToHome = btnSetToHome;
    this.btnSetToHomeAndLock = btnSetToHomeAndLock;
    this.btnSetToLock = btnSetToLock;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, and its layout_* attributes do not become layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater. If it is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.wallpaper_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperActionDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Buttons are checked in field order, and id tracks the current one for the error path after
      // the block.
      id = R.id.btnClose;
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDownloadWallpaper;
      AppCompatTextView btnDownloadWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadWallpaper == null) {
        break missingId;
      }

      id = R.id.btnDownloadWallpaper4K;
      AppCompatTextView btnDownloadWallpaper4K = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadWallpaper4K == null) {
        break missingId;
      }

      id = R.id.btnSetToHome;
      AppCompatTextView btnSetToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnSetToHome == null) {
        break missingId;
      }

      id = R.id.btnSetToHomeAndLock;
      AppCompatTextView btnSetToHomeAndLock = ViewBindings.findChildViewById(rootView, id);
      if (btnSetToHomeAndLock == null) {
        break missingId;
      }

      id = R.id.btnSetToLock;
      AppCompatTextView btnSetToLock = ViewBindings.findChildViewById(rootView, id);
      if (btnSetToLock == null) {
        break missingId;
      }

      // The root cast runs only after all six buttons are found. A root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new WallpaperActionDialogBinding((LinearLayoutCompat) rootView, btnClose,
          btnDownloadWallpaper, btnDownloadWallpaper4K, btnSetToHome, btnSetToHomeAndLock,
          btnSetToLock);
    }
    // For example, if btnSetToHome is absent, the first three lookups succeed and the message
    // names btnSetToHome's resource, even if later buttons are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
