/*
 * Holds typed references to the child views of the fragment_home layout so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated tree to bind. Both paths end in bind, which finds each
 * required child by id in a fixed order and only then calls the private constructor. If a child is
 * absent, bind stops at the first missing one and throws a NullPointerException naming that id, so
 * a returned binding has every field set.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.NativeAdViewHomeLayout;
import vn.kr.rington.maker.widget.view.UpgradeView;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The root of the inflated tree, exposed only through getRoot. bind casts the given view to
     * LinearLayout, so a layout whose root is another type fails there with a ClassCastException
     * rather than with the missing-view message.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView btnRingtoneManager;

    @NonNull
    public final UpgradeView btnUpgradePro;

    @NonNull
    public final AppCompatImageView imagePro;

    @NonNull
    public final FrameLayout llAdHome;

    @NonNull
    public final LinearLayout llSetRingtone;

    @NonNull
    public final ConstraintLayout llToolBar;

    @NonNull
    public final NativeAdViewHomeLayout myAdView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleHome;

    /**
     * Private, so instances come only from bind, which has already checked that none of the
     * arguments is null.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView btnRingtoneManager, @NonNull UpgradeView btnUpgradePro,
            @NonNull AppCompatImageView imagePro, @NonNull FrameLayout llAdHome,
            @NonNull LinearLayout llSetRingtone, @NonNull ConstraintLayout llToolBar,
            @NonNull NativeAdViewHomeLayout myAdView, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView titleHome) {
        this.rootView = rootView;
        this.btnRingtoneManager = btnRingtoneManager;
        this.btnUpgradePro = btnUpgradePro;
        this.imagePro = imagePro;
        this.llAdHome = llAdHome;
        this.llSetRingtone = llSetRingtone;
        this.llToolBar = llToolBar;
        this.myAdView = myAdView;
        this.recyclerView = recyclerView;
        this.titleHome = titleHome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that bind received, typed as LinearLayout instead of plain View.
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from the
        // parent without adding the view. The view is added explicitly below so that bind receives
        // the layout's own root; when inflate attaches, it returns the parent instead.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; a failed lookup breaks out with it still set,
        // and the code after the block turns it into a resource name.
        int id;
        // Labeled block used as an early exit: any break skips the return and lands on the
        // exception below.
        missingId: {
            id = R.id.btnRingtoneManager;
            // findChildViewById searches among the children of rootView, not rootView itself, and
            // its generic result takes the type of the declared variable.
            LottieAnimationView btnRingtoneManager = ViewBindings.findChildViewById(rootView, id);
            if (btnRingtoneManager == null) {
                break missingId;
            }

            id = R.id.btnUpgradePro;
            UpgradeView btnUpgradePro = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgradePro == null) {
                break missingId;
            }

            id = R.id.imagePro;
            AppCompatImageView imagePro = ViewBindings.findChildViewById(rootView, id);
            if (imagePro == null) {
                break missingId;
            }

            id = R.id.llAdHome;
            FrameLayout llAdHome = ViewBindings.findChildViewById(rootView, id);
            if (llAdHome == null) {
                break missingId;
            }

            id = R.id.llSetRingtone;
            LinearLayout llSetRingtone = ViewBindings.findChildViewById(rootView, id);
            if (llSetRingtone == null) {
                break missingId;
            }

            id = R.id.llToolBar;
            ConstraintLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
            if (llToolBar == null) {
                break missingId;
            }

            id = R.id.myAdView;
            NativeAdViewHomeLayout myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleHome;
            AppCompatTextView titleHome = ViewBindings.findChildViewById(rootView, id);
            if (titleHome == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast of rootView is the last check.
            return new FragmentHomeBinding((LinearLayout) rootView, btnRingtoneManager,
                    btnUpgradePro, imagePro, llAdHome, llSetRingtone, llToolBar, myAdView,
                    recyclerView, titleHome);
        }
        // Example: if the first three views are found but llAdHome is not, id still equals
        // R.id.llAdHome here, and getResourceName yields its full name in package:type/entry form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that drops or renames one of these ids therefore fails on the first bind
        // instead of leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
