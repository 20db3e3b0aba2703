/*
 * Holds typed references to the views of R.layout.info_file_dialog: a cancel icon, text views with
 * ids tvTitle, titleFolder, folderName, pathFile, sizeFile and modifiedFile, a detail container
 * and a guideline. inflate builds the tree and passes its root to bind. bind takes the root as a
 * LinearLayoutCompat, looks up nine children in order, and throws on the first one that is
 * missing. The root is exposed both through getRoot and as contentBottom.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class InfoFileDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView btnCancel;

    /**
     * Refers to the same LinearLayoutCompat as rootView, since bind assigns the root to it.
     */
    @NonNull
    public final LinearLayoutCompat contentBottom;

    @NonNull
    public final AppCompatTextView folderName;

    /**
     * Guideline extends View, which is why findChildViewById can return it in the same way as the
     * text and image views.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final LinearLayoutCompat llInfoDetail;

    @NonNull
    public final AppCompatTextView modifiedFile;

    @NonNull
    public final AppCompatTextView pathFile;

    @NonNull
    public final AppCompatTextView sizeFile;

    @NonNull
    public final AppCompatTextView titleFolder;

    @NonNull
    public final AppCompatTextView tvTitle;

    private InfoFileDialogBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView btnCancel, @NonNull LinearLayoutCompat contentBottom,
            @NonNull AppCompatTextView folderName, @NonNull Guideline guideLine,
            @NonNull LinearLayoutCompat llInfoDetail, @NonNull AppCompatTextView modifiedFile,
            @NonNull AppCompatTextView pathFile, @NonNull AppCompatTextView sizeFile,
            @NonNull AppCompatTextView titleFolder, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.contentBottom = contentBottom;
        this.folderName = folderName;
        this.guideLine = guideLine;
        this.llInfoDetail = llInfoDetail;
        this.modifiedFile = modifiedFile;
        this.pathFile = pathFile;
        this.sizeFile = sizeFile;
        this.titleFolder = titleFolder;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoFileDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand when attachToParent is true, which needs a
        // non-null parent. bind receives the layout root either way.
        View root = inflater.inflate(R.layout.info_file_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoFileDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnCancel;
            AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // contentBottom is the root itself, obtained by cast rather than lookup, because
            // findChildViewById searches only beneath the view it receives. This step cannot break
            // out, so id still holds R.id.btnCancel here.
            LinearLayoutCompat contentBottom = (LinearLayoutCompat) rootView;

            id = R.id.folderName;
            AppCompatTextView folderName = ViewBindings.findChildViewById(rootView, id);
            if (folderName == null) {
                break missingId;
            }

            id = R.id.guideLine;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.llInfoDetail;
            // Shares the LinearLayoutCompat type with the root, but it is a separate descendant
            // found by id, not the root.
            LinearLayoutCompat llInfoDetail = ViewBindings.findChildViewById(rootView, id);
            if (llInfoDetail == null) {
                break missingId;
            }

            id = R.id.modifiedFile;
            AppCompatTextView modifiedFile = ViewBindings.findChildViewById(rootView, id);
            if (modifiedFile == null) {
                break missingId;
            }

            id = R.id.pathFile;
            AppCompatTextView pathFile = ViewBindings.findChildViewById(rootView, id);
            if (pathFile == null) {
                break missingId;
            }

            id = R.id.sizeFile;
            AppCompatTextView sizeFile = ViewBindings.findChildViewById(rootView, id);
            if (sizeFile == null) {
                break missingId;
            }

            id = R.id.titleFolder;
            AppCompatTextView titleFolder = ViewBindings.findChildViewById(rootView, id);
            if (titleFolder == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all nine lookups return non-null. The root is cast again here, to
            // the same type as contentBottom.
            return new InfoFileDialogBinding((LinearLayoutCompat) rootView, btnCancel, contentBottom,
                    folderName, guideLine, llInfoDetail, modifiedFile, pathFile, sizeFile,
                    titleFolder, tvTitle);
        }
        // The first absent id in lookup order decides the message; for instance, if both pathFile
        // and tvTitle are missing, pathFile is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
