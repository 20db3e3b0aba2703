/*
 * Binds R.layout.fragment_wallpaper: the StateFrameLayout root, also exposed as containerState,
 * and the RecyclerView inside it. inflate passes the new tree to bind, which casts the root first
 * and then runs a single child lookup.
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

public final class FragmentWallpaperBinding implements ViewBinding {
    @NonNull
    private final StateFrameLayout rootView;

    /**
     * The same object as rootView; both fields are set from the one root passed to bind.
     */
    @NonNull
    public final StateFrameLayout containerState;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentWallpaperBinding(@NonNull StateFrameLayout rootView,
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
    public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWallpaperBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root of the wrong type throws
        // ClassCastException even when the list exists. The root cannot come from
        // findChildViewById, which skips the view it is given.
        StateFrameLayout containerState = (StateFrameLayout) rootView;

        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentWallpaperBinding((StateFrameLayout) rootView, containerState,
                    recyclerView);
        }
        // id can only be R.id.recyclerView here, since that is the single lookup that can break
        // out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
