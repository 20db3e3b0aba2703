/*
 * Binds the error-state layout: a retry button, a message text view and the root ConstraintLayout,
 * which is exposed both through getRoot and as containerError. The inflate overloads inflate
 * R.layout.layout_error and pass the root to bind. bind looks up btnRetry, then tvMessage, and
 * throws naming the first one that is missing.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class LayoutErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnRetry;

    /**
     * Refers to the same view as rootView.
     */
    @NonNull
    public final ConstraintLayout containerError;

    @NonNull
    public final AppCompatTextView tvMessage;

    private LayoutErrorBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnRetry,
            @NonNull ConstraintLayout containerError, @NonNull AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.containerError = containerError;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; addView does, so parent must be non-null when attachToParent is
     * true.
     */
    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labelled block shares one error path between the two lookups, with id naming whichever
     * one failed.
     */
    @NonNull
    public static LayoutErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnRetry;
            AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so id is left unchanged: a failure above
            // reports R.id.btnRetry and a failure below reports R.id.tvMessage. A root that is not
            // a ConstraintLayout throws ClassCastException here.
            ConstraintLayout containerError = (ConstraintLayout) rootView;

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            return new LayoutErrorBinding((ConstraintLayout) rootView, btnRetry, containerError,
                    tvMessage);
        }
        // Only reached through a break, so id is btnRetry's or tvMessage's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
