/*
 * Binds the fragment_online_ringtones_tab layout: a TabLayout, a ViewPager and an included toolbar
 * wrapped in a LayoutToolbarBinding. bind looks them up in the order tab layout, toolbar, view
 * pager and throws a NullPointerException naming the first id not found. Both inflate overloads
 * end in bind.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import vn.kr.rington.maker.R;

public final class FragmentOnlineRingtonesTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Holds the nested binding made from the toolbar view, not the view itself.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final ViewPager viewPager;

    private FragmentOnlineRingtonesTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull LayoutToolbarBinding toolbar,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnlineRingtonesTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnlineRingtonesTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the explicit addView below does, so bind gets the layout root.
        View root = inflater.inflate(R.layout.fragment_online_ringtones_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnlineRingtonesTabBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block leaves id set to the failed lookup and skips to the exception.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested binding is built before viewPager is checked, so
            // LayoutToolbarBinding.bind runs even when the view pager then turns out to be missing
            // and this method throws.
            LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentOnlineRingtonesTabBinding((ConstraintLayout) rootView, tabLayout,
                    binding_toolbar, viewPager);
        }
        // Example: with tabLayout and toolbar found but no viewPager, id equals R.id.viewPager
        // here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
