/*
 * Binds the fragment_mode_select layout, whose root is a ConstraintLayout, to typed fields for
 * nine child views, among them a RadioGroup, three RadioButtons and an ad container of type
 * Mode2AdLayout. Callers get an instance from inflate, which builds the tree, may attach it to a
 * parent and then calls bind, or from bind on a tree they already have. bind checks the children
 * in declaration order and throws at the first missing id, so every field of a returned instance
 * is non-null.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.ad_2025.Mode2AdLayout;

public final class FragmentModeSelectBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout; bind's final cast enforces that the layout root has this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnNext;

    @NonNull
    public final LinearLayout llAction;

    @NonNull
    public final Mode2AdLayout myAdView;

    @NonNull
    public final RadioButton rabFollowSystem;

    @NonNull
    public final RadioButton rabLightMode;

    @NonNull
    public final RadioButton rabNightMode;

    /**
     * The group and its three buttons are looked up independently by id, so bind does not check
     * that the buttons sit inside this group.
     */
    @NonNull
    public final RadioGroup ragMode;

    @NonNull
    public final AppCompatTextView txt1;

    @NonNull
    public final AppCompatTextView txt2;

    /**
     * Private; only bind creates instances, after every argument has been found.
     */
    private FragmentModeSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnNext, @NonNull LinearLayout llAction,
            @NonNull Mode2AdLayout myAdView, @NonNull RadioButton rabFollowSystem,
            @NonNull RadioButton rabLightMode, @NonNull RadioButton rabNightMode,
            @NonNull RadioGroup ragMode, @NonNull AppCompatTextView txt1,
            @NonNull AppCompatTextView txt2) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.llAction = llAction;
        this.myAdView = myAdView;
        this.rabFollowSystem = rabFollowSystem;
        this.rabLightMode = rabLightMode;
        this.rabNightMode = rabNightMode;
        this.ragMode = ragMode;
        this.txt1 = txt1;
        this.txt2 = txt2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below so that the value handed to bind is the
        // layout root, not the parent.
        View root = inflater.inflate(R.layout.fragment_mode_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModeSelectBinding bind(@NonNull View rootView) {
        int id;
        // Any break from this labeled block skips the return and reaches the exception, with id
        // naming the lookup that failed.
        missingId: {
            id = R.id.btnNext;
            AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.llAction;
            LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.myAdView;
            // The assignment fixes the expected class, so a view of another class under this id
            // fails with a ClassCastException, not the missing-view error.
            Mode2AdLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            id = R.id.rabFollowSystem;
            RadioButton rabFollowSystem = ViewBindings.findChildViewById(rootView, id);
            if (rabFollowSystem == null) {
                break missingId;
            }

            id = R.id.rabLightMode;
            RadioButton rabLightMode = ViewBindings.findChildViewById(rootView, id);
            if (rabLightMode == null) {
                break missingId;
            }

            id = R.id.rabNightMode;
            RadioButton rabNightMode = ViewBindings.findChildViewById(rootView, id);
            if (rabNightMode == null) {
                break missingId;
            }

            id = R.id.ragMode;
            RadioGroup ragMode = ViewBindings.findChildViewById(rootView, id);
            if (ragMode == null) {
                break missingId;
            }

            id = R.id.txt1;
            AppCompatTextView txt1 = ViewBindings.findChildViewById(rootView, id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt2;
            AppCompatTextView txt2 = ViewBindings.findChildViewById(rootView, id);
            if (txt2 == null) {
                break missingId;
            }

            // The root itself is never searched by id; only this cast checks it.
            return new FragmentModeSelectBinding((ConstraintLayout) rootView, btnNext, llAction,
                    myAdView, rabFollowSystem, rabLightMode, rabNightMode, ragMode, txt1, txt2);
        }
        // Example: if rabLightMode is the first missing view, the four lookups before it
        // succeeded, id equals R.id.rabLightMode here, and the later views are never looked at.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
