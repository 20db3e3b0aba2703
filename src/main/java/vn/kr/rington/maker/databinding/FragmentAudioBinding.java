/*
 * Holds typed references to the views of the fragment_audio layout, so callers need no
 * findViewById calls of their own. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child by id, wraps the two included sections in their own
 * binding classes, and returns an instance only when every lookup succeeds. A missing view stops
 * binding with a NullPointerException that names the resource, and getRoot hands back the
 * ConstraintLayout at the top of the tree.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.kr.rington.maker.R;

/** Binding for fragment_audio. */
public final class FragmentAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnRequestPermission;

  @NonNull
  public final View llPermission;

  /**
   * Not a raw view: ItemRingtoneTypeBinding.bind is built from the view found under llTypeAudio,
   * so that section's own children are reached through this field.
   */
  @NonNull
  public final ItemRingtoneTypeBinding llTypeAudio;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private FragmentAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnRequestPermission, @NonNull View llPermission,
      @NonNull ItemRingtoneTypeBinding llTypeAudio, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnRequestPermission = btnRequestPermission;
    this.llPermission = llPermission;
    this.llTypeAudio = llTypeAudio;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot stays false, so the inflater can take layout params
    // from it while the check below decides attachment; attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break id still names the first view not
    // found. Lookups run in the order btnRequestPermission, llPermission, llTypeAudio,
    // recyclerView, toolbar.
    missingId: {
      id = R.id.btnRequestPermission;
      View btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      id = R.id.llPermission;
      View llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.llTypeAudio;
      View llTypeAudio = ViewBindings.findChildViewById(rootView, id);
      if (llTypeAudio == null) {
        break missingId;
      }
      // The nested bind runs as soon as this view is found, before recyclerView and toolbar are
      // checked, so it runs even when a later lookup fails.
      ItemRingtoneTypeBinding binding_llTypeAudio = ItemRingtoneTypeBinding.bind(llTypeAudio);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException rather than the missing-id error.
      return new FragmentAudioBinding((ConstraintLayout) rootView, btnRequestPermission,
          llPermission, binding_llTypeAudio, recyclerView, binding_toolbar);
    }
    // Turns the numeric id into its full resource name (package:type/entry), so the message is
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
