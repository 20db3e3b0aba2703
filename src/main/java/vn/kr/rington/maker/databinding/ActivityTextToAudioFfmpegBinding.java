/*
 * Gives typed access to the views of the activity_text_to_audio_ffmpeg layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by id,
 * wraps the included toolbar in its own binding and then calls the private constructor, so every
 * instance starts with all views present. The views are kept in public final fields, so callers
 * work on the same objects the screen shows. If any required view is absent, bind throws rather
 * than returning a partial binding.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.MyAdView;
import vn.kr.rington.maker.widget.view.StateFrameLayout;
import vn.kr.rington.maker.widget.view.VoiceChangeSeekBarView;

public final class ActivityTextToAudioFfmpegBinding implements ViewBinding {
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnPreview;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarTextToAudioBinding toolbar;

  @NonNull
  public final VoiceChangeSeekBarView voiceChangeSeekBar;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityTextToAudioFfmpegBinding(@NonNull StateFrameLayout rootView,
      @NonNull AppCompatImageView btnPreview, @NonNull AppCompatTextView btnSave,
      @NonNull StateFrameLayout containerState, @NonNull AppCompatEditText inputText,
      @NonNull MyAdView myAdView, @NonNull AppCompatTextView numberText,
      @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarTextToAudioBinding toolbar,
      @NonNull VoiceChangeSeekBarView voiceChangeSeekBar) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnSave = btnSave;
    this.containerState = containerState;
    this.inputText = inputText;
    this.myAdView = myAdView;
    this.numberText = numberText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.voiceChangeSeekBar = voiceChangeSeekBar;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextToAudioFfmpegBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextToAudioFfmpegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the root
    // detached. Attaching is done by hand below, so both cases go through the same inflate call.
    View root = inflater.inflate(R.layout.activity_text_to_audio_ffmpeg, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextToAudioFfmpegBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Each id is stored before its lookup so that after a break it names the view that was
      // missing. If btnPreview is absent, the error names btnPreview even when later views are
      // missing too.
      id = R.id.btnPreview;
      // findChildViewById searches the root's descendants, not the root itself.
      AppCompatImageView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The root fills this role, so there is no lookup or null check. A root that is not a
      // StateFrameLayout fails here with a ClassCastException.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.inputText;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.numberText;
      AppCompatTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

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
      // Only the include's own root is checked here. Views missing inside the toolbar are reported
      // by the nested bind.
      LayoutToolbarTextToAudioBinding binding_toolbar = LayoutToolbarTextToAudioBinding.bind(toolbar);

      id = R.id.voiceChangeSeekBar;
      VoiceChangeSeekBarView voiceChangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceChangeSeekBar == null) {
        break missingId;
      }

      return new ActivityTextToAudioFfmpegBinding((StateFrameLayout) rootView, btnPreview, btnSave,
          containerState, inputText, myAdView, numberText, recyclerView, binding_toolbar,
          voiceChangeSeekBar);
    }
    // Reached only through a break. getResourceName gives the full package:type/name form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
