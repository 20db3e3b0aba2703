/*
 * Gives typed access to the views of R.layout.fragment_wallpaper_detail: an apply button of type
 * LottieAnimationView, two image views, a circular progress indicator and the StateFrameLayout
 * root. inflate builds the tree and passes it to bind. bind looks up btnApply, fullHdImage,
 * prgProcessing and thumbnailImage in that order and stops at the first one that is missing.
 * containerState is never looked up; it is the root under a second name.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.view.StateFrameLayout;

public final class FragmentWallpaperDetailBinding implements ViewBinding {
    @NonNull
    private final StateFrameLayout rootView;

    /**
     * Typed as LottieAnimationView, so the view with id btnApply must be of that class, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView btnApply;

    @NonNull
    public final StateFrameLayout containerState;

    @NonNull
    public final AppCompatImageView fullHdImage;

    @NonNull
    public final CircularProgressIndicator prgProcessing;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    private FragmentWallpaperDetailBinding(@NonNull StateFrameLayout rootView,
            @NonNull LottieAnimationView btnApply, @NonNull StateFrameLayout containerState,
            @NonNull AppCompatImageView fullHdImage,
            @NonNull CircularProgressIndicator prgProcessing,
            @NonNull AppCompatImageView thumbnailImage) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.containerState = containerState;
        this.fullHdImage = fullHdImage;
        this.prgProcessing = prgProcessing;
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    @NonNull
    public StateFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wallpaper_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWallpaperDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnApply;
            LottieAnimationView btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            // Taken from the root by cast between lookups. This step cannot break out and leaves
            // id unchanged. A root that is not a StateFrameLayout throws ClassCastException before
            // fullHdImage is checked.
            StateFrameLayout containerState = (StateFrameLayout) rootView;

            id = R.id.fullHdImage;
            AppCompatImageView fullHdImage = ViewBindings.findChildViewById(rootView, id);
            if (fullHdImage == null) {
                break missingId;
            }

            id = R.id.prgProcessing;
            CircularProgressIndicator prgProcessing = ViewBindings.findChildViewById(rootView, id);
            if (prgProcessing == null) {
                break missingId;
            }

            id = R.id.thumbnailImage;
            // For example, a layout holding only btnApply and fullHdImage breaks out at
            // prgProcessing, and the error names that id; thumbnailImage is never searched.
            AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            return new FragmentWallpaperDetailBinding((StateFrameLayout) rootView, btnApply,
                    containerState, fullHdImage, prgProcessing, thumbnailImage);
        }
        // id holds the lookup that returned null, resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
