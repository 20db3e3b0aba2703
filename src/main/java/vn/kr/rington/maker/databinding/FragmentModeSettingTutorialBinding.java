/*
 * Binds the fragment_mode_setting_tutorial layout, whose root is a ConstraintLayout, to typed
 * fields for its child views, including an ad container of type Mode1AdLayout and two
 * FrameLayouts. inflate builds the tree, optionally attaches it, and passes it to bind. bind looks
 * up eight children by id in order and throws a NullPointerException naming the first one absent.
 * One field, rootLayout, is not looked up at all but is the root itself.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.ad_2025.Mode1AdLayout;

public final class FragmentModeSettingTutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnNext;

    @NonNull
    public final AppCompatButton btnNext2;

    @NonNull
    public final AppCompatImageView imgMode;

    @NonNull
    public final FrameLayout llAd;

    @NonNull
    public final FrameLayout llNext;

    @NonNull
    public final Mode1AdLayout myAdView;

    /**
     * Same object as rootView: bind fills it by casting the root, so it is the only field that
     * cannot trigger the missing-view exception.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView txt1;

    @NonNull
    public final AppCompatTextView txt2;

    /**
     * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
     * rootLayout.
     */
    private FragmentModeSettingTutorialBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnNext, @NonNull AppCompatButton btnNext2,
            @NonNull AppCompatImageView imgMode, @NonNull FrameLayout llAd,
            @NonNull FrameLayout llNext, @NonNull Mode1AdLayout myAdView,
            @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView txt1,
            @NonNull AppCompatTextView txt2) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnNext2 = btnNext2;
        this.imgMode = imgMode;
        this.llAd = llAd;
        this.llNext = llNext;
        this.myAdView = myAdView;
        this.rootLayout = rootLayout;
        this.txt1 = txt1;
        this.txt2 = txt2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModeSettingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModeSettingTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below so bind gets the layout
        // root rather than the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.fragment_mode_setting_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModeSettingTutorialBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a break leaves id set to the failed lookup and jumps to the exception
        // after the block.
        missingId: {
            id = R.id.btnNext;
            AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnNext2;
            AppCompatButton btnNext2 = ViewBindings.findChildViewById(rootView, id);
            if (btnNext2 == null) {
                break missingId;
            }

            id = R.id.imgMode;
            AppCompatImageView imgMode = ViewBindings.findChildViewById(rootView, id);
            if (imgMode == null) {
                break missingId;
            }

            id = R.id.llAd;
            FrameLayout llAd = ViewBindings.findChildViewById(rootView, id);
            if (llAd == null) {
                break missingId;
            }

            id = R.id.llNext;
            FrameLayout llNext = ViewBindings.findChildViewById(rootView, id);
            if (llNext == null) {
                break missingId;
            }

            id = R.id.myAdView;
            Mode1AdLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            // findChildViewById looks only among children, so the root is taken by this cast
            // instead. A root of another type fails here with a ClassCastException before txt1 and
            // txt2 are checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

            // rootView is cast again for the rootView field; both casts yield the same object.
            return new FragmentModeSettingTutorialBinding((ConstraintLayout) rootView, btnNext,
                    btnNext2, imgMode, llAd, llNext, myAdView, rootLayout, txt1, txt2);
        }
        // Example: if btnNext is found but btnNext2 is absent, id equals R.id.btnNext2 here and
        // its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
