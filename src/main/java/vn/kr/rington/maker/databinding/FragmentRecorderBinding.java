/*
 * Wraps the fragment_recorder layout in one object with a final field per view. The layout is a
 * ConstraintLayout root with three text buttons, an amplitude visualizer, a duration text and an
 * image toggle. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each child by id in the order the fields are declared and stops at the first one that is
 * missing. recorderHolder is never looked up: it is the root itself, so it and getRoot return the
 * same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.visualizer.amplitude.AudioRecordView;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.ui.main.recorder.fragments.MyTextView;

public final class FragmentRecorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDiscard;

  @NonNull
  public final AppCompatTextView btnNotification;

  @NonNull
  public final AppCompatTextView btnSave;

  /**
   * This is the same object as rootView; bind fills it by casting the root rather than by
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout recorderHolder;

  @NonNull
  public final AudioRecordView recorderVisualizer;

  @NonNull
  public final MyTextView recordingDuration;

  @NonNull
  public final AppCompatImageView toggleRecordingButton;

  private FragmentRecorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDiscard, @NonNull AppCompatTextView btnNotification,
      @NonNull AppCompatTextView btnSave, @NonNull ConstraintLayout recorderHolder,
      @NonNull AudioRecordView recorderVisualizer, @NonNull MyTextView recordingDuration,
      @NonNull AppCompatImageView toggleRecordingButton) {
    this.rootView = rootView;
    this.btnDiscard = btnDiscard;
    this.btnNotification = btnNotification;
    this.btnSave = btnSave;
    this.recorderHolder = recorderHolder;
    this.recorderVisualizer = recorderVisualizer;
    this.recordingDuration = recordingDuration;
    this.toggleRecordingButton = toggleRecordingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false applies the parent's layout parameters but leaves adding the
    // view to the next step. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecorderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks past the return to the failure code after this block, so only a
    // complete set of views reaches the constructor. For example, if btnDiscard and
    // btnNotification resolve but btnSave does not, id holds R.id.btnSave and the message names
    // btnSave.
    missingId: {
      id = R.id.btnDiscard;
      AppCompatTextView btnDiscard = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscard == null) {
        break missingId;
      }

      id = R.id.btnNotification;
      AppCompatTextView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // There is no lookup here, so id keeps btnSave's value. Every later lookup sets id before it
      // can break, so the report still names the right view.
      ConstraintLayout recorderHolder = (ConstraintLayout) rootView;

      id = R.id.recorder_visualizer;
      // findChildViewById returns null when no descendant has this id. Its result type is inferred
      // from the assignment, so a view of another class under this id throws ClassCastException
      // rather than giving null.
      AudioRecordView recorderVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (recorderVisualizer == null) {
        break missingId;
      }

      id = R.id.recording_duration;
      MyTextView recordingDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordingDuration == null) {
        break missingId;
      }

      id = R.id.toggleRecordingButton;
      AppCompatImageView toggleRecordingButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleRecordingButton == null) {
        break missingId;
      }

      return new FragmentRecorderBinding((ConstraintLayout) rootView, btnDiscard, btnNotification,
          btnSave, recorderHolder, recorderVisualizer, recordingDuration, toggleRecordingButton);
    }
    // getResourceName turns the integer id into its full resource name, package:type/entry, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
