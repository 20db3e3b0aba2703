/*
 * Holds the views of the activity_search_audio layout so screens reach them without repeated
 * lookups. inflate builds the layout and passes its root to bind, which finds each required child
 * by id, wraps the toolbar include in its own binding and throws with the resource name of the
 * first absent id. getRoot gives the ConstraintLayout to show.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.ad_view.ActionLineView;

/** Binding for activity_search_audio. */
public final class ActivitySearchAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnNext;

  @NonNull
  public final ActionLineView btnSelected;

  @NonNull
  public final View lnlBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvAudios;

  /**
   * A nested binding for the included toolbar layout; its views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutToolbarSearchBinding toolbar;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private ActivitySearchAudioBinding(@NonNull ConstraintLayout rootView, @NonNull View btnNext,
      @NonNull ActionLineView btnSelected, @NonNull View lnlBottom,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcvAudios,
      @NonNull LayoutToolbarSearchBinding toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSelected = btnSelected;
    this.lnlBottom = lnlBottom;
    this.progressBar = progressBar;
    this.rcvAudios = rcvAudios;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. With attachToParent true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so breaking out leaves id naming the first absent
    // view and skips the rest.
    missingId: {
      id = R.id.btnNext;
      View btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSelected;
      ActionLineView btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      id = R.id.lnlBottom;
      View lnlBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnlBottom == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvAudios;
      RecyclerView rcvAudios = ViewBindings.findChildViewById(rootView, id);
      if (rcvAudios == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind throws the same way if a view inside the toolbar is absent.
      LayoutToolbarSearchBinding binding_toolbar = LayoutToolbarSearchBinding.bind(toolbar);

      return new ActivitySearchAudioBinding((ConstraintLayout) rootView, btnNext, btnSelected,
          lnlBottom, progressBar, rcvAudios, binding_toolbar);
    }
    // The message ends with the full resource name, of the form package:id/rcvAudios.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
