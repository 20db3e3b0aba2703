/*
 * Maps the bottom_dialog_selected_audio layout onto three typed fields: an image view, a label and
 * a RecyclerView. The root is a ConstraintLayout. inflate creates the hierarchy and hands it to
 * bind. bind either returns a binding with all three views found, or throws naming the first
 * missing id.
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

public final class BottomDialogSelectedAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDone;

  @NonNull
  public final TextView lblTitleSelect;

  @NonNull
  public final RecyclerView rcvSelectedAudios;

  /**
   * Reached only from bind, which has already checked each argument, so these references are never
   * null.
   */
  private BottomDialogSelectedAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDone, @NonNull TextView lblTitleSelect,
      @NonNull RecyclerView rcvSelectedAudios) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.lblTitleSelect = lblTitleSelect;
    this.rcvSelectedAudios = rcvSelectedAudios;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays detached.
   */
  @NonNull
  public static BottomDialogSelectedAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogSelectedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, even when a parent is given. Attaching is done by the
    // addView call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_dialog_selected_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order btnDone, lblTitleSelect, rcvSelectedAudios. That order decides
   * which id is named when more than one is absent.
   */
  @NonNull
  public static BottomDialogSelectedAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDone;
      AppCompatImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.lblTitleSelect;
      TextView lblTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleSelect == null) {
        break missingId;
      }

      id = R.id.rcvSelectedAudios;
      RecyclerView rcvSelectedAudios = ViewBindings.findChildViewById(rootView, id);
      if (rcvSelectedAudios == null) {
        break missingId;
      }

      // Casting the root comes last, so a wrong root type surfaces as a ClassCastException only
      // when every child exists.
      return new BottomDialogSelectedAudioBinding((ConstraintLayout) rootView, btnDone,
          lblTitleSelect, rcvSelectedAudios);
    }
    // getResourceName turns the failing id into its package:type/entry form. A missing
    // rcvSelectedAudios therefore yields a message ending in id/rcvSelectedAudios.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
