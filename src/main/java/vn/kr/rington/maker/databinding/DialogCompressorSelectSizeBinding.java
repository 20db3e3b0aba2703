/*
 * Wraps the dialog_compressor_select_size layout, rooted in a LinearLayoutCompat. It holds an OK
 * button, a percent label, a seek bar and four size entries, each exposed as a nested
 * ItemReduceVideoSizeBinding. bind visits ids in a fixed order. For each entry it finds the
 * included view and passes it straight to ItemReduceVideoSizeBinding.bind, so that nested holder
 * is built before the next id is checked. A null lookup stops the walk and throws a
 * NullPointerException naming the missing id.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class DialogCompressorSelectSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnOK;

  /**
   * A nested holder rather than a view. The entry's inner children are reached through this
   * holder's own fields.
   */
  @NonNull
  public final ItemReduceVideoSizeBinding customSize;

  @NonNull
  public final ItemReduceVideoSizeBinding largeSize;

  @NonNull
  public final ItemReduceVideoSizeBinding mediumSize;

  @NonNull
  public final AppCompatTextView percentText;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ItemReduceVideoSizeBinding smallSize;

  private DialogCompressorSelectSizeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnOK, @NonNull ItemReduceVideoSizeBinding customSize,
      @NonNull ItemReduceVideoSizeBinding largeSize, @NonNull ItemReduceVideoSizeBinding mediumSize,
      @NonNull AppCompatTextView percentText, @NonNull AppCompatSeekBar seekBar,
      @NonNull ItemReduceVideoSizeBinding smallSize) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.customSize = customSize;
    this.largeSize = largeSize;
    this.mediumSize = mediumSize;
    this.percentText = percentText;
    this.seekBar = seekBar;
    this.smallSize = smallSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompressorSelectSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompressorSelectSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the returned view is always this layout's
    // root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_compressor_select_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompressorSelectSizeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still holding the failing id.
    missingId: {
      id = R.id.btnOK;
      AppCompatButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.customSize;
      // Looked up as a plain View because only its presence matters here. Its inner children are
      // resolved by the nested bind on the next line.
      View customSize = ViewBindings.findChildViewById(rootView, id);
      if (customSize == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before the ids that follow are
      // checked.
      ItemReduceVideoSizeBinding binding_customSize = ItemReduceVideoSizeBinding.bind(customSize);

      id = R.id.largeSize;
      View largeSize = ViewBindings.findChildViewById(rootView, id);
      if (largeSize == null) {
        break missingId;
      }
      ItemReduceVideoSizeBinding binding_largeSize = ItemReduceVideoSizeBinding.bind(largeSize);

      id = R.id.mediumSize;
      View mediumSize = ViewBindings.findChildViewById(rootView, id);
      if (mediumSize == null) {
        break missingId;
      }
      ItemReduceVideoSizeBinding binding_mediumSize = ItemReduceVideoSizeBinding.bind(mediumSize);

      id = R.id.percentText;
      AppCompatTextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.smallSize;
      View smallSize = ViewBindings.findChildViewById(rootView, id);
      if (smallSize == null) {
        break missingId;
      }
      ItemReduceVideoSizeBinding binding_smallSize = ItemReduceVideoSizeBinding.bind(smallSize);

      // The view passed to bind must be a LinearLayoutCompat, or this cast throws
      // ClassCastException.
      return new DialogCompressorSelectSizeBinding((LinearLayoutCompat) rootView, btnOK,
          binding_customSize, binding_largeSize, binding_mediumSize, percentText, seekBar,
          binding_smallSize);
    }
    // Reached only through a break. The name is built from the last id assigned, which is the one
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
