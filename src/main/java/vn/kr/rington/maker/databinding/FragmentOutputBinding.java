/*
 * Binds the fragment_output layout, with a ConstraintLayout root, to typed fields: a button, a
 * label and a LinearLayoutCompat whose ids mention a permission, two RecyclerViews, and an
 * included toolbar held as a LayoutToolbarMainBinding. inflate constructs the tree, attaches it
 * only on request, and then calls bind. bind checks six children in order, turns the toolbar view
 * into its nested binding, and throws a NullPointerException naming the first id it cannot find.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class FragmentOutputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnRequestPermission;

    @NonNull
    public final AppCompatTextView lblRequiredPermission;

    @NonNull
    public final LinearLayoutCompat llPermission;

    @NonNull
    public final RecyclerView recyclerCategory;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the binding built from the toolbar view, not the view itself.
     */
    @NonNull
    public final LayoutToolbarMainBinding toolbar;

    /**
     * Private; only bind creates instances, after every lookup has succeeded.
     */
    private FragmentOutputBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnRequestPermission,
            @NonNull AppCompatTextView lblRequiredPermission,
            @NonNull LinearLayoutCompat llPermission,
            @NonNull RecyclerView recyclerCategory, @NonNull RecyclerView recyclerView,
            @NonNull LayoutToolbarMainBinding toolbar) {
        this.rootView = rootView;
        this.btnRequestPermission = btnRequestPermission;
        this.lblRequiredPermission = lblRequiredPermission;
        this.llPermission = llPermission;
        this.recyclerCategory = recyclerCategory;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOutputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOutputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; addView below attaches it so that bind
        // receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.fragment_output, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOutputBinding bind(@NonNull View rootView) {
        int id;
        // Any break here skips the return, with id left on the lookup that failed.
        missingId: {
            id = R.id.btnRequestPermission;
            AppCompatButton btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnRequestPermission == null) {
                break missingId;
            }

            id = R.id.lblRequiredPermission;
            AppCompatTextView lblRequiredPermission = ViewBindings.findChildViewById(rootView, id);
            if (lblRequiredPermission == null) {
                break missingId;
            }

            id = R.id.llPermission;
            LinearLayoutCompat llPermission = ViewBindings.findChildViewById(rootView, id);
            if (llPermission == null) {
                break missingId;
            }

            id = R.id.recyclerCategory;
            RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCategory == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Built last, so the nested bind runs only after all five other lookups and the
            // toolbar lookup have succeeded.
            LayoutToolbarMainBinding binding_toolbar = LayoutToolbarMainBinding.bind(toolbar);

            // The ConstraintLayout cast is the final check; a root of another type throws a
            // ClassCastException here.
            return new FragmentOutputBinding((ConstraintLayout) rootView, btnRequestPermission,
                    lblRequiredPermission, llPermission, recyclerCategory, recyclerView,
                    binding_toolbar);
        }
        // Example: if btnRequestPermission and lblRequiredPermission are found but llPermission is
        // not, id equals R.id.llPermission and the recyclers and toolbar are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
