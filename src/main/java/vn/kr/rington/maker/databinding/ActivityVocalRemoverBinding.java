/*
 * Wraps the view tree of R.layout.activity_vocal_remover in one object whose final fields give
 * typed, non-null references to its required child views. The inflate overloads build the tree and
 * pass it to bind. bind looks up each id in a fixed order and then either hands every view to the
 * private constructor or throws, naming the first id it could not find. Most controls come in
 * pairs: one set carries an Instrumental suffix or no suffix, and a matching set carries a Vocal
 * suffix. The ad layout and the home button stand alone.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewCompletedLayout;

public final class ActivityVocalRemoverBinding implements ViewBinding {
  /**
   * The inflated top-level view. It is kept private and exposed only through getRoot, and it is
   * the same object that bind received.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound to R.id.addView. Despite the name, it is a child view field and has no connection to the
   * ViewGroup.addView call in inflate.
   */
  @NonNull
  public final NativeAdViewCompletedLayout addView;

  @NonNull
  public final AppCompatButton btnDownloadInstrumental;

  @NonNull
  public final AppCompatButton btnDownloadVocal;

  @NonNull
  public final AppCompatImageView btnHome;

  @NonNull
  public final AppCompatButton btnOpenCompletedInstrumental;

  @NonNull
  public final AppCompatButton btnOpenCompletedVocal;

  /**
   * Each plain-named time, seek and play field has a Vocal-suffixed partner bound to a distinct
   * id, so setting one label or seek bar never affects its partner.
   */
  @NonNull
  public final AppCompatTextView lblCurrentTime;

  @NonNull
  public final AppCompatTextView lblCurrentTimeVocal;

  @NonNull
  public final AppCompatTextView lblDuration;

  @NonNull
  public final AppCompatTextView lblDurationVocal;

  @NonNull
  public final ConstraintLayout llPrbLoadingInstrumental;

  @NonNull
  public final ConstraintLayout llPrbLoadingVocal;

  @NonNull
  public final LinearLayoutCompat lnlSeek;

  @NonNull
  public final LinearLayoutCompat lnlSeekVocal;

  @NonNull
  public final AppCompatImageView playPauseBtn;

  @NonNull
  public final AppCompatImageView playPauseBtnVocal;

  @NonNull
  public final ProgressBar prbLoadingInstrumental;

  @NonNull
  public final AppCompatTextView prbLoadingInstrumentalText;

  @NonNull
  public final ProgressBar prbLoadingVocal;

  @NonNull
  public final AppCompatTextView prbLoadingVocalText;

  @NonNull
  public final AppCompatSeekBar sebDuration;

  @NonNull
  public final AppCompatSeekBar sebDurationVocal;

  @NonNull
  public final AppCompatTextView txtResultDownloadInstrumental;

  @NonNull
  public final AppCompatTextView txtResultDownloadVocal;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each public field is
   * non-null for the life of the binding. Many parameters share a type, so the argument order in
   * bind must match this list exactly; a swap would still compile.
   */
  private ActivityVocalRemoverBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NativeAdViewCompletedLayout addView,
      @NonNull AppCompatButton btnDownloadInstrumental, @NonNull AppCompatButton btnDownloadVocal,
      @NonNull AppCompatImageView btnHome, @NonNull AppCompatButton btnOpenCompletedInstrumental,
      @NonNull AppCompatButton btnOpenCompletedVocal, @NonNull AppCompatTextView lblCurrentTime,
      @NonNull AppCompatTextView lblCurrentTimeVocal, @NonNull AppCompatTextView lblDuration,
      @NonNull AppCompatTextView lblDurationVocal,
      @NonNull ConstraintLayout llPrbLoadingInstrumental,
      @NonNull ConstraintLayout llPrbLoadingVocal, @NonNull LinearLayoutCompat lnlSeek,
      @NonNull LinearLayoutCompat lnlSeekVocal, @NonNull AppCompatImageView playPauseBtn,
      @NonNull AppCompatImageView playPauseBtnVocal,
      @NonNull ProgressBar prbLoadingInstrumental,
      @NonNull AppCompatTextView prbLoadingInstrumentalText, @NonNull ProgressBar prbLoadingVocal,
      @NonNull AppCompatTextView prbLoadingVocalText, @NonNull AppCompatSeekBar sebDuration,
      @NonNull AppCompatSeekBar sebDurationVocal,
      @NonNull AppCompatTextView txtResultDownloadInstrumental,
      @NonNull AppCompatTextView txtResultDownloadVocal) {
    this.rootView = rootView;
    this.addView = addView;
    this.btnDownloadInstrumental = btnDownloadInstrumental;
    this.btnDownloadVocal = btnDownloadVocal;
    this.btnHome = btnHome;
    this.btnOpenCompletedInstrumental = btnOpenCompletedInstrumental;
    this.btnOpenCompletedVocal = btnOpenCompletedVocal;
    this.lblCurrentTime = lblCurrentTime;
    this.lblCurrentTimeVocal = lblCurrentTimeVocal;
    this.lblDuration = lblDuration;
    this.lblDurationVocal = lblDurationVocal;
    this.llPrbLoadingInstrumental = llPrbLoadingInstrumental;
    this.llPrbLoadingVocal = llPrbLoadingVocal;
    this.lnlSeek = lnlSeek;
    this.lnlSeekVocal = lnlSeekVocal;
    this.playPauseBtn = playPauseBtn;
    this.playPauseBtnVocal = playPauseBtnVocal;
    this.prbLoadingInstrumental = prbLoadingInstrumental;
    this.prbLoadingInstrumentalText = prbLoadingInstrumentalText;
    this.prbLoadingVocal = prbLoadingVocal;
    this.prbLoadingVocalText = prbLoadingVocalText;
    this.sebDuration = sebDuration;
    this.sebDurationVocal = sebDurationVocal;
    this.txtResultDownloadInstrumental = txtResultDownloadInstrumental;
    this.txtResultDownloadVocal = txtResultDownloadVocal;
  }

  /**
   * Implements ViewBinding by returning the exact root view given to bind, already typed as
   * LinearLayoutCompat.
   */
  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attachment, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityVocalRemoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVocalRemoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, then attaches manually
    // below. Passing parent still lets the inflater build layout params of the parent's type.
    View root = inflater.inflate(R.layout.activity_vocal_remover, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise parent.addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if an id is missing, the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. The first missing id aborts the whole call, and no
   * partial binding is ever returned.
   */
  @NonNull
  public static ActivityVocalRemoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the absent view's id. Lookups run in field order: if both btnHome and lblDuration are
    // missing, the message names btnHome.
    missingId: {
      id = R.id.addView;
      // findChildViewById returns null when no child has this id. The result is cast to the
      // declared type on assignment, so a view of the wrong class fails with ClassCastException
      // instead of taking the missingId path.
      NativeAdViewCompletedLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.btnDownloadInstrumental;
      AppCompatButton btnDownloadInstrumental = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadInstrumental == null) {
        break missingId;
      }

      id = R.id.btnDownloadVocal;
      AppCompatButton btnDownloadVocal = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadVocal == null) {
        break missingId;
      }

      id = R.id.btnHome;
      AppCompatImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnOpenCompletedInstrumental;
      AppCompatButton btnOpenCompletedInstrumental = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCompletedInstrumental == null) {
        break missingId;
      }

      id = R.id.btnOpenCompletedVocal;
      AppCompatButton btnOpenCompletedVocal = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCompletedVocal == null) {
        break missingId;
      }

      id = R.id.lblCurrentTime;
      AppCompatTextView lblCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentTime == null) {
        break missingId;
      }

      id = R.id.lblCurrentTimeVocal;
      AppCompatTextView lblCurrentTimeVocal = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentTimeVocal == null) {
        break missingId;
      }

      id = R.id.lblDuration;
      AppCompatTextView lblDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lblDurationVocal;
      AppCompatTextView lblDurationVocal = ViewBindings.findChildViewById(rootView, id);
      if (lblDurationVocal == null) {
        break missingId;
      }

      id = R.id.llPrbLoadingInstrumental;
      ConstraintLayout llPrbLoadingInstrumental = ViewBindings.findChildViewById(rootView, id);
      if (llPrbLoadingInstrumental == null) {
        break missingId;
      }

      id = R.id.llPrbLoadingVocal;
      ConstraintLayout llPrbLoadingVocal = ViewBindings.findChildViewById(rootView, id);
      if (llPrbLoadingVocal == null) {
        break missingId;
      }

      id = R.id.lnlSeek;
      LinearLayoutCompat lnlSeek = ViewBindings.findChildViewById(rootView, id);
      if (lnlSeek == null) {
        break missingId;
      }

      id = R.id.lnlSeekVocal;
      LinearLayoutCompat lnlSeekVocal = ViewBindings.findChildViewById(rootView, id);
      if (lnlSeekVocal == null) {
        break missingId;
      }

      // Looked up by R.id.play_pause_btn, the only id in this class whose spelling differs from
      // its field name; the Vocal partner uses playPauseBtnVocal.
      id = R.id.play_pause_btn;
      AppCompatImageView playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.playPauseBtnVocal;
      AppCompatImageView playPauseBtnVocal = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtnVocal == null) {
        break missingId;
      }

      id = R.id.prbLoadingInstrumental;
      ProgressBar prbLoadingInstrumental = ViewBindings.findChildViewById(rootView, id);
      if (prbLoadingInstrumental == null) {
        break missingId;
      }

      id = R.id.prbLoadingInstrumentalText;
      AppCompatTextView prbLoadingInstrumentalText = ViewBindings.findChildViewById(rootView, id);
      if (prbLoadingInstrumentalText == null) {
        break missingId;
      }

      id = R.id.prbLoadingVocal;
      ProgressBar prbLoadingVocal = ViewBindings.findChildViewById(rootView, id);
      if (prbLoadingVocal == null) {
        break missingId;
      }

      id = R.id.prbLoadingVocalText;
      AppCompatTextView prbLoadingVocalText = ViewBindings.findChildViewById(rootView, id);
      if (prbLoadingVocalText == null) {
        break missingId;
      }

      id = R.id.sebDuration;
      AppCompatSeekBar sebDuration = ViewBindings.findChildViewById(rootView, id);
      if (sebDuration == null) {
        break missingId;
      }

      id = R.id.sebDurationVocal;
      AppCompatSeekBar sebDurationVocal = ViewBindings.findChildViewById(rootView, id);
      if (sebDurationVocal == null) {
        break missingId;
      }

      id = R.id.txtResultDownloadInstrumental;
      AppCompatTextView txtResultDownloadInstrumental = ViewBindings.findChildViewById(rootView, id);
      if (txtResultDownloadInstrumental == null) {
        break missingId;
      }

      id = R.id.txtResultDownloadVocal;
      AppCompatTextView txtResultDownloadVocal = ViewBindings.findChildViewById(rootView, id);
      if (txtResultDownloadVocal == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. The root is cast here, after the
      // children, so a root that is not a LinearLayoutCompat throws ClassCastException only after
      // every lookup has passed.
      return new ActivityVocalRemoverBinding((LinearLayoutCompat) rootView, addView,
          btnDownloadInstrumental, btnDownloadVocal, btnHome, btnOpenCompletedInstrumental,
          btnOpenCompletedVocal, lblCurrentTime, lblCurrentTimeVocal, lblDuration,
          lblDurationVocal, llPrbLoadingInstrumental, llPrbLoadingVocal, lnlSeek, lnlSeekVocal,
          playPauseBtn, playPauseBtnVocal, prbLoadingInstrumental, prbLoadingInstrumentalText,
          prbLoadingVocal, prbLoadingVocalText, sebDuration, sebDurationVocal,
          txtResultDownloadInstrumental, txtResultDownloadVocal);
    }
    // This String shares its spelling with the block label but is an ordinary local.
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches it, so it propagates out of bind and through both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
