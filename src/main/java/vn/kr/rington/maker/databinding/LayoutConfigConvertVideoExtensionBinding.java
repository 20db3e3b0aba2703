/*
 * Binds the layout that offers video container choices: eleven text views, a LinearLayout and a
 * format text view are looked up once and kept as final fields. Both inflate overloads inflate
 * R.layout.layout_config_convert_video_extension and pass the new root to bind. bind checks the
 * thirteen children one by one in declaration order and either returns a fully populated instance
 * or throws a NullPointerException naming the first ID it could not find.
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
public final class LayoutConfigConvertVideoExtensionBinding implements ViewBinding {
    /**
     * The top-level view given to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btn3GB;

    @NonNull
    public final AppCompatTextView btnAVI;

    @NonNull
    public final AppCompatTextView btnConvert;

    @NonNull
    public final AppCompatTextView btnFLV;

    @NonNull
    public final AppCompatTextView btnM2TS;

    @NonNull
    public final AppCompatTextView btnM4V;

    @NonNull
    public final AppCompatTextView btnMKV;

    @NonNull
    public final AppCompatTextView btnMOV;

    @NonNull
    public final AppCompatTextView btnMP4;

    @NonNull
    public final AppCompatTextView btnMTS;

    @NonNull
    public final AppCompatTextView btnTS;

    /**
     * The same R.id name is used by the audio layout's binding; each bind searches only inside its
     * own root, so the two never collide at runtime.
     */
    @NonNull
    public final LinearLayout llAudioFormat;

    @NonNull
    public final AppCompatTextView txtFormat;

    /**
     * Only bind calls this, and only after all thirteen lookups succeeded, so no argument is null.
     */
    private LayoutConfigConvertVideoExtensionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btn3GB, @NonNull AppCompatTextView btnAVI,
            @NonNull AppCompatTextView btnConvert, @NonNull AppCompatTextView btnFLV,
            @NonNull AppCompatTextView btnM2TS, @NonNull AppCompatTextView btnM4V,
            @NonNull AppCompatTextView btnMKV, @NonNull AppCompatTextView btnMOV,
            @NonNull AppCompatTextView btnMP4, @NonNull AppCompatTextView btnMTS,
            @NonNull AppCompatTextView btnTS, @NonNull LinearLayout llAudioFormat,
            @NonNull AppCompatTextView txtFormat) {
        this.rootView = rootView;
        this.btn3GB = btn3GB;
        this.btnAVI = btnAVI;
        this.btnConvert = btnConvert;
        this.btnFLV = btnFLV;
        this.btnM2TS = btnM2TS;
        this.btnM4V = btnM4V;
        this.btnMKV = btnMKV;
        this.btnMOV = btnMOV;
        this.btnMP4 = btnMP4;
        this.btnMTS = btnMTS;
        this.btnTS = btnTS;
        this.llAudioFormat = llAudioFormat;
        this.txtFormat = txtFormat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, leaving the caller to add the root to a container.
     */
    @NonNull
    public static LayoutConfigConvertVideoExtensionBinding inflate(@NonNull LayoutInflater inflater
            ) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done with addView rather than by the inflater, so the value handed to bind is
     * always the inflated root. When attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static LayoutConfigConvertVideoExtensionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The statement ends on the following line; attach is fixed to false here.
        View root = inflater.inflate(R.layout.layout_config_convert_video_extension, parent, false)
                ;
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step writes its ID to id before searching, so a break leaves id on the view that
     * failed. For example, if btnM2TS is missing, btn3GB, btnAVI, btnConvert and btnFLV are found,
     * id becomes R.id.btnM2TS, and the exception message ends with the resource name of btnM2TS.
     * Views after the first missing one are not searched at all.
     */
    @NonNull
    public static LayoutConfigConvertVideoExtensionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn3GB;
            AppCompatTextView btn3GB = ViewBindings.findChildViewById(rootView, id);
            if (btn3GB == null) {
                break missingId;
            }

            id = R.id.btnAVI;
            AppCompatTextView btnAVI = ViewBindings.findChildViewById(rootView, id);
            if (btnAVI == null) {
                break missingId;
            }

            id = R.id.btnConvert;
            AppCompatTextView btnConvert = ViewBindings.findChildViewById(rootView, id);
            if (btnConvert == null) {
                break missingId;
            }

            id = R.id.btnFLV;
            AppCompatTextView btnFLV = ViewBindings.findChildViewById(rootView, id);
            if (btnFLV == null) {
                break missingId;
            }

            id = R.id.btnM2TS;
            AppCompatTextView btnM2TS = ViewBindings.findChildViewById(rootView, id);
            if (btnM2TS == null) {
                break missingId;
            }

            id = R.id.btnM4V;
            AppCompatTextView btnM4V = ViewBindings.findChildViewById(rootView, id);
            if (btnM4V == null) {
                break missingId;
            }

            id = R.id.btnMKV;
            AppCompatTextView btnMKV = ViewBindings.findChildViewById(rootView, id);
            if (btnMKV == null) {
                break missingId;
            }

            id = R.id.btnMOV;
            AppCompatTextView btnMOV = ViewBindings.findChildViewById(rootView, id);
            if (btnMOV == null) {
                break missingId;
            }

            id = R.id.btnMP4;
            AppCompatTextView btnMP4 = ViewBindings.findChildViewById(rootView, id);
            if (btnMP4 == null) {
                break missingId;
            }

            id = R.id.btnMTS;
            AppCompatTextView btnMTS = ViewBindings.findChildViewById(rootView, id);
            if (btnMTS == null) {
                break missingId;
            }

            id = R.id.btnTS;
            AppCompatTextView btnTS = ViewBindings.findChildViewById(rootView, id);
            if (btnTS == null) {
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

            // Reached only if every lookup succeeded; the cast throws ClassCastException when the
            // layout root is not a ConstraintLayout.
            return new LayoutConfigConvertVideoExtensionBinding((ConstraintLayout) rootView, btn3GB,
                    btnAVI, btnConvert, btnFLV, btnM2TS, btnM4V, btnMKV, btnMOV, btnMP4, btnMTS,
                    btnTS, llAudioFormat, txtFormat);
        }
        // Reached only by a break; getResourceName turns the numeric ID into its package:id/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
