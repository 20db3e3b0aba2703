/*
 * Binds a shimmer layout whose root is a ShimmerFrameLayout and which holds four child views: a
 * notification label, a call-to-action view, and primary and tertiary text. inflate builds the
 * layout as its own root, optionally adds it to a parent, and passes it to bind. bind finds the
 * four child ids in order and throws an exception with the first missing id's name. It exposes the
 * root twice: as getRoot and as viewPlaceholder.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.kr.rington.maker.R;

public final class ViewShimmerNativeEditorBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final TextView adNotificationViewPlaceholder;

    /**
     * Declared as plain View, so callers get no text or button methods on it without a cast.
     */
    @NonNull
    public final View callToActionPlaceholder;

    @NonNull
    public final TextView primaryViewPlaceholder;

    @NonNull
    public final TextView tertiaryViewPlaceholder;

    /**
     * The same object as the root, not a child; bind fills it by casting rootView.
     */
    @NonNull
    public final ShimmerFrameLayout viewPlaceholder;

    private ViewShimmerNativeEditorBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull TextView adNotificationViewPlaceholder,
            @NonNull View callToActionPlaceholder,
            @NonNull TextView primaryViewPlaceholder,
            @NonNull TextView tertiaryViewPlaceholder,
            @NonNull ShimmerFrameLayout viewPlaceholder) {
        this.rootView = rootView;
        this.adNotificationViewPlaceholder = adNotificationViewPlaceholder;
        this.callToActionPlaceholder = callToActionPlaceholder;
        this.primaryViewPlaceholder = primaryViewPlaceholder;
        this.tertiaryViewPlaceholder = tertiaryViewPlaceholder;
        this.viewPlaceholder = viewPlaceholder;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShimmerNativeEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and nothing attached, so the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShimmerNativeEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the binding's root is the layout's own ShimmerFrameLayout
        // rather than parent.
        View root = inflater.inflate(R.layout.view_shimmer_native_editor, parent, false);
        // A true flag requires a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the four children in order and leaves the block at the first missing one. The root
     * casts run only after all four are found, so a root of the wrong type fails with
     * ClassCastException rather than the missing-id exception.
     */
    @NonNull
    public static ViewShimmerNativeEditorBinding bind(@NonNull View rootView) {
        int id;
        // Every break lands after this block, with id set to the lookup that returned null.
        missingId: {
            id = R.id.ad_notification_view_placeholder;
            TextView adNotificationViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (adNotificationViewPlaceholder == null) {
                break missingId;
            }

            id = R.id.call_to_action_placeholder;
            View callToActionPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (callToActionPlaceholder == null) {
                break missingId;
            }

            id = R.id.primary_view_placeholder;
            TextView primaryViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (primaryViewPlaceholder == null) {
                break missingId;
            }

            id = R.id.tertiary_view_placeholder;
            TextView tertiaryViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryViewPlaceholder == null) {
                break missingId;
            }

            // No lookup is needed for this view because it is the root. The cast cannot miss an
            // id, and getRoot and viewPlaceholder return the same instance.
            ShimmerFrameLayout viewPlaceholder = (ShimmerFrameLayout) rootView;

            return new ViewShimmerNativeEditorBinding((ShimmerFrameLayout) rootView,
                    adNotificationViewPlaceholder, callToActionPlaceholder, primaryViewPlaceholder,
                    tertiaryViewPlaceholder, viewPlaceholder);
        }
        // id is the first child id that was not found, turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
