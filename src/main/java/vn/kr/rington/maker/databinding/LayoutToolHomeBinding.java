/*
 * Wraps the layout_tool_home layout in an object whose public final fields give typed access to
 * its thirteen child views, with a LinearLayoutCompat as the root. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated root to bind. Both
 * paths end in bind, which looks up each child by id and calls the private constructor only when
 * every one was found. A missing child stops the lookups and raises an exception naming that id,
 * so an instance never holds an absent view.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class LayoutToolHomeBinding implements ViewBinding {
  /**
   * Held as the layout's own root type so getRoot can return a LinearLayoutCompat and callers need
   * no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout btnConvert;

  @NonNull
  public final FrameLayout btnCutter;

  @NonNull
  public final FrameLayout btnMerge;

  @NonNull
  public final FrameLayout btnMix;

  @NonNull
  public final FrameLayout btnRecorder;

  @NonNull
  public final AppCompatTextView btnSeeAll;

  @NonNull
  public final AppCompatTextView btnSeeAllWallpaper;

  @NonNull
  public final FrameLayout btnTextToAudio;

  @NonNull
  public final FrameLayout btnVocalRemover;

  @NonNull
  public final FrameLayout btnVoiceChanger;

  @NonNull
  public final FrameLayout llTitleWallpaper;

  @NonNull
  public final RecyclerView recyclerHome;

  @NonNull
  public final RecyclerView recyclerWallpaper;

  /**
   * Private so bind is the only way to build an instance. Most arguments share the type
   * FrameLayout, so the compiler cannot catch two of them swapped in the call inside bind.
   */
  private LayoutToolHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout btnConvert, @NonNull FrameLayout btnCutter,
      @NonNull FrameLayout btnMerge, @NonNull FrameLayout btnMix,
      @NonNull FrameLayout btnRecorder, @NonNull AppCompatTextView btnSeeAll,
      @NonNull AppCompatTextView btnSeeAllWallpaper, @NonNull FrameLayout btnTextToAudio,
      @NonNull FrameLayout btnVocalRemover, @NonNull FrameLayout btnVoiceChanger,
      @NonNull FrameLayout llTitleWallpaper, @NonNull RecyclerView recyclerHome,
      @NonNull RecyclerView recyclerWallpaper) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.btnCutter = btnCutter;
    this.btnMerge = btnMerge;
    this.btnMix = btnMix;
    this.btnRecorder = btnRecorder;
    this.btnSeeAll = btnSeeAll;
    this.btnSeeAllWallpaper = btnSeeAllWallpaper;
    this.btnTextToAudio = btnTextToAudio;
    this.btnVocalRemover = btnVocalRemover;
    this.btnVoiceChanger = btnVoiceChanger;
    this.llTitleWallpaper = llTitleWallpaper;
    this.recyclerHome = recyclerHome;
    this.recyclerWallpaper = recyclerWallpaper;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it to
    // one.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static LayoutToolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it. Attach stays
    // false because LayoutInflater would otherwise return the parent rather than the inflated
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.layout_tool_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // holding exactly that view's id, and only the first missing view in this order is reported.
    // For example, if btnSeeAll is absent, the block exits with id equal to R.id.btnSeeAll and the
    // seven views after it are never searched.
    missingId: {
      id = R.id.btnConvert;
      FrameLayout btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.btnCutter;
      FrameLayout btnCutter = ViewBindings.findChildViewById(rootView, id);
      if (btnCutter == null) {
        break missingId;
      }

      id = R.id.btnMerge;
      FrameLayout btnMerge = ViewBindings.findChildViewById(rootView, id);
      if (btnMerge == null) {
        break missingId;
      }

      id = R.id.btnMix;
      FrameLayout btnMix = ViewBindings.findChildViewById(rootView, id);
      if (btnMix == null) {
        break missingId;
      }

      id = R.id.btnRecorder;
      FrameLayout btnRecorder = ViewBindings.findChildViewById(rootView, id);
      if (btnRecorder == null) {
        break missingId;
      }

      id = R.id.btnSeeAll;
      AppCompatTextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.btnSeeAllWallpaper;
      AppCompatTextView btnSeeAllWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllWallpaper == null) {
        break missingId;
      }

      id = R.id.btnTextToAudio;
      FrameLayout btnTextToAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnTextToAudio == null) {
        break missingId;
      }

      id = R.id.btnVocalRemover;
      FrameLayout btnVocalRemover = ViewBindings.findChildViewById(rootView, id);
      if (btnVocalRemover == null) {
        break missingId;
      }

      id = R.id.btnVoiceChanger;
      FrameLayout btnVoiceChanger = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceChanger == null) {
        break missingId;
      }

      id = R.id.llTitleWallpaper;
      FrameLayout llTitleWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (llTitleWallpaper == null) {
        break missingId;
      }

      id = R.id.recyclerHome;
      RecyclerView recyclerHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHome == null) {
        break missingId;
      }

      id = R.id.recyclerWallpaper;
      RecyclerView recyclerWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWallpaper == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every field of the new binding is non-null.
      return new LayoutToolHomeBinding((LinearLayoutCompat) rootView, btnConvert, btnCutter,
          btnMerge, btnMix, btnRecorder, btnSeeAll, btnSeeAllWallpaper, btnTextToAudio,
          btnVocalRemover, btnVoiceChanger, llTitleWallpaper, recyclerHome, recyclerWallpaper);
    }
    // Runs only after a break. getResourceName turns the numeric id into its resource name so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
