package vn.kr.rington.common.extension

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import vn.kr.rington.common.R

/**
 * Taps within 500 ms of the last handled one are dropped, so a double tap acts once. Disposing the
 * result removes the listener.
 */
fun View.click(onClick: () -> Unit): Disposable =
    Observable.create<Unit> { emitter ->
        setOnClickListener { emitter.onNext(Unit) }
        emitter.setCancellable { setOnClickListener(null) }
    }.throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .subscribe { onClick() }

/**
 * Acts as soon as the finger goes down, not on release. Disposing the result removes the listener.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.touch(action: () -> Unit): Disposable =
    Observable.create<Unit> { emitter ->
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) emitter.onNext(Unit)
            false
        }
        emitter.setCancellable { setOnTouchListener(null) }
    }.subscribe { action() }

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * 0 removes the drawable. The other compound drawables are cleared.
 */
fun TextView.setDrawableStart(@DrawableRes res: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
}

fun TextView.setDrawableEnd(@DrawableRes res: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)
}

/**
 * A breadcrumb: its icon at the start, and an arrow at the end when another crumb follows.
 */
fun TextView.showDrawableStoragePath(showIconNext: Boolean, @DrawableRes icon: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, if (showIconNext) R.drawable.icon_arrow_next_small else 0, 0)
}

fun TextView.setOneTimePurchase(price: String) {
    text = "$price / Lifetime"
}

fun TextView.setSaleOffPurchase(price: String) {
    text = "$price / Lifetime (Sale off)"
}

fun TextView.setTextDurationVideo(original: String, edited: String) {
    text = "$original → $edited"
}

fun TextView.setTextReduceVideoSize(inputSize: String, outputSize: String) {
    text = "$inputSize → $outputSize"
}

/**
 * Touching this view or any descendant that is not an EditText hides the soft keyboard.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setHideKeyboardOnTouchOutside() {
    if (this !is EditText) {
        setOnTouchListener { v, _ ->
            (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(v.windowToken, 0)
            false
        }
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).setHideKeyboardOnTouchOutside()
    }
}

fun View.tryShowKeyboard() {
    requestFocus()
    post {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
