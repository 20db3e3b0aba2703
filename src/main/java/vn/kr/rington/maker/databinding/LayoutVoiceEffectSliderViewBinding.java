/*
 * Binds checkBox, slider, txtMinValue and txtMaxValue from layout_voice_effect_slider_view, with
 * slider being a Material Slider. Unlike bindings that wrap their own root, inflate here adds the
 * layout's views straight into a required parent and binds against that parent, so getRoot returns
 * the caller's container.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import java.util.Objects;
import vn.kr.rington.maker.R;

/** Binding for layout_voice_effect_slider_view. */
public final class LayoutVoiceEffectSliderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView txtMaxValue;

  @NonNull
  public final TextView txtMinValue;

  private LayoutVoiceEffectSliderViewBinding(@NonNull View rootView, @NonNull CheckBox checkBox,
      @NonNull Slider slider, @NonNull TextView txtMaxValue, @NonNull TextView txtMinValue) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.slider = slider;
    this.txtMaxValue = txtMaxValue;
    this.txtMinValue = txtMinValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceEffectSliderViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked up front because the layout's views are placed into parent and later found from it;
    // there is no detached form of inflate.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent and returns it, so the return value is not kept;
    // bind then searches parent for the newly added views.
    inflater.inflate(R.layout.layout_voice_effect_slider_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVoiceEffectSliderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order checkBox, slider, txtMaxValue, txtMinValue; the first null exits
    // with id set to that view, and its resource name goes into the NullPointerException.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.txtMaxValue;
      TextView txtMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxValue == null) {
        break missingId;
      }

      id = R.id.txtMinValue;
      TextView txtMinValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMinValue == null) {
        break missingId;
      }

      return new LayoutVoiceEffectSliderViewBinding(rootView, checkBox, slider, txtMaxValue,
          txtMinValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
