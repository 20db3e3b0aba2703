/*
 * Binds R.layout.fragment_voice_effect, whose root is a StateFrameLayout holding a RecyclerView.
 * inflate builds the tree and passes it to bind, which casts the root and finds the list among its
 * descendants. The root is exposed twice, through getRoot and through containerState, and both
 * refer to the same object.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.view.StateFrameLayout;

public final class FragmentVoiceEffectBinding implements ViewBinding {
    @NonNull
    private final StateFrameLayout rootView;

    @NonNull
    public final StateFrameLayout containerState;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentVoiceEffectBinding(@NonNull StateFrameLayout rootView,
            @NonNull StateFrameLayout containerState, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.containerState = containerState;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public StateFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVoiceEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoiceEffectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_voice_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVoiceEffectBinding bind(@NonNull View rootView) {
        // containerState is the root itself, taken by cast rather than by lookup, because
        // findChildViewById searches only below the view it is given. A root of another type
        // throws ClassCastException here, before the list is searched.
        StateFrameLayout containerState = (StateFrameLayout) rootView;

        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentVoiceEffectBinding((StateFrameLayout) rootView, containerState,
                    recyclerView);
        }
        // Only recyclerView can be missing at this point, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
