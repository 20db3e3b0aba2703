/*
 * Binds the home tool layout R.layout.item_ringtone_maker_home_new, exposing seven btn views,
 * three container layouts and a title as typed fields. inflate builds the view and passes its root
 * to bind. bind looks up all eleven children in declaration order and stops at the first absent
 * one with an exception naming it. The fields mix LinearLayout, FrameLayout, ConstraintLayout and
 * LinearLayoutCompat, so each field's type must match the class the layout declares for that ID,
 * or the typed assignment in bind fails with ClassCastException.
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

public final class ItemRingtoneMakerHomeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAudioConverter;

  /**
   * btnCutter and btnVocalRemover are FrameLayouts, while the other btn fields are LinearLayouts.
   * Code that handles all of them together can only share a common type such as ViewGroup.
   */
  @NonNull
  public final FrameLayout btnCutter;

  @NonNull
  public final LinearLayout btnMerge;

  @NonNull
  public final LinearLayout btnMix;

  @NonNull
  public final LinearLayout btnRecorder;

  @NonNull
  public final FrameLayout btnVocalRemover;

  @NonNull
  public final LinearLayout btnVoiceChanger;

  /**
   * llTool is a ConstraintLayout found by ID inside the root ConstraintLayout; llTool1 and llTool2
   * are LinearLayoutCompat.
   */
  @NonNull
  public final ConstraintLayout llTool;

  @NonNull
  public final LinearLayoutCompat llTool1;

  @NonNull
  public final LinearLayoutCompat llTool2;

  @NonNull
  public final AppCompatTextView title;

  private ItemRingtoneMakerHomeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAudioConverter, @NonNull FrameLayout btnCutter,
      @NonNull LinearLayout btnMerge, @NonNull LinearLayout btnMix,
      @NonNull LinearLayout btnRecorder, @NonNull FrameLayout btnVocalRemover,
      @NonNull LinearLayout btnVoiceChanger, @NonNull ConstraintLayout llTool,
      @NonNull LinearLayoutCompat llTool1, @NonNull LinearLayoutCompat llTool2,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnAudioConverter = btnAudioConverter;
    this.btnCutter = btnCutter;
    this.btnMerge = btnMerge;
    this.btnMix = btnMix;
    this.btnRecorder = btnRecorder;
    this.btnVocalRemover = btnVocalRemover;
    this.btnVoiceChanger = btnVoiceChanger;
    this.llTool = llTool;
    this.llTool1 = llTool1;
    this.llTool2 = llTool2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingtoneMakerHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingtoneMakerHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is attached by addView below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ringtone_maker_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingtoneMakerHomeNewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the error path can name whichever of the eleven
    // views was missing. Example: if btnMix is absent, btnAudioConverter, btnCutter and btnMerge
    // are found first, then the break leaves id as R.id.btnMix.
    missingId: {
      id = R.id.btnAudioConverter;
      LinearLayout btnAudioConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioConverter == null) {
        break missingId;
      }

      id = R.id.btnCutter;
      FrameLayout btnCutter = ViewBindings.findChildViewById(rootView, id);
      if (btnCutter == null) {
        break missingId;
      }

      id = R.id.btnMerge;
      LinearLayout btnMerge = ViewBindings.findChildViewById(rootView, id);
      if (btnMerge == null) {
        break missingId;
      }

      id = R.id.btnMix;
      LinearLayout btnMix = ViewBindings.findChildViewById(rootView, id);
      if (btnMix == null) {
        break missingId;
      }

      id = R.id.btnRecorder;
      LinearLayout btnRecorder = ViewBindings.findChildViewById(rootView, id);
      if (btnRecorder == null) {
        break missingId;
      }

      id = R.id.btnVocalRemover;
      FrameLayout btnVocalRemover = ViewBindings.findChildViewById(rootView, id);
      if (btnVocalRemover == null) {
        break missingId;
      }

      id = R.id.btnVoiceChanger;
      LinearLayout btnVoiceChanger = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceChanger == null) {
        break missingId;
      }

      id = R.id.llTool;
      ConstraintLayout llTool = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // btnMerge and btnMix, would still compile but bind the wrong views.
      return new ItemRingtoneMakerHomeNewBinding((ConstraintLayout) rootView, btnAudioConverter,
          btnCutter, btnMerge, btnMix, btnRecorder, btnVocalRemover, btnVoiceChanger, llTool,
          llTool1, llTool2, title);
    }
    // This is reached only by break; getResourceName gives the readable ID name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
