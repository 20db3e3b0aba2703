/*
 * Wraps the views of the audio-conversion settings layout in one object, so callers reach each
 * view through a typed field instead of repeated lookups. Callers get an instance from either
 * inflate overload, which inflates R.layout.layout_config_convert_audio and hands the new root to
 * bind, or by calling bind on a view that already holds that layout. bind looks up each required
 * child by ID in a fixed order, and the private constructor only stores the results, so a built
 * instance never holds a missing view.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

/**
 * Every field is final and set once in the constructor, so an instance keeps the same view
 * references for its whole life.
 */
public final class LayoutConfigConvertAudioBinding implements ViewBinding {
    /**
     * The top-level view given to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnAAC;

    @NonNull
    public final AppCompatTextView btnAC3;

    @NonNull
    public final AppCompatTextView btnConvert;

    @NonNull
    public final AppCompatTextView btnFLAC;

    @NonNull
    public final AppCompatTextView btnMP3;

    @NonNull
    public final AppCompatTextView btnOGG;

    @NonNull
    public final AppCompatTextView btnWAV;

    @NonNull
    public final AppCompatTextView btnWMA;

    @NonNull
    public final LinearLayout llAudioFormat;

    @NonNull
    public final AppCompatTextView txtFormat;

    /**
     * Only bind calls this, and only after all ten lookups returned non-null views.
     */
    private LayoutConfigConvertAudioBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnAAC, @NonNull AppCompatTextView btnAC3,
            @NonNull AppCompatTextView btnConvert, @NonNull AppCompatTextView btnFLAC,
            @NonNull AppCompatTextView btnMP3, @NonNull AppCompatTextView btnOGG,
            @NonNull AppCompatTextView btnWAV, @NonNull AppCompatTextView btnWMA,
            @NonNull LinearLayout llAudioFormat, @NonNull AppCompatTextView txtFormat) {
        this.rootView = rootView;
        this.btnAAC = btnAAC;
        this.btnAC3 = btnAC3;
        this.btnConvert = btnConvert;
        this.btnFLAC = btnFLAC;
        this.btnMP3 = btnMP3;
        this.btnOGG = btnOGG;
        this.btnWAV = btnWAV;
        this.btnWMA = btnWMA;
        this.llAudioFormat = llAudioFormat;
        this.txtFormat = txtFormat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the returned root has no parent until the caller adds
     * it.
     */
    @NonNull
    public static LayoutConfigConvertAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches here; addView below does it instead, so bind always receives the
     * inflated root itself. When attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static LayoutConfigConvertAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_config_convert_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores its ID in id before searching, and a null result breaks out of the labelled
     * block with id still naming that view. For example, if btnFLAC is absent, btnAAC, btnAC3 and
     * btnConvert are found, id holds R.id.btnFLAC, and the exception message ends with that ID's
     * resource name, in the form package:id/btnFLAC.
     */
    @NonNull
    public static LayoutConfigConvertAudioBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnAAC;
            AppCompatTextView btnAAC = ViewBindings.findChildViewById(rootView, id);
            if (btnAAC == null) {
                break missingId;
            }

            id = R.id.btnAC3;
            AppCompatTextView btnAC3 = ViewBindings.findChildViewById(rootView, id);
            if (btnAC3 == null) {
                break missingId;
            }

            id = R.id.btnConvert;
            AppCompatTextView btnConvert = ViewBindings.findChildViewById(rootView, id);
            if (btnConvert == null) {
                break missingId;
            }

            id = R.id.btnFLAC;
            AppCompatTextView btnFLAC = ViewBindings.findChildViewById(rootView, id);
            if (btnFLAC == null) {
                break missingId;
            }

            id = R.id.btnMP3;
            AppCompatTextView btnMP3 = ViewBindings.findChildViewById(rootView, id);
            if (btnMP3 == null) {
                break missingId;
            }

            id = R.id.btnOGG;
            AppCompatTextView btnOGG = ViewBindings.findChildViewById(rootView, id);
            if (btnOGG == null) {
                break missingId;
            }

            id = R.id.btnWAV;
            AppCompatTextView btnWAV = ViewBindings.findChildViewById(rootView, id);
            if (btnWAV == null) {
                break missingId;
            }

            id = R.id.btnWMA;
            AppCompatTextView btnWMA = ViewBindings.findChildViewById(rootView, id);
            if (btnWMA == null) {
                break missingId;
            }

            id = R.id.llAudioFormat;
            LinearLayout llAudioFormat = ViewBindings.findChildViewById(rootView, id);
            if (llAudioFormat == null) {
                break missingId;
            }

            id = R.id.txtFormat;
            AppCompatTextView txtFormat = ViewBindings.findChildViewById(rootView, id);
            if (txtFormat == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast assumes the layout root is a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new LayoutConfigConvertAudioBinding((ConstraintLayout) rootView, btnAAC,
                    btnAC3, btnConvert, btnFLAC, btnMP3, btnOGG, btnWAV, btnWMA, llAudioFormat,
                    txtFormat);
        }
        // Reached only through a break; getResourceName turns the numeric ID left in id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
