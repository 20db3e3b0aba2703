/*
 * Binds the video-conversion settings layout: a button, a check box and two text views are found
 * once and exposed as final fields. Both inflate overloads inflate
 * R.layout.layout_config_convert_video and delegate to bind. bind checks the four children in
 * declaration order and builds the instance only when all are present, otherwise it throws naming
 * the first missing ID.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class LayoutConfigConvertVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnConvert2;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView txtBitrate;

    @NonNull
    public final AppCompatTextView txtFormat;

    /**
     * Called only from bind, once each of the four lookups has succeeded.
     */
    private LayoutConfigConvertVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnConvert2, @NonNull AppCompatCheckBox checkBox,
            @NonNull AppCompatTextView txtBitrate, @NonNull AppCompatTextView txtFormat) {
        this.rootView = rootView;
        this.btnConvert2 = btnConvert2;
        this.checkBox = checkBox;
        this.txtBitrate = txtBitrate;
        this.txtFormat = txtFormat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConfigConvertVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater call never attaches; addView below does it when asked, which requires a
     * non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static LayoutConfigConvertVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_config_convert_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labelled block lets any failed lookup jump to one shared error path, with id holding the
     * ID of the lookup that just failed. If checkBox is missing, btnConvert2 was found, id equals
     * R.id.checkBox, and the NullPointerException names that resource.
     */
    @NonNull
    public static LayoutConfigConvertVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnConvert2;
            AppCompatButton btnConvert2 = ViewBindings.findChildViewById(rootView, id);
            if (btnConvert2 == null) {
                break missingId;
            }

            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.txtBitrate;
            AppCompatTextView txtBitrate = ViewBindings.findChildViewById(rootView, id);
            if (txtBitrate == null) {
                break missingId;
            }

            id = R.id.txtFormat;
            AppCompatTextView txtFormat = ViewBindings.findChildViewById(rootView, id);
            if (txtFormat == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of another type fails here with
            // ClassCastException even though all lookups passed.
            return new LayoutConfigConvertVideoBinding((ConstraintLayout) rootView, btnConvert2,
                    checkBox, txtBitrate, txtFormat);
        }
        // Only reached by a break, so id is always one of the four IDs above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
