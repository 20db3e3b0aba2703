/*
 * Binds a layout whose only exposed view is its root ConstraintLayout, which is returned both by
 * getRoot and as containerEmpty. The inflate overloads inflate R.layout.layout_empty and pass the
 * result to bind, which performs no child lookups.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import vn.kr.rington.maker.R;

public final class LayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView; it is taken from the root without any search.
     */
    @NonNull
    public final ConstraintLayout containerEmpty;

    private LayoutEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerEmpty) {
        this.rootView = rootView;
        this.containerEmpty = containerEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches with addView only when asked; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View rootView) {
        // Null input throws a NullPointerException with message rootView before the cast; a root
        // that is not a ConstraintLayout throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ConstraintLayout containerEmpty = (ConstraintLayout) rootView;

        return new LayoutEmptyBinding((ConstraintLayout) rootView, containerEmpty);
    }
}
