/*
 * Binds the upgrade view, exposing two AppCompatTextView labels, an AppCompatImageView and a
 * ConstraintLayout container. The only inflate form here needs a parent: the layout's contents are
 * inflated straight into that parent, and bind then runs on the parent, so getRoot() returns the
 * caller's ViewGroup. bind looks up the four children by id in order and throws on the first one
 * that is missing.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.kr.rington.maker.R;

public final class ViewUpgradeBinding implements ViewBinding {
  /**
   * Whatever view bind received. When the binding comes from inflate, this is the parent passed
   * in, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView btnUpgradePro;

  @NonNull
  public final AppCompatTextView btnUpgradeProFlashSale;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final ConstraintLayout llFlashSale;

  private ViewUpgradeBinding(@NonNull View rootView, @NonNull AppCompatTextView btnUpgradePro,
      @NonNull AppCompatTextView btnUpgradeProFlashSale, @NonNull AppCompatImageView img1,
      @NonNull ConstraintLayout llFlashSale) {
    this.rootView = rootView;
    this.btnUpgradePro = btnUpgradePro;
    this.btnUpgradeProFlashSale = btnUpgradeProFlashSale;
    this.img1 = img1;
    this.llFlashSale = llFlashSale;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this check fails fast with the parameter name as the
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the new views to parent, which is why the binding is built
    // from parent rather than from the return value.
    inflater.inflate(R.layout.view_upgrade, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUpgradeBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnUpgradePro;
      AppCompatTextView btnUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePro == null) {
        break missingId;
      }

      id = R.id.btnUpgradeProFlashSale;
      AppCompatTextView btnUpgradeProFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeProFlashSale == null) {
        break missingId;
      }

      id = R.id.img1;
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.llFlashSale;
      ConstraintLayout llFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (llFlashSale == null) {
        break missingId;
      }

      return new ViewUpgradeBinding(rootView, btnUpgradePro, btnUpgradeProFlashSale, img1,
          llFlashSale);
    }
    // id holds the first failed lookup. For example, a missing img1 is reported even if
    // llFlashSale is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
