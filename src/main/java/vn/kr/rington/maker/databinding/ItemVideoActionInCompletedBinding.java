/*
 * Binds item_video_action_in_completed, a LinearLayoutCompat row of five text-view buttons: share,
 * compressor, converter, cutter and to-audio. Inflation goes through bind, which looks up the five
 * buttons in a fixed order, stops at the first missing one, and then treats the root itself as
 * llVideoAction. llVideoAction and the private rootView field end up as the same object, so
 * changes made through either, such as visibility, apply to the whole row.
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

public final class ItemVideoActionInCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView btnVideoCompressor;

  @NonNull
  public final AppCompatTextView btnVideoConverter;

  @NonNull
  public final AppCompatTextView btnVideoCutter;

  @NonNull
  public final AppCompatTextView btnVideoToAudio;

  /**
   * Not a separate child: bind assigns the root view here, so this field and getRoot() return the
   * same LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat llVideoAction;

  private ItemVideoActionInCompletedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnShare, @NonNull AppCompatTextView btnVideoCompressor,
      @NonNull AppCompatTextView btnVideoConverter, @NonNull AppCompatTextView btnVideoCutter,
      @NonNull AppCompatTextView btnVideoToAudio, @NonNull LinearLayoutCompat llVideoAction) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnVideoCompressor = btnVideoCompressor;
    this.btnVideoConverter = btnVideoConverter;
    this.btnVideoCutter = btnVideoCutter;
    this.btnVideoToAudio = btnVideoToAudio;
    this.llVideoAction = llVideoAction;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoActionInCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoActionInCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_action_in_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoActionInCompletedBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnShare, btnVideoCompressor, btnVideoConverter, btnVideoCutter,
    // btnVideoToAudio. If both btnShare and btnVideoCutter were missing, only btnShare would be
    // reported, since the block exits at the first null.
    missingId: {
      id = R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnVideoCompressor;
      AppCompatTextView btnVideoCompressor = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCompressor == null) {
        break missingId;
      }

      id = R.id.btnVideoConverter;
      AppCompatTextView btnVideoConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoConverter == null) {
        break missingId;
      }

      id = R.id.btnVideoCutter;
      AppCompatTextView btnVideoCutter = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCutter == null) {
        break missingId;
      }

      id = R.id.btnVideoToAudio;
      AppCompatTextView btnVideoToAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoToAudio == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // children and their descendants. A root of another type fails here with ClassCastException.
      LinearLayoutCompat llVideoAction = (LinearLayoutCompat) rootView;

      return new ItemVideoActionInCompletedBinding((LinearLayoutCompat) rootView, btnShare,
          btnVideoCompressor, btnVideoConverter, btnVideoCutter, btnVideoToAudio, llVideoAction);
    }
    // Reached only through a break, so id always names the one button that failed, never one
    // checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
