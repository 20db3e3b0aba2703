/*
 * Sells a lifetime one-time purchase and then routes the user onward. Creation builds the legal
 * note, wires the buttons and starts loading: if the shared GoogleBilling instance is not
 * connected, it connects through SubRepository first, then queries one-time product details and
 * reads the price back from that instance's product list. Every Rx subscription is added to
 * compositeDisposable and observed on the main thread. A purchase result leads to the main screen.
 * Closing is routed by the splash flag, and destruction disconnects billing.
 */
package vn.kr.rington.maker.ui.pro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.core.view.isVisible

import com.android.billingclient.api.ProductDetails

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import org.koin.android.ext.android.inject

import timber.log.Timber

import vn.kr.rington.common.R as CommonR
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.openLink
import vn.kr.rington.common.extension.spannable.LinkTouchMovementMethod
import vn.kr.rington.common.extension.spannable.styleSpans
import vn.kr.rington.common.extension.spannable.withClickLinkSpan
import vn.kr.rington.common.extension.spannable.withStyleSpan
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivitySuper20kProBinding
import vn.kr.rington.maker.google_billing.GoogleBilling
import vn.kr.rington.maker.google_billing.toProductOneTimeType
import vn.kr.rington.maker.repository.SubRepository
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.first_open_screen.NewLanguageActivity
import vn.kr.rington.maker.ui.main.MainActivity

class Super20kProActivity : BaseActivity() {


    companion object {
        private const val KEY_FROM_SPLASH = "KEY_FROM_SPLASH"
        /**
         * The fromSplash flag only changes what handleClose does; the default false makes closing
         * simply finish this screen.
         */
        fun createIntent(context: Context, fromSplash: Boolean = false): Intent {
            val intent = Intent(context, Super20kProActivity::class.java)
            intent.putExtra(KEY_FROM_SPLASH, fromSplash)
            return intent
        }
    }

    private lateinit var binding: ActivitySuper20kProBinding
    private val subRepository: SubRepository by inject()

    /**
     * Read once, on first access; a missing intent or extra both give false.
     */
    private val isFromSplash: Boolean by lazy { intent?.getBooleanExtra(KEY_FROM_SPLASH, false) ?: false }
    private val listBillingPeriod = listOf("P1W", "P1M", "P1Y")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuper20kProBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        setTextAlertSuper20k(binding.note)
        setupListener()
        fetchData()
    }

    /**
     * The loading state stays until the connect error handler or the product query's terminate
     * hook switches back to content. An already connected client skips straight to the query.
     */
    private fun fetchData() {
        binding.containerState.showLoading()
        val check = GoogleBilling.getInstance(this).isConnected()
        if (check) {
            getProductDetail()
        } else {
            connectGoogleBilling()
        }
    }

    /**
     * On failure the content state is restored so the screen is not left spinning, and the price
     * is never bound.
     */
    private fun connectGoogleBilling() {
        compositeDisposable.add(
                subRepository.connect()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            getProductDetail()
                        }, {
                            ToastUtil.showToast(this, "Connect error!. Please check internet connection or reOpen App")
                            binding.containerState.showContent()
                            Timber.e(it)
                        })
        )

    }

    /**
     * doAfterTerminate runs after both success and error, so loading is cleared either way; a
     * query error is only logged.
     */
    private fun getProductDetail() {
        compositeDisposable.add(
                subRepository.followQueryOneTimeProductDetails()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate { binding.containerState.showContent() }
                        .subscribe({
                            bindViewOneTime()
                        }, {
                            Timber.e(it)
                        })
        )
    }

    /**
     * The product is matched by the id derived from the app preference. With no match the price
     * view is hidden, and its text becomes "/Lifetime" with an empty price; a formattedPrice of
     * "$4.99" gives "$4.99/Lifetime".
     */
    private fun bindViewOneTime() {
        val oneTime = GoogleBilling.getInstance(this).listProductDetails.firstOrNull { it.productId == appPreference.toProductOneTimeType().productId }
        val price = oneTime?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        binding.txPrice.isVisible = oneTime != null
        binding.txPrice.text = "$price/Lifetime"
    }

    private fun bindView(productDetail: ProductDetails) {}

    /**
     * Maps billing period codes to words, for example "P1M" to "month"; any other code falls back
     * to "week".
     */
    private fun toTextTime(timePeriod: String): String {
        return when (timePeriod) {
            "P1W" -> "week"
            "P1M" -> "month"
            "P1Y" -> "year"
            else -> "week"
        }
    }

    private fun setupListener() {
        binding.btnClose.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_button_20k))
        binding.btnClose.click { handleClose() }
        binding.btnSubscribe.click { handleOneTime() }
    }

    /**
     * The purchase flow emits a boolean: true waits 200 ms and then opens the main screen, false
     * shows a retry toast, and a stream error is only logged.
     */
    private fun handleOneTime() {
        compositeDisposable.add(
                subRepository.followOneTimeLaunchPurchase(this)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (it) {
                                postDelay(this, 200L) { onUpgradeSuccess() }
                            } else {
                                ToastUtil.showToast(this, "Error. Please try again later ")
                            }
                        }, {
                            Timber.e(it)
                        })
        )
    }

    /**
     * Checks the billing connection first and stops with a toast when it is down, so the purchase
     * flow is only launched on a connected client.
     */
    private fun handleSub() {
        val check = GoogleBilling.getInstance(this).isConnected()
        if (!check) {
            ToastUtil.showToast(this, "Connect error!. Please check internet connection or reOpen App")
            return
        }
        compositeDisposable.add(
                subRepository.followLaunchPurchase(this).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it) {
                        postDelay(this, 200L) { onUpgradeSuccess() }
                    } else {
                        ToastUtil.showToast(this, "Error. Please try again later ")
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    internal fun onUpgradeSuccess() {
        gotoMain()
    }

    /**
     * Outside the splash flow, closing just returns to the previous screen. From splash, if either
     * preference allows the language or mode screen, NewLanguageActivity opens (with false);
     * otherwise an ad is shown before the main screen.
     */
    private fun handleClose() {
        if (!isFromSplash) {
            finish()
        } else if (appPreference.canShowLanguage()) {
            onShowMode()
        } else if (appPreference.canShowMode()) {
            onShowMode()
        } else {
            showAdInSplash()
        }
    }

    /**
     * Finishing after the start keeps this screen out of the back stack.
     */
    private fun onShowMode() {
        startActivity(NewLanguageActivity.createIntent(this, false))
        finish()
    }

    /**
     * Finishing here means back from the main screen cannot return to the paywall.
     */
    private fun gotoMain() {
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    /**
     * The ad callback is wrapped in runOnUiThread so the activity start and finish run on the main
     * thread, whatever thread the callback arrives on.
     */
    private fun showAdInSplash() {
        showAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") {
            runOnUiThread {
                gotoMain()
            }
        }
    }

    /**
     * Installing LinkTouchMovementMethod is what lets the click spans receive touches. The text
     * alternates 12sp spans in colorNote20k with two clickable words, "Terms" and "Privacy", each
     * opening its page through openLink.
     */
    private fun setTextAlertSuper20k(textView: TextView) {
        textView.movementMethod = LinkTouchMovementMethod()
        val context = textView.context
        textView.text = SpannableStringBuilder()
                .withStyleSpan("By continuing you agree to our ", context.styleSpans { color(R.color.colorNote20k) ; size(CommonR.dimen.text_size_12sp) })
                .withClickLinkSpan(
                        context,
                        R.color.colorNote20k,
                        text = "Terms",
                        block = { context?.openLink("https://legal.example/terms/") }
                )
                .withStyleSpan( " and ", context.styleSpans { color(R.color.colorNote20k) ; size(CommonR.dimen.text_size_12sp) })
                .withClickLinkSpan(
                        context,
                        R.color.colorNote20k,
                        text = "Privacy",
                        block = { context?.openLink("https://legal.example/privacy/") }
                )
                .withStyleSpan( " policies", context.styleSpans { color(R.color.colorNote20k) ; size(CommonR.dimen.text_size_12sp) })
                .withStyleSpan( "\n", context.styleSpans { color(R.color.colorNote20k) ; size(CommonR.dimen.text_size_12sp) })
                .withStyleSpan( "Subscription will auto-renew. Cancel anytime", context.styleSpans { color(R.color.colorNote20k) ; size(CommonR.dimen.text_size_12sp) })
    }

    /**
     * GoogleBilling is a shared instance, so disconnecting here makes the next fetchData find it
     * disconnected and reconnect before querying.
     */
    override fun onDestroy() {
        GoogleBilling.getInstance(this).disconnect()
        super.onDestroy()
    }

}
