/*
 * Runs the in-app purchase screen for a one-time premium unlock: after a short delay it connects a
 * BillingClient, queries the regular SKU plus the sale SKU during a flash sale, and renders either
 * a single price or a sale price beside the struck-out regular one. The activity holds the
 * connected client and the chosen SkuDetails, which the purchase and restore buttons then rely on.
 * A completed purchase reaches purchasesUpdatedListener, while restore reads the purchase history.
 * Both paths end in onUpgradeSuccess, which records premium and relaunches MainActivity. The
 * splash flag decides whether back or close leads on to MainActivity.
 */
package vn.kr.rington.maker.ui.pro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.helper.isNetworkConnected
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.setOneTimePurchase
import vn.kr.rington.common.extension.setSaleOffPurchase
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivitySuperProBinding
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.main.MainActivity

class SuperProActivity : BaseActivity() {

    companion object {
        private const val KEY_FROM_SPLASH = "KEY_FROM_SPLASH"

        /**
         * The intent built here targets Super20kProActivity, so callers of this helper open that
         * screen with the splash flag set, not this class.
         */
        fun createIntent(context: Context, isFromSplash: Boolean = false) = Intent(context, Super20kProActivity::class.java).apply {
            putExtra(KEY_FROM_SPLASH, isFromSplash)
        }

        private const val KEY_INAPP_SKU = "ringtone_premium"
        private const val KEY_INAPP_SALE_OFF = "ringtone_sale_off"
    }

    /**
     * Reads the flag once on first access; a missing intent or extra counts as not from splash.
     */
    private val isFromSplash: Boolean by lazy { intent?.getBooleanExtra(KEY_FROM_SPLASH, false) ?: false }

    /**
     * Stays null until connectBilling runs about 200 ms after onCreate, so restore and purchase
     * calls made earlier go through the null-safe calls and do nothing.
     */
    private var billingClient: BillingClient? = null
    /**
     * The SKU that purchase buttons buy: the only returned SKU, or the sale SKU when both come
     * back.
     */
    private var skuDetail: SkuDetails? = null

    /**
     * Called by the billing library for every purchase update; the analytics event is logged
     * before the result is checked, so failed and cancelled flows are counted too.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchaseList ->
        FirebaseAnalytics.getInstance(this).apply {
            val bundle = Bundle().apply {
                putInt("purchase_state", 0)
            }
            logEvent("event_purchase", bundle)
        }

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseList != null) {
            var hasProPurchase = false
            for (purchase in purchaseList) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Acknowledgement runs without waiting for its result, which is only logged;
                    // the upgrade below does not depend on it.
                    if (!purchase.isAcknowledged) {
                        val acceptParams = AcknowledgePurchaseParams
                            .newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient?.acknowledgePurchase(acceptParams) { rs ->
                            val responseCode = rs.responseCode
                            val debugMessage = rs.debugMessage
                            Log.v("TAG_INAPP", "response code: $responseCode")
                            Log.v("TAG_INAPP", "debugMessage : $debugMessage")
                        }
                    }
                    // Only the two premium SKUs unlock premium; any other purchased item is
                    // acknowledged but ignored.
                    if (purchase.skus.contains(KEY_INAPP_SKU) || purchase.skus.contains(KEY_INAPP_SALE_OFF)) {
                        hasProPurchase = true
                    }
                }
            }

            if (hasProPurchase) {
                // The 300 ms delay is posted on a view, so onUpgradeSuccess runs on the UI thread
                // even if the listener did not.
                binding.btnOneTimePurchase.postDelayed({
                    onUpgradeSuccess()
                }, 300)
            }
        }
    }

    private lateinit var binding: ActivitySuperProBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuperProBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setupListener()
        // Billing setup is deferred until after the first layout, while initView has already shown
        // the "-" placeholder price.
        postDelay(200) {
            connectBilling()
        }
    }

    private fun initView() {
        // From splash the screen shows a close button instead of back, and both go through
        // onHandleBack.
        binding.btnBack.isVisible = !isFromSplash
        binding.btnClose.isVisible = isFromSplash
        binding.btnOneTimePurchase.setOneTimePurchase("-")
        binding.btnPurchaseSellOff.gone()
    }

    private fun setupListener() {
        // Clicks are registered in compositeDisposable, inherited from BaseActivity, and both
        // purchase buttons launch the same skuDetail.
        compositeDisposable.addAll(
            binding.btnBack.click {
                onHandleBack()
            },
            binding.btnClose.click {
                onHandleBack()
            },
            binding.btnOneTimePurchase.click {
                onLaunchPurchase()
            },
            binding.btnPurchaseSellOff.click {
                onLaunchPurchase()
            },
            binding.btnRestorePurchase.click {
                onRestore()
            }
        )
    }

    private fun onHandleBack() {
        // From splash there is nothing behind this screen, so MainActivity is started before
        // finishing.
        if (isFromSplash) {
            startActivity(MainActivity.createIntent(this))
        }
        finish()
    }

    private fun connectBilling() {
        binding.prgLoading.isVisible = true
        // Pending purchases must be enabled before build; the listener set here receives every
        // result from launchBillingFlow.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The SKU query runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed first.
                    lifecycleScope.launch {
                        querySkuDetails()
                    }
                } else {
                    ToastUtil.showToast(this@SuperProActivity, "Error connect. Try again later.")
                }
                // Loading is hidden as soon as setup reports, while the launched SKU query may
                // still be running.
                dismissLoading()
            }

            override fun onBillingServiceDisconnected() {
                ToastUtil.showToast(this@SuperProActivity, "Error connect. Try again later.")
                dismissLoading()
            }
        })

    }

    private fun onUpgradeSuccess() {
        // Premium is stored before navigation; finishAffinity then closes this task's activities
        // below so MainActivity starts fresh.
        appPreference.upgradePremium()
        startActivity(MainActivity.createIntent(this, true))
        finishAffinity()
    }

    private fun dismissLoading() {
        // Posting keeps the visibility change on the UI thread whichever thread calls
        // dismissLoading.
        binding.prgLoading.post {
            binding.prgLoading.isVisible = false
        }
    }

    private fun onRestore() {
        if (!isNetworkConnected()) {
            ToastUtil.showToast(this, "Please check internet connection")
            return
        }
        binding.prgLoading.isVisible = true
        // History includes past purchases of either premium SKU, so a reinstall can unlock without
        // buying again.
        billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP) { billingResult, purchaseList ->
            binding.prgLoading.post {
                binding.prgLoading.isVisible = false
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val proPurchase =
                        purchaseList?.filter { it.skus.contains(KEY_INAPP_SKU) || it.skus.contains(KEY_INAPP_SALE_OFF) }
                    // A null list and an empty filtered list both mean no premium purchase was
                    // found.
                    if (proPurchase.isNullOrEmpty()) {
                        val appName = getString(R.string.app_name)
                        ToastUtil.showToast(this, "Restore successfully, but you are not an $appName Pro member yet.")
                    } else {
                        ToastUtil.showToast(this, "Congratulations. Restore successfully.")
                        binding.btnRestorePurchase.postDelayed({ onUpgradeSuccess() }, 200)
                    }
                } else {
                    ToastUtil.showToast(this, "Error. Try again later")
                }
            }
        }
    }

    private suspend fun querySkuDetails() {

        val skuList = ArrayList<String>()
        skuList.add(KEY_INAPP_SKU)

        // The sale SKU is only requested while the stored flash-sale flag is set, so outside a
        // sale at most one result is expected.
        if (appPreference.isFlashSale()) {
            skuList.add(KEY_INAPP_SALE_OFF)
        }

        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        // The suspend query runs on the IO dispatcher; a null client yields a null result, which
        // becomes an empty list.
        val skuDet = withContext(Dispatchers.IO) {
            billingClient?.querySkuDetails(params.build())
        }
        var skuOld: SkuDetails? = null
        val skuDetailsResultList = skuDet?.skuDetailsList ?: emptyList()
        // With zero or more than two results skuDetail stays null and bindView falls into the
        // single-price branch with empty price text.
        when (skuDetailsResultList.size) {
            1 -> {
                skuDetail = skuDetailsResultList.first()
            }
            2 -> {
                skuDetail = skuDetailsResultList.first {
                    it.sku == KEY_INAPP_SALE_OFF
                }
                skuOld = skuDetailsResultList.first {
                    it.sku == KEY_INAPP_SKU
                }
            }
            else -> {
            }
        }
        // bindView touches views, so it is posted to the UI thread after the IO work.
        binding.btnOneTimePurchase.post {
            bindView(skuOld)
        }
    }

    private fun bindView(skuOld: SkuDetails?) {
        if (skuOld != null) {
            // Discount percent is 100 minus sale price as a percentage of the regular price; for
            // example, 50,000,000 micros against 100,000,000 gives 100 - 50 = 50, shown as "-50%".
            val price = skuDetail?.originalPriceAmountMicros ?: 0L
            val totalPrice = (100f - price * 100f / skuOld.originalPriceAmountMicros).toFloat()
            binding.lnlSaleOff.visible()
            binding.btnPurchaseSellOff.visible()
            // A sale price equal to or above the regular one gives zero or less and shows just
            // "-".
            binding.lblSalePercent.text = if (totalPrice > 0)
                "-${totalPrice.toInt()}%" else "-"
            binding.strokeOldPurchase.visible()
            // In sale mode the regular-price button is disabled and greyed, so purchase goes
            // through the sale button.
            binding.btnOneTimePurchase.isEnabled = false
            binding.strokeOldPurchase.visible()
            binding.btnPurchaseSellOff.setSaleOffPurchase(skuDetail?.price ?: "")
            binding.btnOneTimePurchase.setOneTimePurchase(skuOld.price)
            binding.btnOneTimePurchase.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorDisablePremium
                )
            )
        } else {
            binding.lnlSaleOff.gone()
            binding.btnPurchaseSellOff.gone()
            binding.strokeOldPurchase.gone()
            binding.btnOneTimePurchase.isEnabled = true
            binding.strokeOldPurchase.gone()
            // Without a sale the one-time button shows the single SKU's price, or empty text when
            // no SKU was found.
            binding.btnOneTimePurchase.setSaleOffPurchase(skuDetail?.price ?: "")
            binding.btnOneTimePurchase.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        binding.content.text =
            getString(R.string.txt_price_premium, skuDetail?.price ?: "")
    }

    private fun onLaunchPurchase() {
        if (!isNetworkConnected()) {
            ToastUtil.showToast(this, "Please check internet connection")
            return
        }

        // A purchase can only start once querySkuDetails has set skuDetail; otherwise the error
        // toast below is shown.
        if (skuDetail != null) {
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetail!!)
                .build()
            val result = billingClient?.launchBillingFlow(this, billingFlowParams)
            // Any BillingResult returned counts as launched; its response code is not checked
            // here, and the outcome arrives later in purchasesUpdatedListener.
            if (result != null) {
                return
            }
        }
        ToastUtil.showToast(this, "Error. Please try again later ")
    }

    override fun onBackPressed() {
        // From splash the system back press is swallowed, so the user leaves only through the
        // close button, which opens MainActivity.
        if (isFromSplash) {
            return
        }
        super.onBackPressed()
    }
}
