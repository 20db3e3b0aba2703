/*
 * Wraps the Google Play Billing client so the app can connect, load product details, run purchase
 * flows and keep premium status in AppPreference. Callers connect first, then query product
 * details into the shared listProductDetails, then launch a subscription or one-time purchase; the
 * launch methods set isLaunchPurchaseOneTime, and onPurchasesUpdated reads it to decide which
 * premium flag to set before reporting through onLaunchPurchaseCompleted. onRestoreForInApp and
 * checkStateSubscriptions re-derive premium status from Play and overwrite the stored flags, so
 * the flags can also be cleared. The companion passes the constructor to SingletonHolder.
 */
package vn.kr.rington.maker.google_billing

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams

import timber.log.Timber

import vn.kr.rington.common.google.SingletonHolder
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.isNetworkConnected

class GoogleBilling(private val context: Context) : PurchasesUpdatedListener {
    /**
     * The getter builds a new AppPreference on every access instead of holding one.
     */
    private val aPref get() = AppPreference(context)

    private var billingClient: BillingClient? = null
    /**
     * Set by the two launch methods just before the flow starts and read later in
     * onPurchasesUpdated. It keeps its last value between launches.
     */
    private var isLaunchPurchaseOneTime = false
    /**
     * Receives true when Play reports OK with a non-null purchase list. It receives false for no
     * network, product details not loaded, or any other response code, including a user cancel.
     */
    var onLaunchPurchaseCompleted: ((Boolean) -> Unit)? = null

    /**
     * Both query methods append to this list without deduplicating, so repeated queries add
     * duplicates; lookups take the first match. Only disconnect clears it.
     */
    val listProductDetails: MutableList<ProductDetails> = mutableListOf()


    companion object : SingletonHolder<GoogleBilling, Context>(::GoogleBilling)

    /**
     * With no network, connectFailed fires and no client is built. A client that is already
     * CONNECTED is reused. Otherwise a new client replaces the field, with this object as its
     * purchase listener, and connectFailed can also fire later if the service disconnects after
     * setup succeeded.
     */
    fun connectBilling(connected: (() -> Unit)? = null, connectFailed: (() -> Unit)? = null) {
        // Check connect network
        if (!context.isNetworkConnected()) {
            connectFailed?.invoke()
            return
        }

        // Check Connected
        billingClient?.run {
            // A client that is CONNECTING or DISCONNECTED falls through here and is replaced by a
            // fresh one.
            if (connectionState == BillingClient.ConnectionState.CONNECTED) {
                connected?.invoke()
                return
            }
        }

        // Create
        billingClient = BillingClient.newBuilder(context).setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient!!.run {
            startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        connected?.invoke()
                    } else {
                        connectFailed?.invoke()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    connectFailed?.invoke()
                }
            })
        }
    }

    /**
     * Each purchase in PURCHASED state sets the premium flag and is acknowledged if needed.
     * Pending purchases set nothing, yet the callback still gets true: an OK result holding one
     * PENDING purchase stores no flag but reports success.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Upgrade premium here
                    if (isLaunchPurchaseOneTime) aPref.upgradePremium(true) else aPref.upgradePremiumSub(
                        true
                    )

                    // The acknowledgement outcome is only logged; it is not retried here.
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { rs ->
                            Timber.e("PURCHASED response= ${rs.responseCode}, ${rs.debugMessage}")
                        }
                    }
                }
            }

            onLaunchPurchaseCompleted?.invoke(true)
            return
        }

        // Purchase failed here
        onLaunchPurchaseCompleted?.invoke(false)
    }


    /**
     * `billingClient?.isReady == false` is false when the client is null, so a null client passes
     * this check and the safe call below skips the query.
     */
    fun onRestoreForInApp(callBack: (Boolean) -> Unit) {
        if (billingClient?.isReady == false || !context.isNetworkConnected()) {
            callBack.invoke(false)
            return
        }

        val params = QueryPurchaseHistoryParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        billingClient?.queryPurchaseHistoryAsync(params) { billingResult, list ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                callBack.invoke(false)
                return@queryPurchaseHistoryAsync
            }

            // Becomes true if any history record contains either one-time product id. For example,
            // a history holding "ringtone_sale_off" gives true. `return@forEach` only ends the
            // current element, not the loop.
            var isBuyInApp = false
            list.orEmpty().forEach {
                if (it.products.contains(ProductOneTimeType.PRO.productId) || it.products.contains(
                        ProductOneTimeType.SALE_OFF.productId
                    )
                ) {
                    isBuyInApp = true
                    return@forEach
                }
            }

            // The flag is written either way, so a restore with no matching record clears a
            // previously stored one-time premium.
            aPref.upgradePremium(isBuyInApp)
            callBack.invoke(isBuyInApp)
        }
    }


    /**
     * Queries the user's current subscriptions and takes the first purchase for each of the four
     * subscription ids. A product counts only if it is auto-renewing, so a cancelled subscription
     * still inside its period reports false. The combined result is stored and passed to onCheck.
     */
    fun checkStateSubscriptions(onCheck: ((Boolean) -> Unit)? = null) {
        if (billingClient?.isReady == false || !context.isNetworkConnected()) {
            onCheck?.invoke(false)
            return
        }

        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        billingClient?.queryPurchasesAsync(params) { billingResult, listPurchaseRecord: MutableList<Purchase> ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                onCheck?.invoke(false)
                return@queryPurchasesAsync
            }

            val week =
                listPurchaseRecord.firstOrNull { it.products.contains(ProductSubType.WEEK.productId) }
            val month =
                listPurchaseRecord.firstOrNull { it.products.contains(ProductSubType.MONTH.productId) }
            val year =
                listPurchaseRecord.firstOrNull { it.products.contains(ProductSubType.YEAR.productId) }
            val yearSaleOff =
                listPurchaseRecord.firstOrNull { it.products.contains(ProductSubType.YEAR_SALE_OFF.productId) }

            val hasWeek = week?.isAutoRenewing == true
            val hasMonth = month?.isAutoRenewing == true
            val hasYear = year?.isAutoRenewing == true
            val hasYearSaleOff = yearSaleOff?.isAutoRenewing == true

            aPref.upgradePremiumSub(hasWeek || hasMonth || hasYear || hasYearSaleOff)
            onCheck?.invoke(hasWeek || hasMonth || hasYear || hasYearSaleOff)
        }
    }

    /**
     * Builds one INAPP entry per ProductOneTimeType and appends any details returned. The response
     * code is ignored, so onQuerySuccess fires even on a failed query. It does not fire at all
     * when billingClient is null.
     */
    fun queryOneTimeProductDetails(onQuerySuccess: (() -> Unit)? = null) {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().apply {
            val productList = mutableListOf<QueryProductDetailsParams.Product>()
            productList.addAll(ProductOneTimeType.values().map { type ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(type.productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            })

            setProductList(productList)
        }.build()

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { _, productDetails ->
            productDetails.filterNotNull().let { list ->
                listProductDetails.addAll(list)
            }

            onQuerySuccess?.invoke()
        }
    }


    /**
     * Same as queryOneTimeProductDetails but with one SUBS entry per ProductSubType.
     */
    fun queryProductDetails(onQuerySuccess: (() -> Unit)? = null) {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().apply {
            val productList = mutableListOf<QueryProductDetailsParams.Product>()
            productList.addAll(ProductSubType.values().map { type ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(type.productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            })

            setProductList(productList)
        }.build()

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { _, productDetails ->
            productDetails.filterNotNull().let { list ->
                listProductDetails.addAll((list))
            }

            onQuerySuccess?.invoke()
        }
    }

    /**
     * Returns null until queryProductDetails has loaded this id. With duplicates in the list, the
     * first one wins.
     */
    private fun getProductDetail(productSubType: ProductSubType): ProductDetails? =
        listProductDetails.filterNotNull().firstOrNull { it.productId == productSubType.productId }

    /**
     * The subscription is bought with the first offer of its details. An empty token is passed
     * when the details carry no offers.
     */
    fun onLaunchPurchase(productSubType: ProductSubType, activity: Activity) {
        if (!activity.isNetworkConnected()) {
            onLaunchPurchaseCompleted?.invoke(false)
            return
        }

        val mProductDetails = getProductDetail(productSubType)

        if (mProductDetails == null) {
            onLaunchPurchaseCompleted?.invoke(false)
            return
        }

        // Set only after both early exits, so a launch that fails those checks leaves the previous
        // value in place.
        isLaunchPurchaseOneTime = false

        // Retrieve a value for "productDetails" by calling queryProductDetailsAsync()
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setOfferToken(mProductDetails.subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: "")
                .setProductDetails(mProductDetails)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Launch the billing flow
        billingClient?.launchBillingFlow(activity, billingFlowParams)
    }


    /**
     * This is the one-time counterpart of the subscription lookup. It depends on
     * queryOneTimeProductDetails having run first.
     */
    private fun getProductDetail(productOneTimeType: ProductOneTimeType): ProductDetails? =
        listProductDetails.filterNotNull()
            .firstOrNull { it.productId == productOneTimeType.productId }

    /**
     * No offer token is set here, since one-time products are bought without a subscription offer.
     */
    fun onLaunchPurchaseOneTime(activity: Activity) {
        if (!activity.isNetworkConnected()) {
            onLaunchPurchaseCompleted?.invoke(false)
            return
        }

        // The flash-sale preference picks between SALE_OFF and PRO, so the offered product changes
        // with that setting.
        val mProductDetails = getProductDetail(aPref.toProductOneTimeType())

        if (mProductDetails == null) {
            onLaunchPurchaseCompleted?.invoke(false)
            return
        }

        isLaunchPurchaseOneTime = true

        // Retrieve a value for "productDetails" by calling queryProductDetailsAsync()
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(mProductDetails)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Launch the billing flow
        billingClient?.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * `type` holds the billing-period string that toTextTime maps to a word. YEAR and
     * YEAR_SALE_OFF share "P1Y".
     */
    enum class ProductSubType(val type: String, val productId: String) {
        WEEK("P1W", "ringtone_marker_pro"),
        MONTH("P1M", "ringtone_marker_pro_month"),
        YEAR("P1Y", "ringtone_marker_pro_year"),
        YEAR_SALE_OFF("P1Y", "ringtone_marker_pro_year_2")
    }

    enum class ProductOneTimeType(val type: Int, val productId: String) {
        PRO(0, "ringtone_premium"),
        SALE_OFF(1, "ringtone_sale_off")
    }

    /*****************************************************************************************
     * Public Function
     *****************************************************************************************/

    fun isConnected(): Boolean = billingClient?.connectionState == BillingClient.ConnectionState.CONNECTED

    /**
     * filterNotNull returns a new list, so callers cannot modify the cached details through it.
     */
    fun getProductDetails(): List<ProductDetails> = listProductDetails.filterNotNull()


    /**
     * Clears the cached details and ends the connection but keeps the client object. isConnected
     * then reflects the ended state, and the next connectBilling builds a new client.
     */
    fun disconnect() {
        listProductDetails.clear()
        billingClient?.endConnection()
    }
}

/**
 * Returns SALE_OFF while the stored flash-sale flag is on and PRO otherwise.
 */
fun AppPreference.toProductOneTimeType(): GoogleBilling.ProductOneTimeType {
    return if (isFlashSale()) GoogleBilling.ProductOneTimeType.SALE_OFF else GoogleBilling.ProductOneTimeType.PRO
}

/**
 * Unrecognised types fall back to "week"; the regular and sale-off yearly products both read
 * "year".
 */
fun String.toTextTime(): String {
    // For example, "P1M" gives "month", "P1Y" gives "year" and "P3M" falls through to "week".
    return when(this) {
        GoogleBilling.ProductSubType.WEEK.type -> "week"
        GoogleBilling.ProductSubType.MONTH.type -> "month"
        GoogleBilling.ProductSubType.YEAR.type -> "year"
        GoogleBilling.ProductSubType.YEAR_SALE_OFF.type -> "year"
        else -> "week"
    }
}
