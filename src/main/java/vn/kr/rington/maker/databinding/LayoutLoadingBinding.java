/*
 * Binds the loading layout: a FrameLayout root, exposed both through getRoot and as
 * containerLoading, that contains a ProgressBar found by the ID loading. Both inflate overloads
 * inflate R.layout.layout_loading and pass it to bind. Because there is only one lookup, bind uses
 * a plain if instead of a labelled block.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class LayoutLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView.
     */
    @NonNull
    public final FrameLayout containerLoading;

    @NonNull
    public final ProgressBar loading;

    private LayoutLoadingBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout containerLoading, @NonNull ProgressBar loading) {
        this.rootView = rootView;
        this.containerLoading = containerLoading;
        this.loading = loading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches through addView only when asked; parent must be non-null when attachToParent is
     * true.
     */
    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root of the wrong type fails with
        // ClassCastException before the ProgressBar is searched for.
        FrameLayout containerLoading = (FrameLayout) rootView;

        int id = R.id.loading;
        ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
        // A missing ProgressBar throws a NullPointerException whose message ends with the resource
        // name of R.id.loading.
        if (loading == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new LayoutLoadingBinding((FrameLayout) rootView, containerLoading, loading);
    }
}
