/*
 * Collects the ad view, the list and the seek bar from R.layout.fragment_voice_changer into one
 * object. inflate turns the layout into a view tree and passes its root to bind. bind looks up the
 * three children in order (myAdView, recyclerView, seekBar) and builds the binding only if all of
 * them are found. The root must be a ConstraintLayout, because bind casts it before returning.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.google.MyAdView;
import vn.kr.rington.maker.widget.view.VoiceChangeSeekBarView;

public final class FragmentVoiceChangerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MyAdView myAdView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final VoiceChangeSeekBarView seekBar;

    private FragmentVoiceChangerBinding(@NonNull ConstraintLayout rootView,
            @NonNull MyAdView myAdView, @NonNull RecyclerView recyclerView,
            @NonNull VoiceChangeSeekBarView seekBar) {
        this.rootView = rootView;
        this.myAdView = myAdView;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVoiceChangerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoiceChangerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_voice_changer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVoiceChangerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.myAdView;
            // The lookup result is assigned to MyAdView without a check. A view with this id of
            // another class therefore throws ClassCastException rather than the missing-view
            // error.
            MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
            if (myAdView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // If recyclerView and seekBar were both missing, only recyclerView would be named,
            // because the first null breaks out.
            id = R.id.seekBar;
            VoiceChangeSeekBarView seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            return new FragmentVoiceChangerBinding((ConstraintLayout) rootView, myAdView,
                    recyclerView, seekBar);
        }
        // Turns the id left by the break into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
