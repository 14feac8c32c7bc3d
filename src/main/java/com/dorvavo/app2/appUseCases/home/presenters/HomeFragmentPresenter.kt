/*
 * Builds the home screen's widget list from a home-widget response plus one follow-up request per
 * enabled feature. getWidgetsData fetches and caches the widget JSON, then afterWidgetResponse
 * counts and starts the feature requests. Each request pushes either its result or null into the
 * shared ApiResponseQueue, and once the counted number of pushes has arrived, onApiQueueTriggered
 * orders the models and hands them to the view. getWidgetsFromCache first rebuilds the screen from
 * cached responses and then starts the network round. updateTxnData runs a smaller round for
 * banking, loan and transaction items through a separate queue that reports to
 * onTxnUpdateResponseTriggered.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.common.models.BankingData
import com.dorvavo.app2.appUseCases.common.models.EasyLoansApiData
import com.dorvavo.app2.appUseCases.common.models.LoanApiData
import com.dorvavo.app2.appUseCases.common.models.MerchantTransactionData
import com.dorvavo.app2.helperPackages.base.BasePresenter
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.extensions.attachLifecycle
import com.dorvavo.app2.helperPackages.extensions.ioToMain
import com.dorvavo.app2.helperPackages.managers.cacherepo.CacheManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.dorvavo.app2.helperPackages.utils.ApiException
import com.dorvavo.app2.helperPackages.utils.CurrencyUtils
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.manager.WidgetModelManager
import com.dorvavo.widgets.models.BaseWidgetModel
import com.dorvavo.widgets.models.CarouselBannerData
import com.dorvavo.widgets.models.CarouselData
import com.dorvavo.widgets.models.CarouselItemData
import com.dorvavo.widgets.models.CriticalCarouselData
import com.dorvavo.widgets.models.DailyOnDemandSettlementData
import com.dorvavo.widgets.models.DodUpdateRequest
import com.dorvavo.widgets.models.EasyLoansConsumedRequest
import com.dorvavo.widgets.models.EasyLoansWidgetData
import com.dorvavo.widgets.models.GoldLoanWidgetData
import com.dorvavo.widgets.models.ImageCarouselData
import com.dorvavo.widgets.models.MilestoneEligibilityWidgetData
import com.dorvavo.widgets.models.RecentTransaction
import com.dorvavo.widgets.models.RecentTransactionData
import com.dorvavo.widgets.models.SoftUpdateData
import com.dorvavo.widgets.utils.WidgetType
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.system.exitProcess

/**
 * Presenter that owns the per-round state of the home screen: deeplinks, feature flags, response
 * queues and the network subscriptions, which all report back to the view.
 */
class HomeFragmentPresenter(
    internal val view: HomeFragmentView,
    lifecycle: LifecycleOwner
) : BasePresenter(lifecycle) {

    /**
     * Guards easyLoansConsumed so that only one consumed request is in flight; it is cleared on
     * both success and error.
     */
    private var mEasyLoansApiProgress = false
    /**
     * Guards updateDodConsent in the same way as the easy loans flag.
     */
    internal var mDodConsentApiProgress = false
    /**
     * Set by assignDeeplinksFromJson from each widget response, and null when the key is absent;
     * fillBankingCarousel uses it for the transfer-to-bank button.
     */
    private var mWithdrawDeeplink: String? = null
    /**
     * Deeplink for the invest-now button in the banking carousel; set the same way as the withdraw
     * deeplink.
     */
    private var mEarn12PercentDeeplink: String? = null
    /**
     * Copied into RecentTransactionData as its view-all link by toRecentTransaction.
     */
    private var mViewAllDeeplink: String? = null
    /**
     * Used for the view-detail button when the banking balance is zero or missing.
     */
    private var mViewBankingDeeplink: String? = null
    /**
     * Count passed to the transactions API. It stays 3 until a response carries maxTxnOffset, and
     * it keeps the last received value when a later response omits that key.
     */
    private var mRecentTxnCountLimit = 3
    /**
     * Widgets parsed from the response's "widgets" array. They are cleared at the start of every
     * afterWidgetResponse and spliced into the merged list between gold loan and easy loans.
     */
    private val mRemoteBaseWidgetModels = mutableListOf<BaseWidgetModel<Any>>()
    /**
     * Holds the network subscriptions. It is cleared at the start of getWidgetsData and in
     * onDestroy, so a new round cancels the requests still pending from the previous one,
     * including those started by updateTxnData.
     */
    private val mDisposable = CompositeDisposable()
    /**
     * Gson Type tokens, created lazily once and passed to CacheManager so each cache key is saved
     * and read back as the same type.
     */
    private val mWidgetJsonType by lazy { object : TypeToken<JsonObject>() {}.type }
    private val mLoanDataType by lazy { object : TypeToken<LoanApiData>() {}.type }
    private val mTransactionDataType by lazy { object : TypeToken<MerchantTransactionData>() {}.type }
    private val mMilestoneEligibilityCacheType by lazy { object : TypeToken<MilestoneEligibilityWidgetData>() {}.type }
    private val goldLoanCacheType by lazy { object : TypeToken<GoldLoanWidgetData>() {}.type }
    private val mBankingDataType by lazy { object : TypeToken<BankingData>() {}.type }
    private val mEasyLoansDataType by lazy { object : TypeToken<EasyLoansWidgetData>() {}.type }
    internal val mImageCarouselDataType by lazy { object : TypeToken<ImageCarouselData>() {}.type }
    private val mCriticalCarouselDataType by lazy { object : TypeToken<CriticalCarouselData>() {}.type }
    private val mOnDemandType by lazy { object : TypeToken<DailyOnDemandSettlementData>() {}.type }
    /**
     * The lazy Gson getter is synchronized, so concurrent first reads share one instance.
     */
    @get:Synchronized
    private val mGson by lazy { Gson() }
    /**
     * Queue for the main home round; it fires onApiQueueTriggered once its counted pushes have all
     * arrived.
     */
    private val mApiResponseQueue = ApiResponseQueue(::onApiQueueTriggered)
    /**
     * Replaced on every updateTxnData call, so it always points at the newest transaction-update
     * round.
     */
    private var mTxnUpdateApiQueue = ApiResponseQueue(::onTxnUpdateResponseTriggered)
    /**
     * Pattern: day, short month name, year, then 12-hour time with an AM/PM marker, in the
     * device's default locale.
     */
    private val mDateFormatter by lazy { SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()) }
    /**
     * Soft-update texts are loaded lazily from string resources; onApiQueueTriggered adds this
     * instance whenever a soft-update entry is present.
     */
    private val softUpdateData by lazy { SoftUpdateData(context.getString(R.string.new_version_available), context.getString(R.string.update_dorvavo_app_now)) }
    /**
     * Feature flags are read once when the presenter is built; if the configuration or any level
     * of it is null, each flag defaults to true.
     */
    private val easyLoansWidgetApplicable =
        AppConfigurationManager.appConfiguration?.widgetsConfigModel?.easyLoansWidget ?: true
    /**
     * Also combined with the onboarding-date window in isMileStoneEligible.
     */
    private var milestoneEligible =
        AppConfigurationManager.appConfiguration?.widgetsConfigModel?.routeToEligibility ?: true
    private var goldLoanApplicable =
        AppConfigurationManager.appConfiguration?.widgetsConfigModel?.goldLoanApplicable ?: true
    /**
     * Gates the server's "showCarousel" flag: the critical carousel is requested only when both
     * are true.
     */
    private var criticalCarouselApplicable:Boolean = AppConfigurationManager
        .appConfiguration?.widgetsConfigModel?.criticalCarouselApplicable ?: true

    /**
     * Parses the "data" object, counts and starts every enabled feature request, then arms the
     * queue. Example: DOD enabled, txnWidget with isTxn and isLoan true, carousel off, only easy
     * loans among the remaining flags: callCount = 1 + 1 + 1 + 1 + 1 = 5. The queue then fires on
     * its fifth push, which is the soft-update push, the DOD push and three network results in any
     * order.
     */
    private fun afterWidgetResponse(rawJson: JsonObject): Boolean {
        // Evaluated once per round; this local shadows the field of the same name and adds the
        // onboarding-date window to it.
        val milestoneEligible: Boolean = isMileStoneEligible()

        // Emptied first so that a repeated round never appends widgets to the previous round's
        // list.
        mRemoteBaseWidgetModels.clear()
        // If "data" is missing or not an object, this map step fails, and getWidgetsData's error
        // handler receives the exception.
        val data: JsonObject = rawJson.getAsJsonObject("data")
        // A Boolean despite its name: it is true only when the config allows the critical carousel
        // and "showCarousel" is true; a missing key gives false.
        val requestCount = data.get("showCarousel")?.let{
            criticalCarouselApplicable && it.asBoolean
        } ?: false
        assignDeeplinksFromJson(data)
        // Starts at 1 for the soft-update (or null) push that getWidgetsData always makes before
        // calling this method.
        var callCount = 1
        var dodData: DailyOnDemandSettlementData? = null

        // The DOD data comes inside the widget response itself, so no request is made for it; it
        // is counted only if it parses and is enabled.
        if (data.has("dod")) {
            val onDemandSettlementJson =
                data.getAsJsonObject("dod")
            val dailyOnDemandSettlementData = getOnDemandData(onDemandSettlementJson)
            // Counted here and pushed once triggerCount is set, because no request is made for DOD.
            if (dailyOnDemandSettlementData != null && dailyOnDemandSettlementData.enable) {
                dodData = dailyOnDemandSettlementData
                callCount++
            }
        }

        // Only merchants with txnWidget true get the live layout and the transaction, banking and
        // loan requests. Any other value, or a missing key, selects the new-merchant layout and
        // skips all three.
        if (data.get("txnWidget")?.asBoolean == true) {
            view.updateScreenType("live_home")
            // Each count is raised before its request starts, so the total always matches the
            // number of pushes that will come; failures still push null.
            data.get(IsTxnTag)?.let {
                if (it.asBoolean) {
                    callCount++
                    getMerchantTransactions()
                }
            }
            data.get("isBanking")?.let {
                if (it.asBoolean) {
                    callCount++
                    getMerchantBanking(getBankingCarouselItem())
                }
            }
            data.get("isLoan")?.let {
                if (it.asBoolean) {
                    callCount++
                    getMerchantLoan(getLoanCarouselItem())
                }
            }
        } else {
            view.updateScreenType("new_merchant_home")
        }

        // When the image carousel is disabled, its cached copy is deleted so that
        // getWidgetsFromCache, which reads that cache without a flag check, cannot show stale
        // banners.
        val carouselConfig: JsonObject? = data.getAsJsonObject("carouselConfig")
        if (carouselConfig?.get("isCarouselEnabled")?.asBoolean == true) {
            // "carouselValue" is passed as the screen id of the image carousel request.
            getImageCarouselData(ImageCarouselData(), carouselConfig.get("carouselValue").asInt)
            callCount++
        } else {
            CacheManager.deleteFromCache(ImageCarouselApiCache)
        }

        // These three widgets depend only on configuration flags, not on the response.
        if (easyLoansWidgetApplicable) {
            callCount++
            getEasyLoansWidget(EasyLoansWidgetData())
        }

        if (milestoneEligible) {
            callCount++
            getMilestoneEligibilityWidget()
        }

        if(goldLoanApplicable) {
            callCount++
            getGoldLoanWidget()
        }

        if(requestCount) {
            callCount++
            getCriticalCarouselWidget()
        }

        // Set only after all pushes are counted. Until then reset() leaves it at 100, so no early
        // push can fire the callback with a partial list. The DOD push follows it.
        mApiResponseQueue.triggerCount = callCount
        dodData?.let { mApiResponseQueue.push(Pair(WidgetType.DailyOnDemandSettlement.type, it)) }
        // Parsed after the queue is armed; with this fixed order, a round that pushes only soft
        // update and DOD fires the callback before these widgets are added.
        val widgetsArray: JsonArray = data.getAsJsonArray("widgets")
        val widgetModels = WidgetModelManager.parseWidgetJson(widgetsArray)
        mRemoteBaseWidgetModels.addAll(widgetModels)
        // True when at least one push beyond the soft-update one was counted. On false, nothing is
        // pending, so the caller shows the parsed remote widgets directly.
        return callCount > 1
    }

    /**
     * Shared by the network and cache paths. Each deeplink becomes null when its key is absent,
     * while mRecentTxnCountLimit changes only when maxTxnOffset is present.
     */
    @Synchronized
    private fun assignDeeplinksFromJson(dataObject: JsonObject) {
        mWithdrawDeeplink = if (dataObject.has("withdrawDeeplink")) dataObject.get(
            "withdrawDeeplink"
        ).asString else null
        mEarn12PercentDeeplink = if (dataObject.has("earn12Deeplink")) dataObject.get(
            "earn12Deeplink"
        ).asString else null
        mViewAllDeeplink = if (dataObject.has("recentTxnDeeplink")) dataObject.get(
            "recentTxnDeeplink"
        ).asString else null
        if(dataObject.has("maxTxnOffset")) {
            mRecentTxnCountLimit = dataObject.get("maxTxnOffset").asInt
        }
        mViewBankingDeeplink = if(dataObject.has("viewBankingDeeplink")) dataObject.get("viewBankingDeeplink").asString else null
    }

    /**
     * Fills the banking carousel item by settlement and earning state; missing amounts format as
     * ₹0. The four cases are: neither flag, with balance and collection plus invest and
     * transfer/view buttons; earning only, with no second button; auto settlement only, showing
     * just today's collection and invest; both flags, with no buttons and the interest line.
     */
    private fun fillBankingCarousel(carouselItem: CarouselItemData, bankingData: BankingData) {
        val availableBalanceStr = "₹" + CurrencyUtils.getFormattedAmount(bankingData.bankingBalanceData?.currentBalance?.toDouble() ?: 0.0)
        val todayCollectionStr = "₹" + CurrencyUtils.getFormattedAmount(bankingData.bankingBalanceData?.todayCollection?.toDouble() ?: 0.0)
        // Default bottom line (the earned interest); only the "both flags" case keeps it, the
        // other three replace it.
        val interestStr = context.getString(R.string.you_have_earned) + " ₹" + CurrencyUtils.getFormattedAmount(bankingData.bankingBalanceData?.totalInterest?.toDouble() ?: 0.0) + " " + context.getString(
                        R.string.in_interest
                    )
        var bottomText = interestStr

        when {
            !bankingData.isAutoSettlement && !bankingData.isEarningActive -> {
                setHeaderSubHeader(carouselItem, context.getString(R.string.dorvavo_account), availableBalanceStr,context.getString(R.string.todays_collection), todayCollectionStr)
                // Elvis binds tighter than ">", so a missing balance compares as 0.0 and gets the
                // view-detail button instead of transfer-to-bank.
                if (bankingData.bankingBalanceData?.currentBalance?.toDouble() ?: 0.0 > 0.0) {
                    carouselItem.primaryBtnText = context.getString(R.string.transfer_to_bank)
                    carouselItem.primaryDeeplink = mWithdrawDeeplink
                } else {
                    carouselItem.primaryBtnText = context.getString(R.string.view_detail)
                    carouselItem.primaryDeeplink = mViewBankingDeeplink
                }

                carouselItem.secondaryBtnText = context.getString(R.string.invest_now)
                carouselItem.secondaryDeeplink = mEarn12PercentDeeplink
                bottomText =
                    context.getString(R.string.accept_payment_banking_carousel)
            }
            !bankingData.isAutoSettlement && bankingData.isEarningActive -> {
                setHeaderSubHeader(carouselItem, context.getString(R.string.dorvavo_account), availableBalanceStr,context.getString(R.string.todays_collection), todayCollectionStr)
                if (bankingData.bankingBalanceData?.currentBalance?.toDouble() ?: 0.0 > 0.0) {
                    carouselItem.primaryBtnText = context.getString(R.string.transfer_to_bank)
                    carouselItem.primaryDeeplink = mWithdrawDeeplink
                } else {
                    carouselItem.primaryBtnText = context.getString(R.string.view_detail)
                    carouselItem.primaryDeeplink = mViewBankingDeeplink
                }

                carouselItem.secondaryBtnText =
                    null
                carouselItem.secondaryDeeplink =
                    null
            }
            // Auto settlement without earning shows only today's collection, and invest-now
            // becomes the primary action.
            bankingData.isAutoSettlement && !bankingData.isEarningActive -> {
                setHeaderSubHeader(carouselItem, context.getString(R.string.todays_collection), todayCollectionStr)
                carouselItem.primaryBtnText =
                    context.getString(R.string.invest_now)
                carouselItem.primaryDeeplink =
                    mEarn12PercentDeeplink
                carouselItem.secondaryBtnText =
                    null
                carouselItem.secondaryDeeplink =
                    null
                bottomText =
                    context.getString(R.string.amount_settlement_to_your_account_message)
            }
            else -> {
                setHeaderSubHeader(carouselItem, context.getString(R.string.todays_collection), todayCollectionStr)
                carouselItem.primaryBtnText = null
                carouselItem.primaryDeeplink = null
                carouselItem.secondaryBtnText = null
                carouselItem.secondaryDeeplink = null
            }
        }
        carouselItem.bottomText = bottomText
    }

    /**
     * Called with two arguments, it sets the second heading pair to null, which clears the
     * today's-collection heading2 that getBankingCarouselItem presets.
     */
    private fun setHeaderSubHeader(
    item: CarouselItemData, header: String, subHeader: String,
        header2: String? = null, subHeader2: String? = null
    ) {
        item.heading = header
        item.subHeading = subHeader
        item.heading2 = header2
        item.subHeading2 = subHeader2
    }

    /**
     * Copies the carousel setting and the non-null banners from the API result into the caller's
     * object; a null deepLink becomes "". A null bannerList still assigns an empty list, replacing
     * any earlier banners.
     */
    @Throws(Exception::class)
    internal fun fillBannerData(
        imageCarouselData: ImageCarouselData,
        userLocalImageCarouselData: ImageCarouselData
    ) {
        var carouselBannerData: CarouselBannerData
        val carouselBanner = mutableListOf<CarouselBannerData>()
        userLocalImageCarouselData.carousel = imageCarouselData.carousel
        imageCarouselData.bannerList?.let {
            for (index in 0 until (imageCarouselData.bannerList?.size ?: 0)) {
                imageCarouselData.bannerList?.let {
                    it[index]?.let {
                        carouselBannerData = CarouselBannerData(
                            id = it.id,
                            description = it.description,
                            bannerUrl = it.bannerUrl.toString(),
                            deepLink = (it.deepLink ?: "")
                        )
                        carouselBanner.add(carouselBannerData)
                    }
                }
            }
        }
        userLocalImageCarouselData.bannerList = carouselBanner
    }

    /**
     * Copies every API field into the widget model, but only when title is present; otherwise it
     * throws, and a caller's Rx chain turns that into a null push.
     */
    @Throws(Exception::class)
    private fun fillEasyLoanWidgetData(
        easyLoansWidgetData: EasyLoansWidgetData,
        easyLoansApiData: EasyLoansApiData
    ) {
        if (easyLoansApiData.title != null) {
            easyLoansWidgetData.title = easyLoansApiData.title
            easyLoansWidgetData.bannerImg = easyLoansApiData.bannerImg
            easyLoansWidgetData.deepLink = easyLoansApiData.deepLink
            easyLoansWidgetData.alertIcon = easyLoansApiData.alertIcon
            easyLoansWidgetData.alertText = easyLoansApiData.alertText
            easyLoansWidgetData.buttonText = easyLoansApiData.buttonText
            easyLoansWidgetData.subTitle = easyLoansApiData.subTitle
            easyLoansWidgetData.loanAmount = easyLoansApiData.loanAmount
            easyLoansWidgetData.interestRate = easyLoansApiData.interestRate
            easyLoansWidgetData.offerAmount = easyLoansApiData.offerAmount
            easyLoansWidgetData.offerInterestRate = easyLoansApiData.offerInterestRate
            easyLoansWidgetData.state = easyLoansApiData.state
        } else {
            throw ApiException("No Easy Loans Banner")
        }
    }

    /**
     * Fills the loan carousel item from the single ACTIVE loan. Throws ApiException with the
     * server message when the call failed or returned no loans, and first{} throws when no loan
     * has status ACTIVE. A missing deeplink hides its button by nulling the text.
     */
    @Throws(Exception::class)
    private fun fillLoanCarousel(loanCarouselItem: CarouselItemData, loanData: LoanApiData) {
        if (loanData.isSuccess && loanData.loans != null) {
            val activeLoan = loanData.loans!!.first { it.status == LoanActive }
            if (loanData.payEdiDeeplink != null) {
                loanCarouselItem.primaryDeeplink = loanData.payEdiDeeplink
            } else {
                loanCarouselItem.primaryBtnText = null
            }

            if (loanData.loanDetailDeeplink != null) {
                loanCarouselItem.secondaryDeeplink = loanData.loanDetailDeeplink
            } else {
                loanCarouselItem.secondaryBtnText = null
            }
            // When nothing is due, the primary button reuses the details button's text and link,
            // so the item shows details twice instead of a pay action.
            if (activeLoan.dueAmount.toFloat() <= 0.0f) {
                loanCarouselItem.primaryBtnText = loanCarouselItem.secondaryBtnText
                loanCarouselItem.primaryDeeplink = loanCarouselItem.secondaryDeeplink
            }
            val loanAmt = "₹" + CurrencyUtils.getFormattedAmount(activeLoan.loanAmount)
            // Repaid share as a percentage with two decimals. Example: paidPrincipal 25000 of
            // loanAmount 100000 gives 25000/100000*100 = "25.00 % " followed by the loan-repaid
            // text; a zero loan amount makes the division non-finite.
            val bottomText = String.format("%.2f %% " + context.getString(R.string.loan_repaid), (activeLoan.paidPrincipal.toFloat()/activeLoan.loanAmount.toFloat()) * 100)
            loanCarouselItem.subHeading = loanAmt
            loanCarouselItem.bottomText = bottomText
        } else {
            throw ApiException(loanData.message)
        }
    }

    /**
     * Template item for banking. orderPriority 1 sorts it before the loan item, which has priority
     * 2, in both queue callbacks.
     */
    private fun getBankingCarouselItem(): CarouselItemData {
        return CarouselItemData(
            context.getString(R.string.payment),
            context.getString(R.string.dorvavo_account),
            type = "banking",
            primaryBtnText = context.getString(R.string.invest_now),
            secondaryBtnText = context.getString(R.string.transfer_to_bank),
            heading2 = context.getString(R.string.todays_collection),
            orderPriority = 1)
    }

    /**
     * Prefers the current activity so that strings follow its configuration, and falls back to the
     * application context when no activity is set.
     */
    private val context: Context get() {
        return DorvaVoApplication.currentActivity ?: DorvaVoApplication.context
    }

    /**
     * The queue parameter lets a round other than the main one receive the result. The cache is
     * saved for a non-empty list and deleted for an empty one; a null list leaves it untouched.
     * The data is pushed in every successful case.
     */
    private fun getCriticalCarouselWidget(currentApiQueue:
                                          ApiResponseQueue = mApiResponseQueue) {
        val observable =
            ApiManager.getCriticalCarousel()
                .ioToMain()
                .map { criticalCarouselData ->
                    criticalCarouselData.carouselList?.let {
                        if (it.isNotEmpty()) {
                            CacheManager.saveInCache(CriticalCarouselApiCache,
                                criticalCarouselData, mCriticalCarouselDataType)
                        } else {
                            CacheManager.deleteFromCache(CriticalCarouselApiCache)
                        }
                    }
                    criticalCarouselData
                }
        observable
            .subscribe({
                currentApiQueue.push(Pair(WidgetType.CriticalCarouselType.type, it))
            },{
                currentApiQueue.push(null)
            })
            .also {
                mDisposable.add(it)
            }
    }

    private fun getEasyLoansWidget(easyLoansWidgetData: EasyLoansWidgetData, currentApiQueue: ApiResponseQueue = mApiResponseQueue) {
        // The result is cached only when title and subTitle are both valid, and the filled object
        // is pushed either way, so an invalid response still yields an (unfilled) easy loans
        // widget.
        ApiManager.getEasyLoan("SWIPE")
            .ioToMain()
            .map {
                if (isValidString(it.title) && isValidString(it.subTitle)) {
                    fillEasyLoanWidgetData(easyLoansWidgetData, it)
                    CacheManager.saveInCache(EasyLoansApiCache, easyLoansWidgetData, mEasyLoansDataType)
                } else {
                    CacheManager.deleteFromCache(EasyLoansApiCache)
                }
                easyLoansWidgetData
            }
            .subscribe({
                currentApiQueue.push(Pair(WidgetType.EasyLoansType.type, it))
            }, {
                currentApiQueue.push(null)
            })
            .also{
                mDisposable.add(it)
            }
    }

    /**
     * Any formatting failure yields an empty date string rather than failing the whole transaction
     * list.
     */
    private fun getFormattedDate(longDate: Long): String {
        return try { mDateFormatter.format(longDate) } catch (e: Exception) { "" }
    }

    private fun getGoldLoanWidget(currentApiQueue: ApiResponseQueue = mApiResponseQueue) {
        // Cached only while the response says eligible, so the cached path shows gold loan only
        // for an eligible merchant; the network result is pushed regardless.
        ApiManager.getGoldLoan("LENDING")
            .ioToMain()
            .map {
                if (it.eligible){
                    CacheManager.saveInCache(GoldLoanApiCache,it,goldLoanCacheType)
                } else {
                    CacheManager.deleteFromCache(GoldLoanApiCache)
                }
                it
            }
            .subscribe({
                currentApiQueue.push(Pair(WidgetType.GoldLoanType.type, it))
            }, {
                currentApiQueue.push(null)
            })
            .also { mDisposable.add(it) }
    }

    /**
     * Fills the caller's object from the API result and caches that object, not the raw response.
     * A failure in fillBannerData or in the request pushes null.
     */
    private fun getImageCarouselData(
        userLocalImageCarouselData: ImageCarouselData,
        screenId: Int,
        currentApiQueue: ApiResponseQueue = mApiResponseQueue
    ) {
        val userMid = UserInfoManager.getMidNumeric()
        ApiManager.getImageCarousel(screenId, userMid)
            .ioToMain()
            .map {
                fillBannerData(it, userLocalImageCarouselData)
                CacheManager.saveInCache(
                    ImageCarouselApiCache,
                    userLocalImageCarouselData,
                    mImageCarouselDataType
                )
                userLocalImageCarouselData
            }
            .subscribe({
                currentApiQueue.push(Pair(WidgetType.ImageCarouselType.type, it))
            }, {
                currentApiQueue.push(null)
            })
            .also {
                mDisposable.add(it)
            }
    }

    /**
     * Template item for the loan carousel. It reads strings from the application context directly
     * rather than through the context getter.
     */
    private fun getLoanCarouselItem(): CarouselItemData {
        return CarouselItemData(
            DorvaVoApplication.context.getString(R.string.loan),
            DorvaVoApplication.context.getString(R.string.loan_amount),
            type = "loan",
            primaryBtnText = DorvaVoApplication.context.getString(R.string.pay_edi),
            secondaryBtnText = DorvaVoApplication.context.getString(R.string.details),
            orderPriority = 2)
    }

    /**
     * Caches the raw balance response before filling the item, so getWidgetsFromCache can rebuild
     * the same item later with fillBankingCarousel.
     */
    private fun getMerchantBanking(carouselItem: CarouselItemData, currentApiQueue: ApiResponseQueue = mApiResponseQueue) {
        ApiManager.getBalanceInfo()
            .ioToMain()
            .map {
                CacheManager.saveInCache(BankingApiCache, it, mBankingDataType)
                fillBankingCarousel(carouselItem, it)
                carouselItem
            }
            .subscribe({
                currentApiQueue.push(Pair(WidgetType.CarouselItemType.type, it))
            }, {
                currentApiQueue.push(null)
            })
            .also {
                mDisposable.add(it)
            }
    }

    /**
     * The raw loan response is cached even when fillLoanCarousel then throws; in that case the
     * queue gets null, and the cached path catches the same failure.
     */
    private fun getMerchantLoan(loanCarouselItem: CarouselItemData, currentApiQueue: ApiResponseQueue = mApiResponseQueue) {
        ApiManager.getMerchantLoan()
            .ioToMain()
            .map {
                CacheManager.saveInCache(LoanApiCache, it, mLoanDataType)
                fillLoanCarousel(loanCarouselItem, it)
                loanCarouselItem
            }
            .subscribe({
                currentApiQueue.push(Pair(WidgetType.CarouselItemType.type, it))
            }, {
                currentApiQueue.push(null)
            })
            .also { mDisposable.add(it) }
    }

    /**
     * An empty or missing transaction list makes toRecentTransaction return null; the thrown
     * exception then turns into a null push, and the cache just saved is deleted inside
     * toRecentTransaction.
     */
    private fun getMerchantTransactions(currentApiQueue: ApiResponseQueue = mApiResponseQueue) {
        ApiManager.getMerchantTransaction(mRecentTxnCountLimit)
            .ioToMain()
            .map {
                CacheManager.saveInCache(TransactionApiCache, it, mTransactionDataType)
                toRecentTransaction(it) ?: throw Exception("no transaction")
            }
            .subscribe({
                currentApiQueue.push(Pair(WidgetType.RecentTransaction.type, it))
            }, {
                currentApiQueue.push(null)
            })
            .also {
                mDisposable.add(it)
            }
    }

    /**
     * Caches the response only when it is both eligible and meant for the home screen. The success
     * handler pushes exactly once in every branch so the round's count is kept.
     */
    private fun getMilestoneEligibilityWidget(currentApiQueue: ApiResponseQueue = mApiResponseQueue) {
        ApiManager.getMilestoneEligibility()
            .ioToMain()
            .map {
                if (it.milestoneEligibility && it.showHomeWidgets){
                    CacheManager.saveInCache(MilestoneEligibilityCache, it,
                        mMilestoneEligibilityCacheType)
                } else {
                    CacheManager.deleteFromCache(MilestoneEligibilityCache)
                }
                it
            }
            .subscribe({
                if(it.milestoneEligibility) {
                    if(it.showSplashBanner) {
                        // The splash callback runs at most once per install: the preference flag
                        // is set before the view is notified, and only for users not yet enrolled.
                        if (!it.enrollState && !SharedPreferenceManager.getBoolean(
                                "is_milestone_eligibility_onboarding_completed", false))
                        {
                            SharedPreferenceManager.save("is_milestone_eligibility_onboarding_completed", true)
                            view.onMilestoneEligibilitySuccess(it)
                        }
                    }
                    if(it.showHomeWidgets){
                        currentApiQueue.push(Pair(WidgetType.MilestoneEligibilityType.type, it))
                    } else {
                        currentApiQueue.push(null)
                    }
                }else {
                    currentApiQueue.push(null)
                    CacheManager.deleteFromCache(MilestoneEligibilityCache)
                }
            }, {
                currentApiQueue.push(null)
            })
            .also { mDisposable.add(it) }
    }

    /**
     * Reserializes the sub-object and parses it as DOD data; any parse failure gives null, and the
     * DOD entry is then neither counted nor pushed.
     */
    private fun getOnDemandData(dodObject: JsonObject): DailyOnDemandSettlementData? {
        return try {
            mGson.fromJson<DailyOnDemandSettlementData>(
                dodObject.toString(),
                mOnDemandType
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Eligible while the current time is before onboarding time plus noOfDays, and the config flag
     * is set. Example: noOfDays 7 gives 7 × 86,400,000 = 604,800,000 ms after onboarding. With no
     * configured days the window is 0, so this is true only if the onboarding time lies in the
     * future.
     */
    private fun isMileStoneEligible(): Boolean {
        val requiredDates =(AppConfigurationManager.appConfiguration?.routeToEligibilityInfoModel?.noOfDays ?: 0L) * 24 * 60 * 60 * 1000
        val onboardingDate = (UserInfoManager.getOnboardingDate())
        return ((onboardingDate + requiredDates) > (System.currentTimeMillis())) && (milestoneEligible)
    }

    /**
     * Merges one main round into the final list. Carousel items accumulate; for every other type,
     * the last entry wins; unknown types are dropped. Output order: soft update, DOD, carousel,
     * recent transactions, critical carousel, image carousel, gold loan, remote widgets, easy
     * loans, milestone. The false flag marks this as network data, not cache.
     */
    internal fun onApiQueueTriggered(models: List<Pair<Int, Any>>) {
        val baseWidgetModels = mutableListOf<BaseWidgetModel<Any>>()
        val carousels = mutableListOf<CarouselItemData>()
        var softUpdate: SoftUpdateData? = null
        var onDemandModel: DailyOnDemandSettlementData? = null
        var criticalCarousel: CriticalCarouselData? = null
        var recentTransaction: RecentTransactionData? = null
        var banners: ImageCarouselData? = null
        var goldLoanWidget: GoldLoanWidgetData? = null
        var easyLoansWidget: EasyLoansWidgetData? = null
        var milestoneEligibilityWidget: MilestoneEligibilityWidgetData? = null

        models.forEach {
            when (it.first) {
                WidgetType.CarouselItemType.type -> {
                    carousels += (it.second as CarouselItemData)
                }
                WidgetType.SoftUpdateType.type -> {
                    softUpdate = it.second as SoftUpdateData
                }
                WidgetType.DailyOnDemandSettlement.type -> {
                    onDemandModel = it.second as DailyOnDemandSettlementData
                }
                WidgetType.RecentTransaction.type -> {
                    recentTransaction = it.second as RecentTransactionData
                }
                WidgetType.EasyLoansType.type -> {
                    easyLoansWidget = (it.second as EasyLoansWidgetData)
                }
                WidgetType.MilestoneEligibilityType.type -> {
                    milestoneEligibilityWidget =
                        (it.second as MilestoneEligibilityWidgetData)
                }
                WidgetType.ImageCarouselType.type -> {
                    banners = it.second as ImageCarouselData
                }
                WidgetType.GoldLoanType.type -> {
                    goldLoanWidget = (it.second as GoldLoanWidgetData)
                }
                WidgetType.CriticalCarouselType.type -> {
                    criticalCarousel = (it.second as CriticalCarouselData)
                }
            }
        }

        softUpdate?.let {
            baseWidgetModels.add(BaseWidgetModel(WidgetType.SoftUpdateType.type, softUpdateData))
        }

        onDemandModel?.let {
            baseWidgetModels.add(BaseWidgetModel(WidgetType.DailyOnDemandSettlement.type, it))
        }

        if (carousels.isNotEmpty()) {
            // Sorting by orderPriority puts banking (1) before loan (2), whichever response
            // arrived first.
            carousels.sortBy { it.orderPriority }
            baseWidgetModels.add(BaseWidgetModel(WidgetType.CarouselType.type, CarouselData(carousels)))
        }
        recentTransaction?.let {
            baseWidgetModels.add(BaseWidgetModel(WidgetType.RecentTransaction.type, it))
        }
        criticalCarousel?.let {
            baseWidgetModels.add(BaseWidgetModel(WidgetType.CriticalCarouselType.type, it))
        }
        banners?.let {
            baseWidgetModels.add(BaseWidgetModel(WidgetType.ImageCarouselType.type, it))
        }
        goldLoanWidget?.let {
            baseWidgetModels.add(BaseWidgetModel(WidgetType.GoldLoanType.type, it))
        }
        baseWidgetModels.addAll(mRemoteBaseWidgetModels)
        easyLoansWidget?.let {
            baseWidgetModels.add(BaseWidgetModel(WidgetType.EasyLoansType.type, it))
        }
        milestoneEligibilityWidget?.let {
            baseWidgetModels.add(BaseWidgetModel(WidgetType.MilestoneEligibilityType.type, it))
        }
        view.onWidgetDataSuccess(baseWidgetModels, false)
    }

    /**
     * Merge for a transaction-update round. It only handles carousel items and recent
     * transactions, since updateTxnData requests nothing else.
     */
    internal fun onTxnUpdateResponseTriggered(models: List<Pair<Int, Any>>) {

        val baseWidgetModels = mutableListOf<BaseWidgetModel<Any>>()
        val carousels = mutableListOf<CarouselItemData>()
        var recentTransaction: RecentTransactionData? = null

        models.forEach {
            when (it.first) {
                WidgetType.CarouselItemType.type -> {
                    carousels += (it.second as CarouselItemData)
                }
                WidgetType.RecentTransaction.type -> {
                    recentTransaction = it.second as RecentTransactionData
                }
            }
        }

        if (carousels.isNotEmpty()) {
            carousels.sortBy { it.orderPriority }
            baseWidgetModels.add(BaseWidgetModel(WidgetType.CarouselType.type, CarouselData(carousels)))
        }

        recentTransaction?.let {
            baseWidgetModels.add(BaseWidgetModel(WidgetType.RecentTransaction.type, it))
        }

        view.onTransactionalDataSuccess(baseWidgetModels)
    }

    /**
     * Maps transactions to display rows with a rupee amount, an icon looked up by payment handle,
     * and a formatted date. Rounded backgrounds depend on count: one row is rounded all round; for
     * three rows they are top-rounded, plain, bottom-rounded. A null or empty list deletes the
     * transaction cache and returns null.
     */
    private fun toRecentTransaction(merchantTransactions: MerchantTransactionData): RecentTransactionData? {
        merchantTransactions.transaction?.let {merchantTransactionList ->
            if (merchantTransactionList.isNotEmpty()) {
                val recentTransactionData = RecentTransactionData()
                recentTransactionData.viewAllDeeplink = mViewAllDeeplink
                val recentTransactionList = mutableListOf<RecentTransaction>()
                merchantTransactions.transaction?.forEach {
                    val name = it.payerName
                    val amount = "₹" + CurrencyUtils.getFormattedAmount(it.amount)
                    val icon = AppConfigurationManager.appConfiguration?.txnIconMapping?.get(it.paymentHandle)
                    val date = getFormattedDate(it.paymentTimestamp)
                    val background = R.drawable.bg_white
                    recentTransactionList.add(
                        RecentTransaction(
                            name,
                            amount,
                            date,
                            icon,
                            background
                        )
                    )
                }

                if(recentTransactionList.isNotEmpty()) {
                    recentTransactionData.recentTransactions = recentTransactionList
                    if (recentTransactionList.size == 1) {
                        recentTransactionList[0].backgroundRes = R.drawable.bg_white_all_round
                    } else {
                        recentTransactionList[0].backgroundRes = R.drawable.bg_white_top_round
                        recentTransactionList[recentTransactionList.lastIndex].backgroundRes =
                            R.drawable.bg_white_bottom_round
                    }
                }
                return recentTransactionData
            }
        }
        CacheManager.deleteFromCache(TransactionApiCache)
        return null
    }

    /**
     * Reports an easy loans consumption event; calls made while one is still running are dropped.
     * The subscription is tied to the lifecycle rather than to mDisposable.
     */
    fun easyLoansConsumed(event: WidgetEvent.EasyLoansConsumed) {
        if (mEasyLoansApiProgress) return
        mEasyLoansApiProgress = true
        val easyLoansConsumedRequest = EasyLoansConsumedRequest(event.client, event.iframeBanner)
        ApiManager.easyLoansConsumed(easyLoansConsumedRequest)
            .ioToMain()
            .subscribe({
                mEasyLoansApiProgress = false
            }, {
                mEasyLoansApiProgress = false
            })
            .attachLifecycle(lifeCycleOwner)
    }

    /**
     * Returns the data of the first widget that holds a CarouselData, or null when none does.
     */
    fun findCarouselData(widgets: List<BaseWidgetModel<Any>>): CarouselData? {
        return widgets.firstOrNull{
            it.data is CarouselData
        }?.let {
            it.data as? CarouselData
        }
    }

    /**
     * Refreshes the given carousel items together with recent transactions. updateWebFragments
     * runs right away, without waiting for those responses.
     */
    fun getCarouselData(carousels: List<CarouselItemData>) {
        updateTxnData(carousels, true)
        view.updateWebFragments()
    }

    /**
     * Starts a full network round. Clearing first cancels the previous round's requests, and reset
     * re-arms the queue with its placeholder count. The map step always makes exactly one push
     * (soft-update data or null) before afterWidgetResponse, which matches callCount starting at
     * 1.
     */
    fun getWidgetsData() {
        mDisposable.clear()
        mApiResponseQueue.reset()
        ApiManager.getHomeWidget()
            .ioToMain()
            .map{
                CacheManager.saveInCache(WidgetApiCache, it, mWidgetJsonType)
                UserInfoManager.userInfoData?.let {
                    if (it.isSoftUpdate) {
                        mApiResponseQueue.push(
                            Pair(
                                WidgetType.SoftUpdateType.type,
                                softUpdateData
                            )
                        )
                    } else {
                        mApiResponseQueue.push(null)
                    }
                } ?: run {mApiResponseQueue.push(null)}
                afterWidgetResponse(it)
            }
            .subscribe({ hasPendingWidgets ->
                if (!hasPendingWidgets) {
                    view.onWidgetDataSuccess(mRemoteBaseWidgetModels, false)
                }
            }, { e ->
                view.onApiError(0, e.message ?: "")
                // A certificate pinning failure shows a short toast and ends the process; any
                // other error is only reported to the view and logged.
                if (e.message?.contains("Certificate pinning failure") == true) {
                    Toast.makeText(DorvaVoApplication.context, "Attack Detected", Toast.LENGTH_SHORT).show()
                    exitProcess(0)
                }
                logOnFirebase(e)
            })
            .also {
                mDisposable.add(it)
            }
    }

    /**
     * Shows the last cached home screen first, then always starts getWidgetsData, whether or not
     * the cache could be read. A missing widget cache makes !! throw, which sends control to the
     * error branch. The true flag marks the list as cached data.
     */
    fun getWidgetsFromCache() {
        Single.just(0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val json = CacheManager.getCacheData<JsonObject>(WidgetApiCache, mWidgetJsonType)!!
                val parsedList = mutableListOf<BaseWidgetModel<Any>>()
                val dataObject = json.getAsJsonObject("data")
                assignDeeplinksFromJson(dataObject)
                if (dataObject.get("txnWidget")?.asBoolean == true) {
                    view.updateScreenType("live_home")
                    val carouselList: MutableList<CarouselItemData> = ArrayList()
                    // The widget holds carouselList by reference, so items added below appear in
                    // it; it is added to the list only if at least one item was rebuilt.
                    val carouselWidget = BaseWidgetModel<Any>().apply {
                        data = CarouselData(carouselList)
                        type = WidgetType.CarouselType.type
                    }

                    dataObject.get("isBanking")?.let {
                        if (it.asBoolean) {
                            val banking =
                                CacheManager.getCacheData(
                                    BankingApiCache,
                                    mBankingDataType
                                ) as BankingData?
                            banking?.let {
                                val bankingCarouselItem = getBankingCarouselItem()
                                fillBankingCarousel(bankingCarouselItem,banking)
                                carouselList.add(bankingCarouselItem)
                            }
                        }
                    }

                    dataObject.get("isLoan")?.let {
                        if (it.asBoolean) {
                            val loan = CacheManager.getCacheData(
                                LoanApiCache,
                                mLoanDataType
                            ) as LoanApiData?
                            loan?.let {
                                val loanCarouselItem = getLoanCarouselItem()
                                try {
                                    // A cached loan response that cannot fill the item (no ACTIVE
                                    // loan, or a failed call) is skipped silently, so only the
                                    // loan item is left out.
                                    fillLoanCarousel(loanCarouselItem, loan)
                                    carouselList.add(loanCarouselItem)
                                }catch (e:Exception){
                                }
                            }
                        }
                    }
                    if (carouselList.isNotEmpty()) {
                        parsedList.add(carouselWidget)
                    }
                    dataObject.get(IsTxnTag)?.let {
                        if (it.asBoolean) {
                            val transactions = CacheManager.getCacheData(TransactionApiCache, mTransactionDataType) as MerchantTransactionData?
                            transactions?.let { toRecentTransaction(it) }?.let {
                                parsedList.add(BaseWidgetModel(WidgetType.RecentTransaction.type, it))
                            }
                        }
                    }
                } else {
                    view.updateScreenType("new_merchant_home")
                }
                (CacheManager.getCacheData(
                    CriticalCarouselApiCache,
                    mCriticalCarouselDataType
                ) as CriticalCarouselData?)?.let {
                    parsedList.add(BaseWidgetModel(WidgetType.CriticalCarouselType.type, it))
                }

                (CacheManager.getCacheData(ImageCarouselApiCache, mImageCarouselDataType) as ImageCarouselData?)?.let {
                    parsedList.add(BaseWidgetModel(WidgetType.ImageCarouselType.type, it))
                }
                if (goldLoanApplicable){
                    (CacheManager.getCacheData(GoldLoanApiCache,goldLoanCacheType) as GoldLoanWidgetData?)?.let {
                        parsedList.add(BaseWidgetModel(WidgetType.GoldLoanType.type, it))
                    }
                }
                // Remote widgets go after the gold loan entry and before easy loans and milestone,
                // the same relative order onApiQueueTriggered uses.
                val widgetsArray: JsonArray = dataObject.getAsJsonArray("widgets")
                parsedList.addAll(WidgetModelManager.parseWidgetJson(widgetsArray))
                if (easyLoansWidgetApplicable) {
                    (CacheManager.getCacheData(EasyLoansApiCache, mEasyLoansDataType) as EasyLoansWidgetData?)?.let {
                        parsedList.add(BaseWidgetModel(WidgetType.EasyLoansType.type, it))
                    }
                }
                if (isMileStoneEligible()){
                    (CacheManager.getCacheData(
                            MilestoneEligibilityCache,
                            mMilestoneEligibilityCacheType
                    ) as MilestoneEligibilityWidgetData?)?.let {
                        parsedList.add(BaseWidgetModel(WidgetType.MilestoneEligibilityType.type, it))
                    }
                }
                parsedList
            }
            .subscribe({
                view.onWidgetDataSuccess(it, true)
                getWidgetsData()
            }, {
                getWidgetsData()
            })
            .attachLifecycle(lifeCycleOwner)
    }

    /**
     * Disposes the network subscriptions; the consent, consumed and cache subscriptions rely on
     * attachLifecycle instead.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDisposable.clear()
    }

    /**
     * Sends the DOD consent change; calls made while one is still running are dropped.
     */
    fun updateDodConsent(event: WidgetEvent.DailyOnDemandSettlementEvent) {
        if (mDodConsentApiProgress) return
        mDodConsentApiProgress = true
        val apiRequest = DodUpdateRequest(event.type, event.value)
        ApiManager.updateDodConsent(apiRequest)
            .ioToMain()
            .subscribe({ mDodConsentApiProgress = false }, { mDodConsentApiProgress = false })
            .attachLifecycle(lifeCycleOwner)
    }

    /**
     * Each loan or banking carousel item and the transaction flag each add one expected push.
     * Example: banking and loan items with transaction true give triggerCount 3. With no matching
     * items and transaction false, the count stays 0 and nothing is ever pushed, so no callback
     * fires.
     */
    fun updateTxnData(carousels: List<CarouselItemData>, transaction: Boolean) {
        // Each round gets its own queue; pushes from an earlier round land in that round's queue,
        // whose callback is ignored once a newer round has started.
        lateinit var roundQueue: ApiResponseQueue
        // lateinit lets the lambda compare against the queue it belongs to; a replaced round's
        // queue then ignores its own trigger.
        roundQueue = ApiResponseQueue { if (roundQueue === mTxnUpdateApiQueue) onTxnUpdateResponseTriggered(it) }
        mTxnUpdateApiQueue = roundQueue
        mTxnUpdateApiQueue.reset()
        // Counting must start from 0, not from the placeholder that reset sets, because the
        // increments below add to it.
        mTxnUpdateApiQueue.triggerCount = 0
        carousels.forEach {
            if(it.type == "loan") {
                mTxnUpdateApiQueue.triggerCount++
                getMerchantLoan(it, mTxnUpdateApiQueue)
            }
            if((it.type == "banking")) {
                mTxnUpdateApiQueue.triggerCount++
                getMerchantBanking(it, mTxnUpdateApiQueue)
            }
        }
        if(transaction) {
            mTxnUpdateApiQueue.triggerCount++
            getMerchantTransactions(mTxnUpdateApiQueue)
        }
    }

    /**
     * Counting barrier: every push counts, including null; only non-null pairs are kept. The
     * callback fires once, on the push that makes checkCount equal triggerCount, and receives the
     * live list. Example: with triggerCount 3, pushes A, null, B fire the callback with [A, B],
     * and a fourth push fires nothing.
     */
    class ApiResponseQueue(private val callback: (List<Pair<Int, Any>>) -> Unit) {
        private val data = mutableListOf<Pair<Int, Any>>()
        private var checkCount = 0
        var triggerCount = 100

        fun push(pair: Pair<Int, Any>?) {
            pair?.apply {
                data.add(this)
            }
            checkCount++
            if (checkCount == triggerCount) {
                callback.invoke(data)
            }
        }

        /**
         * Re-arms the queue for a new round; the main queue is reused across rounds, so its count
         * and data must start over.
         */
        fun reset() {
            checkCount = 0
            triggerCount = 100
            data.clear()
        }
    }

    companion object {
        fun acceptCachedDataLambda(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        fun mapResponse(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any)(value)
        fun acceptHomeDataResult(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        fun acceptHomeDataError(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        fun acceptHomeDataLambda(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        fun acceptHomeErrorLambda(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        fun acceptHomeRefreshResult(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        fun acceptProfileLambda(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        fun consumeResult(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        fun consumeResponse(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        /**
         * Cache keys shared by the save, read and delete calls, so the network and cached paths
         * find the same entries.
         */
        private const val WidgetApiCache = "widget_api_cache"
        private const val EasyLoansApiCache = "easy_loans_cache"
        private const val LoanApiCache = "loan_api_cache"
        private const val CriticalCarouselApiCache = "critical_cache"
        private const val GoldLoanApiCache = "gold_loan_cache"
        private const val TransactionApiCache = "payment_api_cache_recent_trans"
        private const val MilestoneEligibilityCache = "milestone_eligibility_cache"
        private const val BankingApiCache = "banking_api_cache"
        private const val ImageCarouselApiCache = "carousel_cache"
        /**
         * Response key that turns on the recent-transactions request inside the txnWidget block.
         */
        private const val IsTxnTag = "isTxn"
        /**
         * Status that fillLoanCarousel looks for when picking the loan to display.
         */
        private const val LoanActive = "ACTIVE"

        @JvmStatic fun applyHomeFragmentFunction(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun acceptHomeFragmentEvent(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun applyHomeFragmentResult(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun applyHomeFragmentMapper(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun mapHomeFragmentAction(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun applyHomeLocation(value: Any?, action: (Any?) -> Any?) = action(value)

        @JvmStatic fun mapApiResponse(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun acceptFileResult(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun acceptFileError(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun acceptGrantError(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun acceptNotificationEvent(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun acceptGrantResult(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun acceptRoutingSuccess(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun acceptSuccessResult(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun mapSuccessResponse(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun acceptRoutingError(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun acceptSecondaryError(value: Any?, action: (Any?) -> Any?) = action(value)
    }

}
