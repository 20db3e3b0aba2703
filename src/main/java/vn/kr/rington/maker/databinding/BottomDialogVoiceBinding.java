/*
 * Maps the bottom_dialog_voice layout onto three typed fields: an image view, a RecyclerView and a
 * title label. The root is a ConstraintLayout. inflate builds the tree and passes the root to
 * bind. bind returns a binding only when all three children are found by id, and otherwise throws
 * naming the first one missing.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class BottomDialogVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDone;

  @NonNull
  public final RecyclerView rcvVoices;

  @NonNull
  public final TextView titleVoice;

  /**
   * Reachable only through bind, so the three views passed here have already been checked for
   * null.
   */
  private BottomDialogVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDone, @NonNull RecyclerView rcvVoices,
      @NonNull TextView titleVoice) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rcvVoices = rcvVoices;
    this.titleVoice = titleVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so no container layout params are applied and the root is not attached.
   */
  @NonNull
  public static BottomDialogVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView does that when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_dialog_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btnDone, rcvVoices, titleVoice, and only the first failure is
   * reported.
   */
  @NonNull
  public static BottomDialogVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDone;
      AppCompatImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rcvVoices;
      RecyclerView rcvVoices = ViewBindings.findChildViewById(rootView, id);
      if (rcvVoices == null) {
        break missingId;
      }

      id = R.id.titleVoice;
      TextView titleVoice = ViewBindings.findChildViewById(rootView, id);
      if (titleVoice == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type shows up as a
      // ClassCastException.
      return new BottomDialogVoiceBinding((ConstraintLayout) rootView, btnDone, rcvVoices,
          titleVoice);
    }
    // id still holds the failed lookup. A missing titleVoice gives a message ending in
    // id/titleVoice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
