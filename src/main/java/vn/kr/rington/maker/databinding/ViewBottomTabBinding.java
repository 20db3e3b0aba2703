/*
 * Binds a single bottom tab's icon and name views to typed fields. inflate attaches the tab layout
 * into a required parent and binds that parent, so the parent becomes the root. bind then requires
 * imvTabIcon and tvTabName and throws an exception naming whichever is missing first.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.kr.rington.maker.R;

public final class ViewBottomTabBinding implements ViewBinding {
    /**
     * Set from bind's argument, which after inflate is the parent rather than a view of the tab
     * layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView imvTabIcon;

    @NonNull
    public final AppCompatTextView tvTabName;

    private ViewBottomTabBinding(@NonNull View rootView, @NonNull AppCompatImageView imvTabIcon,
            @NonNull AppCompatTextView tvTabName) {
        this.rootView = rootView;
        this.imvTabIcon = imvTabIcon;
        this.tvTabName = tvTabName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null. The layout is attached to it, and the lookups run under it
     * afterwards.
     */
    @NonNull
    public static ViewBottomTabBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_bottom_tab, parent);
        return bind(parent);
    }

    /**
     * If imvTabIcon is absent, the block is left at once with id set to R.id.imvTabIcon. tvTabName
     * is never checked, and the message names the icon.
     */
    @NonNull
    public static ViewBottomTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imvTabIcon;
            AppCompatImageView imvTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (imvTabIcon == null) {
                break missingId;
            }

            id = R.id.tvTabName;
            AppCompatTextView tvTabName = ViewBindings.findChildViewById(rootView, id);
            if (tvTabName == null) {
                break missingId;
            }

            return new ViewBottomTabBinding(rootView, imvTabIcon, tvTabName);
        }
        // Reached only through a break, so id is the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
