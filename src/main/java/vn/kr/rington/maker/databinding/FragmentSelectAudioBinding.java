/*
 * Wraps the fragment_select_audio layout, whose root is a StateFrameLayout, in an object holding a
 * previous-folder row, its image, a RecyclerView and a filter text. inflate builds the view tree
 * and passes the root to bind. bind finds each child by id and throws a NullPointerException
 * naming the first one missing. containerState is the root itself rather than a child, so it and
 * getRoot give the same view.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.view.StateFrameLayout;

public final class FragmentSelectAudioBinding implements ViewBinding {
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final ConstraintLayout btnPrevious;

  /**
   * This is the same instance as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final AppCompatImageView imgFolderPrevious;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView txtFilter;

  private FragmentSelectAudioBinding(@NonNull StateFrameLayout rootView,
      @NonNull ConstraintLayout btnPrevious, @NonNull StateFrameLayout containerState,
      @NonNull AppCompatImageView imgFolderPrevious, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView txtFilter) {
    this.rootView = rootView;
    this.btnPrevious = btnPrevious;
    this.containerState = containerState;
    this.imgFolderPrevious = imgFolderPrevious;
    this.recyclerView = recyclerView;
    this.txtFilter = txtFilter;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag applies the parent's layout parameters without adding the view; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_select_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks past the return to the code below with id naming that view. For
    // example, if btnPrevious resolves but imgFolderPrevious does not, the message names
    // imgFolderPrevious.
    missingId: {
      id = R.id.btnPrevious;
      ConstraintLayout btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      // There is no lookup here, so id keeps R.id.btnPrevious. Each later lookup sets id before it
      // can break, so a failure report stays correct.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.imgFolderPrevious;
      AppCompatImageView imgFolderPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgFolderPrevious == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtFilter;
      AppCompatTextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      // The cast requires the root to be a StateFrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSelectAudioBinding((StateFrameLayout) rootView, btnPrevious,
          containerState, imgFolderPrevious, recyclerView, txtFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
