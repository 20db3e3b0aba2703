/*
 * Gives typed access to the views of item_video_maker_home, a ConstraintLayout root. It exposes
 * eleven children: six LinearLayout buttons, one FrameLayout button, three tool containers and a
 * title text. Callers get an instance from either inflate overload, which creates the layout and
 * passes its root to bind, or from bind on a view they inflated themselves. bind checks the
 * children one by one in declaration order and stops at the first missing id with a
 * NullPointerException. A returned binding therefore always has all eleven fields set.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ItemVideoMakerHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAudioConverter;

  @NonNull
  public final LinearLayout btnSpeedVideo;

  @NonNull
  public final LinearLayout btnVideoCompressor;

  @NonNull
  public final LinearLayout btnVideoConverter;

  @NonNull
  public final LinearLayout btnVideoCutter;

  @NonNull
  public final LinearLayout btnVideoMerger;

  @NonNull
  public final FrameLayout btnVideoToMp3;

  @NonNull
  public final LinearLayout llTool;

  @NonNull
  public final LinearLayoutCompat llTool1;

  @NonNull
  public final LinearLayoutCompat llTool2;

  @NonNull
  public final AppCompatTextView title2;

  private ItemVideoMakerHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAudioConverter, @NonNull LinearLayout btnSpeedVideo,
      @NonNull LinearLayout btnVideoCompressor, @NonNull LinearLayout btnVideoConverter,
      @NonNull LinearLayout btnVideoCutter, @NonNull LinearLayout btnVideoMerger,
      @NonNull FrameLayout btnVideoToMp3, @NonNull LinearLayout llTool,
      @NonNull LinearLayoutCompat llTool1, @NonNull LinearLayoutCompat llTool2,
      @NonNull AppCompatTextView title2) {
    this.rootView = rootView;
    this.btnAudioConverter = btnAudioConverter;
    this.btnSpeedVideo = btnSpeedVideo;
    this.btnVideoCompressor = btnVideoCompressor;
    this.btnVideoConverter = btnVideoConverter;
    this.btnVideoCutter = btnVideoCutter;
    this.btnVideoMerger = btnVideoMerger;
    this.btnVideoToMp3 = btnVideoToMp3;
    this.llTool = llTool;
    this.llTool1 = llTool1;
    this.llTool2 = llTool2;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMakerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the item is returned detached. Its root layout_
    // attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMakerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root's layout_ attributes while attach stays false.
    // This way root is the inflated item itself, which bind casts and searches.
    View root = inflater.inflate(R.layout.item_video_maker_home, parent, false);
    if (attachToParent) {
      // Adding by hand after inflation gives the same tree as attaching during inflate, but keeps
      // the reference needed by bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMakerHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Eleven lookups run in this order. If, for example, btnVideoCutter and title2 are both
      // absent, the fifth check breaks first and only btnVideoCutter appears in the error.
      id = R.id.btnAudioConverter;
      LinearLayout btnAudioConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioConverter == null) {
        break missingId;
      }

      id = R.id.btnSpeedVideo;
      LinearLayout btnSpeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedVideo == null) {
        break missingId;
      }

      id = R.id.btnVideoCompressor;
      LinearLayout btnVideoCompressor = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCompressor == null) {
        break missingId;
      }

      id = R.id.btnVideoConverter;
      LinearLayout btnVideoConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoConverter == null) {
        break missingId;
      }

      id = R.id.btnVideoCutter;
      LinearLayout btnVideoCutter = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCutter == null) {
        break missingId;
      }

      id = R.id.btnVideoMerger;
      LinearLayout btnVideoMerger = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoMerger == null) {
        break missingId;
      }

      id = R.id.btnVideoToMp3;
      // The generic return type is inferred from the variable, so this id must resolve to a
      // FrameLayout. A view of another class under it throws ClassCastException rather than being
      // reported as missing.
      FrameLayout btnVideoToMp3 = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoToMp3 == null) {
        break missingId;
      }

      id = R.id.llTool;
      // llTool is a plain LinearLayout while llTool1 and llTool2 are LinearLayoutCompat. Each
      // variable type must match the class declared in the layout for the assignment to succeed.
      LinearLayout llTool = ViewBindings.findChildViewById(rootView, id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.llTool1;
      LinearLayoutCompat llTool1 = ViewBindings.findChildViewById(rootView, id);
      if (llTool1 == null) {
        break missingId;
      }

      id = R.id.llTool2;
      LinearLayoutCompat llTool2 = ViewBindings.findChildViewById(rootView, id);
      if (llTool2 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded, so each constructor argument is non-null. The cast
      // requires the root passed to bind to be a ConstraintLayout.
      return new ItemVideoMakerHomeBinding((ConstraintLayout) rootView, btnAudioConverter,
          btnSpeedVideo, btnVideoCompressor, btnVideoConverter, btnVideoCutter, btnVideoMerger,
          btnVideoToMp3, llTool, llTool1, llTool2, title2);
    }
    // id still holds the constant assigned just before the failed lookup, and getResourceName
    // turns it into a package:id/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
