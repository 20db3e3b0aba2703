/*
 * A compound view inflates a layout with subtract, plus and time controls and forwards their taps
 * to optional callback properties. All click subscriptions live in one composite: they are created
 * at construction, cleared on detach and recreated on attach only when the composite is empty.
 * That emptiness check stops an attach right after construction from subscribing twice.
 */
package vn.kr.rington.maker.widget.waveform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.invisible
import vn.kr.rington.common.extension.visible
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.SoundActionViewBinding

class SoundActionView @JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

  // The callbacks are read at tap time, so they can be assigned or replaced after construction.
  // While a callback is null, taps on its control do nothing.
  var onPlusClick: (() -> Unit)? = null
  var onSubtractClick: (() -> Unit)? = null
  var onTimeClick: (() -> Unit)? = null
  private lateinit var binding: SoundActionViewBinding

  private val compositeDisposable: CompositeDisposable = CompositeDisposable()

  init {
    binding = SoundActionViewBinding.inflate(LayoutInflater.from(context), this)
    val ta = context.obtainStyledAttributes(attrs, R.styleable.SoundActionView)
    // First attribute of the styleable holds the guide text
    binding.lblGuide.text = ta.getString(0) ?: ""
    ta.recycle()
    setupListener()
  }

  private fun setupListener() {
    // Each returned subscription is tracked here so that detaching can release it.
    compositeDisposable.addAll(
      binding.btnSubtract.click { onSubtractClick?.invoke() },
      binding.btnPlus.click { onPlusClick?.invoke() },
      binding.timeSound.click { onTimeClick?.invoke() }
    )

  }

  fun setTimeSound(text: String) {
    binding.timeSound.text = text
  }

  // Selection also decides whether the guide label is shown or hidden.
  fun setSelector(isSelected: Boolean) {
    binding.lnlSoundAction.isSelected = isSelected
    if (isSelected) binding.lblGuide.visible() else binding.lblGuide.invisible()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (compositeDisposable.size() == 0) setupListener()
  }

  override fun onDetachedFromWindow() {
    // clear() disposes the click subscriptions but, unlike dispose(), leaves the composite
    // reusable; subscriptions are added again when the view is reattached.
    compositeDisposable.clear()
    super.onDetachedFromWindow()
  }
}
