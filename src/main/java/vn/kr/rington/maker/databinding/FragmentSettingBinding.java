/*
 * Holds typed references to the views of the settings screen layout, so callers read fields
 * instead of searching by id. inflate builds the view tree from R.layout.fragment_setting and
 * hands its root to bind. bind looks up each required child once, in a fixed order, and stops at
 * the first one it cannot find. The root must be a FrameLayout, since bind casts it and getRoot
 * returns it as that type. The toolbar is kept as the object returned by
 * LayoutToolbarMainBinding.bind rather than as a raw view.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class FragmentSettingBinding implements ViewBinding {
    /**
     * The root given to bind, kept private and reachable only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView btnFeedback;

    @NonNull
    public final AppCompatTextView btnRateApp;

    @NonNull
    public final AppCompatTextView btnSelectLanguage;

    @NonNull
    public final AppCompatTextView btnSelectMode;

    @NonNull
    public final ConstraintLayout btnUpgradePro;

    @NonNull
    public final AppCompatImageView buttonImage;

    @NonNull
    public final AppCompatImageView iconNext;

    @NonNull
    public final AppCompatImageView iconPro;

    /**
     * Holds the result of LayoutToolbarMainBinding.bind on the child with id toolbar, not that
     * view itself.
     */
    @NonNull
    public final LayoutToolbarMainBinding toolbar;

    @NonNull
    public final AppCompatTextView txtContentRemoveAds;

    @NonNull
    public final AppCompatTextView txtUpgradePro;

    private FragmentSettingBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView btnFeedback, @NonNull AppCompatTextView btnRateApp,
            @NonNull AppCompatTextView btnSelectLanguage, @NonNull AppCompatTextView btnSelectMode,
            @NonNull ConstraintLayout btnUpgradePro, @NonNull AppCompatImageView buttonImage,
            @NonNull AppCompatImageView iconNext, @NonNull AppCompatImageView iconPro,
            @NonNull LayoutToolbarMainBinding toolbar,
            @NonNull AppCompatTextView txtContentRemoveAds,
            @NonNull AppCompatTextView txtUpgradePro) {
        this.rootView = rootView;
        this.btnFeedback = btnFeedback;
        this.btnRateApp = btnRateApp;
        this.btnSelectLanguage = btnSelectLanguage;
        this.btnSelectMode = btnSelectMode;
        this.btnUpgradePro = btnUpgradePro;
        this.buttonImage = buttonImage;
        this.iconNext = iconNext;
        this.iconPro = iconPro;
        this.toolbar = toolbar;
        this.txtContentRemoveAds = txtContentRemoveAds;
        this.txtUpgradePro = txtUpgradePro;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the new root stays detached and takes no layout
     * params from a parent.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params; the root is then added by hand, and the same root reaches bind either way.
        // parent must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding the id that
        // failed; the method returns from inside the block only when every lookup succeeds. For
        // example, if btnRateApp is absent, id is R.id.btnRateApp at the break and no later ids
        // are checked.
        missingId: {
            id = R.id.btnFeedback;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing matches. Its generic result is cast to the declared type at this
            // assignment, so a view of another class with this id throws ClassCastException.
            AppCompatTextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnFeedback == null) {
                break missingId;
            }

            id = R.id.btnRateApp;
            AppCompatTextView btnRateApp = ViewBindings.findChildViewById(rootView, id);
            if (btnRateApp == null) {
                break missingId;
            }

            id = R.id.btnSelectLanguage;
            AppCompatTextView btnSelectLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectLanguage == null) {
                break missingId;
            }

            id = R.id.btnSelectMode;
            AppCompatTextView btnSelectMode = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectMode == null) {
                break missingId;
            }

            id = R.id.btnUpgradePro;
            ConstraintLayout btnUpgradePro = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgradePro == null) {
                break missingId;
            }

            id = R.id.buttonImage;
            AppCompatImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
            if (buttonImage == null) {
                break missingId;
            }

            id = R.id.iconNext;
            AppCompatImageView iconNext = ViewBindings.findChildViewById(rootView, id);
            if (iconNext == null) {
                break missingId;
            }

            id = R.id.iconPro;
            AppCompatImageView iconPro = ViewBindings.findChildViewById(rootView, id);
            if (iconPro == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because it is only passed on to
            // LayoutToolbarMainBinding.bind; the raw view is not stored.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            LayoutToolbarMainBinding binding_toolbar = LayoutToolbarMainBinding.bind(toolbar);

            id = R.id.txtContentRemoveAds;
            AppCompatTextView txtContentRemoveAds = ViewBindings.findChildViewById(rootView, id);
            if (txtContentRemoveAds == null) {
                break missingId;
            }

            id = R.id.txtUpgradePro;
            AppCompatTextView txtUpgradePro = ViewBindings.findChildViewById(rootView, id);
            if (txtUpgradePro == null) {
                break missingId;
            }

            // Casting the root to FrameLayout throws ClassCastException for any other root type,
            // even after every child was found.
            return new FragmentSettingBinding((FrameLayout) rootView, btnFeedback, btnRateApp,
                    btnSelectLanguage, btnSelectMode, btnUpgradePro, buttonImage, iconNext, iconPro,
                    binding_toolbar, txtContentRemoveAds, txtUpgradePro);
        }
        // Resolves the numeric id left by the failed lookup to its resource name, so the message
        // names the missing view instead of a partial binding being returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
