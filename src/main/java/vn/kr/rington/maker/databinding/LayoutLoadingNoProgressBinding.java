/*
 * Binds a loading layout that has no child views to look up; its FrameLayout root is exposed both
 * through getRoot and as containerLoading. The inflate overloads inflate
 * R.layout.layout_loading_no_progress and pass the root to bind, which only checks for null and
 * casts.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.kr.rington.maker.R;

public final class LayoutLoadingNoProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView.
     */
    @NonNull
    public final FrameLayout containerLoading;

    private LayoutLoadingNoProgressBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout containerLoading) {
        this.rootView = rootView;
        this.containerLoading = containerLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingNoProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches with addView only when asked; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static LayoutLoadingNoProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading_no_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingNoProgressBinding bind(@NonNull View rootView) {
        // Null input throws a NullPointerException with message rootView; a root that is not a
        // FrameLayout throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout containerLoading = (FrameLayout) rootView;

        return new LayoutLoadingNoProgressBinding((FrameLayout) rootView, containerLoading);
    }
}
