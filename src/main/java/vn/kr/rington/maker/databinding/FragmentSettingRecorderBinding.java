/*
 * Wraps the root of R.layout.fragment_setting_recorder in a binding that exposes only that root,
 * since no child views are looked up. inflate builds the tree and passes it to bind, which checks
 * it for null and casts it to ConstraintLayout.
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

public final class FragmentSettingRecorderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentSettingRecorderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingRecorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting_recorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingRecorderBinding bind(@NonNull View rootView) {
        // This explicit null check takes the place of the child lookups other bindings run. A null
        // view therefore fails here with the message "rootView", before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentSettingRecorderBinding((ConstraintLayout) rootView);
    }
}
