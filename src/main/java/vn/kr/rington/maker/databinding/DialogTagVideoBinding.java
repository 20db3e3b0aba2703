/*
 * Binds the tag-editing dialog layout, whose root is a LinearLayoutCompat, to fourteen typed child
 * views. These are five AppCompatEditText inputs, eight AppCompatTextView fields including
 * btnClose and btnGenre, and the AppCompatButton btnOk. inflate builds the tree from
 * R.layout.dialog_tag_video, and bind looks each view up in a fixed order. It returns a populated
 * binding or throws for the first id not found. All fields are final and set once in the
 * constructor, so a binding keeps referring to the views of the one inflation that produced it.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class DialogTagVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayoutCompat, so this layout's root
   * element must be that type or a subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView album;

  @NonNull
  public final AppCompatTextView artist;

  /**
   * Typed as a text view here, unlike the image-view btnClose in the other dialogs of this
   * package, so shared code must not treat every btnClose as one widget type.
   */
  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final AppCompatTextView btnGenre;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatEditText editAlbum;

  @NonNull
  public final AppCompatEditText editArtist;

  @NonNull
  public final AppCompatEditText editTitle;

  @NonNull
  public final AppCompatEditText editTrackNo;

  @NonNull
  public final AppCompatEditText editYear;

  @NonNull
  public final AppCompatTextView genre;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView trackNo;

  @NonNull
  public final AppCompatTextView year;

  /**
   * Takes the views in the same alphabetical id order that bind finds them, each already checked
   * non-null.
   */
  private DialogTagVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView album, @NonNull AppCompatTextView artist,
      @NonNull AppCompatTextView btnClose, @NonNull AppCompatTextView btnGenre,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatEditText editAlbum,
      @NonNull AppCompatEditText editArtist, @NonNull AppCompatEditText editTitle,
      @NonNull AppCompatEditText editTrackNo, @NonNull AppCompatEditText editYear,
      @NonNull AppCompatTextView genre, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView trackNo, @NonNull AppCompatTextView year) {
    this.rootView = rootView;
    this.album = album;
    this.artist = artist;
    this.btnClose = btnClose;
    this.btnGenre = btnGenre;
    this.btnOk = btnOk;
    this.editAlbum = editAlbum;
    this.editArtist = editArtist;
    this.editTitle = editTitle;
    this.editTrackNo = editTrackNo;
    this.editYear = editYear;
    this.genre = genre;
    this.title = title;
    this.trackNo = trackNo;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTagVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTagVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the new root, not the parent. A supplied parent
    // still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_tag_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTagVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break jumps past the return to the exception below, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.album;
      AppCompatTextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.artist;
      AppCompatTextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGenre;
      AppCompatTextView btnGenre = ViewBindings.findChildViewById(rootView, id);
      if (btnGenre == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.editAlbum;
      AppCompatEditText editAlbum = ViewBindings.findChildViewById(rootView, id);
      if (editAlbum == null) {
        break missingId;
      }

      id = R.id.editArtist;
      AppCompatEditText editArtist = ViewBindings.findChildViewById(rootView, id);
      if (editArtist == null) {
        break missingId;
      }

      id = R.id.editTitle;
      AppCompatEditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.editTrackNo;
      AppCompatEditText editTrackNo = ViewBindings.findChildViewById(rootView, id);
      if (editTrackNo == null) {
        break missingId;
      }

      id = R.id.editYear;
      AppCompatEditText editYear = ViewBindings.findChildViewById(rootView, id);
      if (editYear == null) {
        break missingId;
      }

      id = R.id.genre;
      AppCompatTextView genre = ViewBindings.findChildViewById(rootView, id);
      if (genre == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trackNo;
      AppCompatTextView trackNo = ViewBindings.findChildViewById(rootView, id);
      if (trackNo == null) {
        break missingId;
      }

      id = R.id.year;
      AppCompatTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views.
      return new DialogTagVideoBinding((LinearLayoutCompat) rootView, album, artist, btnClose,
          btnGenre, btnOk, editAlbum, editArtist, editTitle, editTrackNo, editYear, genre, title,
          trackNo, year);
    }
    // id holds the last id assigned, which is the one whose lookup failed, because every break
    // directly follows its own assignment and lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
