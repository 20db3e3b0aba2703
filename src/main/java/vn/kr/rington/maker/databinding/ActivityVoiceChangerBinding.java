/*
 * Gives typed access to the children of R.layout.activity_voice_changer, a StateFrameLayout-rooted
 * tree with seek controls, a tab strip, a pager and a toolbar include. The view set matches
 * ActivityVoiceChangeFmodBinding except that no ad view is bound. inflate builds the tree, bind
 * resolves ten child ids in order and nests a LayoutToolbarVoiceChangerBinding for the toolbar,
 * and the private constructor stores the results in final fields.
 */
package vn.kr.rington.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import vn.kr.rington.maker.R;
import vn.kr.rington.maker.widget.view.StateFrameLayout;

public final class ActivityVoiceChangerBinding implements ViewBinding {
  @NonNull
  private final StateFrameLayout rootView;

  /**
   * The root view again, not a child, so rootView and containerState always refer to the same
   * StateFrameLayout.
   */
  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final AppCompatTextView lblCurrentTime;

  @NonNull
  public final AppCompatTextView lblDuration;

  @NonNull
  public final LinearLayoutCompat llPlayer;

  @NonNull
  public final LinearLayoutCompat lnlSeek;

  @NonNull
  public final AppCompatTextView nameAudio;

  @NonNull
  public final AppCompatImageView playPauseBtn;

  @NonNull
  public final AppCompatSeekBar sebDuration;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding for the toolbar include; the toolbar's own child views are reached through
   * this object's fields.
   */
  @NonNull
  public final LayoutToolbarVoiceChangerBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind after every lookup has succeeded. Argument order must match bind, since
   * several parameters share AppCompatTextView and LinearLayoutCompat types.
   */
  private ActivityVoiceChangerBinding(@NonNull StateFrameLayout rootView,
      @NonNull StateFrameLayout containerState, @NonNull AppCompatTextView lblCurrentTime,
      @NonNull AppCompatTextView lblDuration, @NonNull LinearLayoutCompat llPlayer,
      @NonNull LinearLayoutCompat lnlSeek, @NonNull AppCompatTextView nameAudio,
      @NonNull AppCompatImageView playPauseBtn, @NonNull AppCompatSeekBar sebDuration,
      @NonNull TabLayout tabLayout, @NonNull LayoutToolbarVoiceChangerBinding toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.containerState = containerState;
    this.lblCurrentTime = lblCurrentTime;
    this.lblDuration = lblDuration;
    this.llPlayer = llPlayer;
    this.lnlSeek = lnlSeek;
    this.nameAudio = nameAudio;
    this.playPauseBtn = playPauseBtn;
    this.sebDuration = sebDuration;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceChangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout params apply. Attachment
    // is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_changer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceChangerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast with no check, so a layout whose root is not a StateFrameLayout throws
      // ClassCastException before any child is looked up.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.lblCurrentTime;
      AppCompatTextView lblCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentTime == null) {
        break missingId;
      }

      id = R.id.lblDuration;
      AppCompatTextView lblDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.llPlayer;
      LinearLayoutCompat llPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.lnlSeek;
      LinearLayoutCompat lnlSeek = ViewBindings.findChildViewById(rootView, id);
      if (lnlSeek == null) {
        break missingId;
      }

      id = R.id.nameAudio;
      AppCompatTextView nameAudio = ViewBindings.findChildViewById(rootView, id);
      if (nameAudio == null) {
        break missingId;
      }

      id = R.id.playPauseBtn;
      AppCompatImageView playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.sebDuration;
      AppCompatSeekBar sebDuration = ViewBindings.findChildViewById(rootView, id);
      if (sebDuration == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View so the nested bind below can resolve the include's own children; the
      // null check comes first, so a missing include reports R.id.toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarVoiceChangerBinding binding_toolbar = LayoutToolbarVoiceChangerBinding.bind(toolbar);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeed; the root fills both the rootView and
      // containerState slots.
      return new ActivityVoiceChangerBinding((StateFrameLayout) rootView, containerState,
          lblCurrentTime, lblDuration, llPlayer, lnlSeek, nameAudio, playPauseBtn, sebDuration,
          tabLayout, binding_toolbar, viewPager);
    }
    // id names the first lookup that returned null, because each id is stored before its search
    // and the block is left at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
