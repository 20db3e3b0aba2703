/*
 * Wraps the fragment_online_ringtones layout, a LinearLayoutCompat root with one required
 * RecyclerView. inflate creates the tree and hands it to bind, which checks for that single child
 * and returns the binding. It throws a NullPointerException with the resource name if the
 * RecyclerView is absent.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class FragmentOnlineRingtonesBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentOnlineRingtonesBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnlineRingtonesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnlineRingtonesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below so bind sees the layout root, not the parent.
        View root = inflater.inflate(R.layout.fragment_online_ringtones, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnlineRingtonesBinding bind(@NonNull View rootView) {
        int id;
        
        // With only one lookup there is no labeled block; a failure is reported right here.
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root to be a LinearLayoutCompat; another root type throws a
        // ClassCastException here even though the lookup succeeded.
        return new FragmentOnlineRingtonesBinding((LinearLayoutCompat) rootView, recyclerView);
    }
}
