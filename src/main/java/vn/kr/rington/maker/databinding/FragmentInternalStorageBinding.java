/*
 * Gives typed access to the fragment_internal_storage layout: two RecyclerViews and an included
 * toolbar wrapped in its own binding. Both inflate overloads end in bind, which checks
 * recyclerPath, recyclerView and toolBar in that order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class FragmentInternalStorageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerPath;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the binding built from the toolbar view, not the view itself.
     */
    @NonNull
    public final LayoutToolbarInternalStorageBinding toolBar;

    private FragmentInternalStorageBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerPath, @NonNull RecyclerView recyclerView,
            @NonNull LayoutToolbarInternalStorageBinding toolBar) {
        this.rootView = rootView;
        this.recyclerPath = recyclerPath;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInternalStorageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInternalStorageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the root is added to parent below only when asked, so
        // bind always gets the layout root and not the parent.
        View root = inflater.inflate(R.layout.fragment_internal_storage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInternalStorageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerPath;
            RecyclerView recyclerPath = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPath == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolBar;
            // Looked up as a plain View because only its subtree is needed; it is turned into a
            // binding on the next step.
            View toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a found view. Any
            // exception it throws propagates out of this bind.
            LayoutToolbarInternalStorageBinding binding_toolBar = LayoutToolbarInternalStorageBinding.bind(toolBar);

            return new FragmentInternalStorageBinding((LinearLayout) rootView, recyclerPath,
                    recyclerView, binding_toolBar);
        }
        // id holds whichever of the three lookups failed, for example R.id.toolBar when both
        // RecyclerViews were found but the toolbar was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
