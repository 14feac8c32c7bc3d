/*
 * Shows either UPI transactions or settlements for a date range taken from the intent, with their
 * total amount, and lets the user share the screen as a PDF. onCreate registers observers on two
 * presenter LiveData streams before it reads the intent and asks the presenter for one of the two
 * lists. Each paging state then goes through setApiData, which fills or extends the adapter's own
 * item list or swaps in a retry view. Sharing runs in this order: a storage permission request,
 * then beforeShare moves the main layout into a scroll view, then a delayed Rx completion calls
 * sharePdf on the main thread. sharePdf draws, writes and shares the PDF, then ends with
 * afterShare, which puts the layout back.
 */
package com.dorvavo.app.appUseCases.txnsNSettlements.activities

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import app.home.adapters.TxnListAdapter

import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.home.models.SettlementModel
import com.dorvavo.app.helperPackages.customViews.SetlmNTxnRetryView
import com.dorvavo.app.helperPackages.utils.InitPage
import com.dorvavo.app.helperPackages.utils.PagingState
import com.dorvavo.app.helperPackages.utils.ErrorState
import com.dorvavo.app.helperPackages.utils.PdfFileWriter
import com.dorvavo.app.helperPackages.utils.CurrencyFormatter
import com.dorvavo.app.helperPackages.utils.UpdatePage
import com.dorvavo.app.helperPackages.utils.GrantResult
import com.dorvavo.app.helperPackages.utils.GrantResult2
import com.dorvavo.app.helperPackages.utils.FileCleaner
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.Month
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity
import com.dorvavo.app.helperPackages.extensions.disposeWhenDestroyed

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import lazy.LazyValue

import app.home.listeners.TxnItemClickListener as SettlementItemListener

import app.model.settlement.TotalList

import app.handlers.SettlementHomePresenter

import sharemodel.ShareContent

import com.dorvavo.app2.helperPackages.share.enums.EShareAppType as ShareTarget
import com.dorvavo.app2.helperPackages.share.enums.EShareType as ShareType

/**
 * Implements the item listener, so tapping a settlement row opens its details screen.
 */
class ActivityFilterTxnsNStlmts : BaseLoaderActivity(), SettlementItemListener {
    /**
     * The presenter is built on first access to value, which happens in setObservers during
     * onCreate.
     */
    private val lPresenter = LazyValue.lazyValue { SettlementHomePresenter(this) }
    private lateinit var iFilterDate: TextView
    private lateinit var iSubtitle: TextView
    private lateinit var iTotalAmount: TextView
    private lateinit var iTotalAmountTitle: TextView
    private lateinit var iHeaderTitle: TextView
    /**
     * This is the rl_filter container, shown or hidden opposite lRetryVw in setApiData. The local
     * lFilterRv in initView is a different view, the RecyclerView.
     */
    private val lFilterRv = LazyValue.lazyValue { findViewById<RelativeLayout>(R.id.rl_filter) }
    private val lRetryVw = LazyValue.lazyValue { findViewById<SetlmNTxnRetryView>(R.id.vw_retry) }
    /**
     * Holds only the delayed share subscription. Permission subscriptions are tied to the activity
     * through disposeWhenDestroyed instead.
     */
    private val mDesp = CompositeDisposable()

    // The third argument reloads the data for the dates passed in the intent
    private val mAdapter = TxnListAdapter(ArrayList<Any?>(), this) {
        val iStartDate = intent.getStringExtra("start_date")
        val iEndDate = intent.getStringExtra("end_date")
        // The intent is read afresh on each load-more call with the same keys retrieveIntentData
        // uses. A missing flag defaults to false, which loads settlements.
        if (intent.getBooleanExtra("is_qr_txn", false)) {
            lPresenter.value.getUpiTxns(iStartDate, iEndDate)
        } else {
            lPresenter.value.getSetlms(iStartDate, iEndDate)
        }
    }
    private val lScreenShotSv = LazyValue.lazyValue { findViewById<ScrollView>(R.id.sv_screen_shot) }
    private val lScreeShotLl = LazyValue.lazyValue { findViewById<LinearLayout>(R.id.ll_screen_shot) }
    private val lNonScreenShotFl = LazyValue.lazyValue { findViewById<FrameLayout>(R.id.fl_non_screen_shot) }
    private val lMainRl = LazyValue.lazyValue { findViewById<RelativeLayout>(R.id.rl_main) }
    private val lBtnDoneRl = LazyValue.lazyValue { findViewById<RelativeLayout>(R.id.rl_done_btn) }
    private val lTxnSetlmCv = LazyValue.lazyValue { findViewById<CardView>(R.id.cv_txn_setlm) }
    private val lBackIv = LazyValue.lazyValue { findViewById<ImageView>(R.id.iv_back) }
    private val lShareIv = LazyValue.lazyValue { findViewById<ImageView>(R.id.iv_share) }
    private val lWhatsAppIv = LazyValue.lazyValue { findViewById<ImageView>(R.id.iv_whatsapp) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_txns_nstlmts)
        initLoader()
        // Observers are registered before retrieveIntentData starts the first fetch. initView must
        // also run before it, because retrieveIntentData writes to the lateinit TextViews and
        // would throw if they were still unset.
        setObservers()
        initView()
        retrieveIntentData()
    }

    private fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener(::onBackClicked)
        iHeaderTitle = findViewById(R.id.tv_title)
        // Both buttons request the same two storage permissions. Request code 1001 is used for
        // WhatsApp and 1002 for other apps.
        val lPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        findViewById<View>(R.id.iv_share).setOnClickListener {
            // The grant value is ignored, and every emission starts a share.
            permissionsManager.requestPermissions(1002, lPermissions, true)
                .subscribe(::shareViaOtherApps)
                .disposeWhenDestroyed(this)
        }
        findViewById<View>(R.id.iv_whatsapp).setOnClickListener {
            permissionsManager.requestPermissions(1001, lPermissions, true)
                .subscribe(::shareOnWhatsApp)
                .disposeWhenDestroyed(this)
        }
        iFilterDate = findViewById(R.id.tv_filter_date)
        iTotalAmountTitle = findViewById(R.id.tv_total_amnt_tab_title)
        iTotalAmount = findViewById(R.id.tv_total_pay)
        iSubtitle = findViewById(R.id.tv_subtitle)
        val lFilterRv = findViewById<RecyclerView>(R.id.rv_filter)
        lFilterRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        lFilterRv.adapter = mAdapter

        findViewById<View>(R.id.btn_done).setOnClickListener(::onCloseClicked)
    }

    override fun onDestroy() {
        // Disposing here cancels a share that is still waiting out its delay, so sharePdf never
        // runs against a destroyed activity.
        mDesp.dispose()
        super.onDestroy()
    }

    private fun setObservers() {
        lPresenter.value.mDatedUpiTxnLd.observe(this, ::applyUpiData)
        lPresenter.value.mDatedSetlmsLd.observe(this, ::applySettlementData)
    }

    private fun retrieveIntentData() {
        // Without an intent, the texts keep their layout defaults and nothing is fetched.
        if (intent == null) return
        val iStartDate = intent.getStringExtra("start_date")
        val iEndDate = intent.getStringExtra("end_date")
        // This flag picks the header strings, the presenter call and the tracked screen name
        // together.
        if (intent.getBooleanExtra("is_qr_txn", false)) {
            iHeaderTitle.text = getString(R.string.text_udharr_transactions)
            iTotalAmountTitle.text = getString(R.string.text_total_amount_received)
            iSubtitle.text = getString(R.string.text_check_udharr_transactions)
            lPresenter.value.getUpiTxns(iStartDate, iEndDate)
            trackScreenView("bpb_dated_upi_transaction")
        } else {
            iHeaderTitle.text = getString(R.string.text_settlement_txn)
            iTotalAmountTitle.text = getString(R.string.total_setlm_rcvd)
            iSubtitle.text = getString(R.string.check_setlm_txns)
            lPresenter.value.getSetlms(iStartDate, iEndDate)
            trackScreenView("bpb_dated_settlement")
        }
        // This raw start and end text is the fallback shown when the dates can't be parsed below.
        var iSelectedDates = getString(R.string.text_from) + " " + iStartDate + " - " + iEndDate
        try {
            // dropLastWhile removes trailing empty pieces left by a trailing dash. Index 2 is used
            // as the day and index 1 as a one-based month, so a month part of 04 becomes
            // Month.get(3). A missing date, fewer than three parts or a non-numeric month throws,
            // is logged, and leaves the fallback text.
            val iSplitStartDate = iStartDate!!.split("-").dropLastWhile { it.isEmpty() }
            val iSplitEndDate = iEndDate!!.split("-").dropLastWhile { it.isEmpty() }
            iSelectedDates =
                getString(R.string.text_from) + " " + iSplitStartDate[2] + " " +
                        Month.get(iSplitStartDate[1].toInt() - 1) + " - " + iSplitEndDate[2] + " " +
                        Month.get(iSplitEndDate[1].toInt() - 1)
        } catch (e: Exception) {
            HelperUtils.logException(e)
        }

        iFilterDate.text = iSelectedDates
    }

    override fun onSettlementItemClicked(detail: SettlementModel) {
        val iSettlementId = detail.settlementId
        val iIntent = Intent(this@ActivityFilterTxnsNStlmts, ActivitySettlementDetails::class.java)
        // SINGLE_TOP reuses the details screen if it is already on top, instead of stacking a
        // second copy.
        iIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        iIntent.putExtra("settlementId", iSettlementId)
        startActivity(iIntent)
    }

    fun applyUpiData(c: PagingState<TotalList<Any?>>) {
        setApiData(c,true)
    }

    fun applySettlementData(c: PagingState<TotalList<Any?>>) {
        setApiData(c,false)
    }

    /**
     * isUpi only chooses the message shown for states that are not InitPage, UpdatePage or
     * ErrorState.
     */
    private fun setApiData(pageDataWrapper: PagingState<TotalList<Any?>>,isUpi:Boolean){
        when(pageDataWrapper){
            is InitPage -> {
                // A first page undoes any earlier failure by showing the list again and hiding the
                // retry view.
                lFilterRv.value.visibility = View.VISIBLE
                lRetryVw.value.visibility = View.GONE

                val data = pageDataWrapper.data
                iTotalAmount.text = CurrencyFormatter.formatAmount(data.totalAmount)
                val iTransactions = data.renderableList
                val iAllShownItems = mAdapter.items
                // The adapter's own list is cleared and refilled in place, so a first page
                // replaces everything shown before, along with the total.
                iAllShownItems.clear()
                iAllShownItems.addAll(iTransactions)
                mAdapter.notifyDataSetChanged()
            }
            is UpdatePage -> {
                val data = pageDataWrapper.data
                val iTransactions = data?.renderableList
                // A later page only appends. The total keeps the value set by the first page, and
                // a null or empty page changes nothing.
                if(!iTransactions.isNullOrEmpty()){
                    val iAllShownItems = mAdapter.items
                    iAllShownItems.addAll(iTransactions)
                    mAdapter.notifyDataSetChanged()
                }
            }
            is ErrorState -> {
                // An error only stops further load-more calls. Items already shown and the total
                // stay on screen.
                mAdapter.loadMoreEnabled = false
            }
            else -> {
                // Any other state clears the total and swaps the list for the retry view.
                iTotalAmount.text = ""
                lFilterRv.value.visibility = View.GONE
                lRetryVw.value.visibility = View.VISIBLE
                if(isUpi){
                    lRetryVw.value.showMessage(getString(R.string.text_what_want_to_do_with_payments), false)
                }else{
                    lRetryVw.value.showMessage(getString(R.string.all_wrong_try_again), false)
                }
            }
        }
    }

    private fun onCloseClicked(view: View) {
        onBackPressed()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    // Draws the screenshot view into a PDF and shares it
    private fun sharePdf(shareToWhatsApp: Boolean) {

        // This local shadows the lazy field and types the view as a ViewGroup, so the check below
        // can pick how to measure it.
        val lScreenShotSv: ViewGroup = lScreenShotSv.value
        var uri: Uri? = null
        val pdfDocument = PdfDocument()

        try {
            val scrollHeight: Int
            val scrollWidth: Int
            // For a ScrollView, its first child's size gives the full content height, not just the
            // visible viewport, so the whole list fits on one page.
            if (lScreenShotSv is ScrollView) {
                scrollWidth = lScreenShotSv.getChildAt(0).width
                scrollHeight = lScreenShotSv.getChildAt(0).height
            } else {
                scrollWidth = lScreenShotSv.width
                scrollHeight = lScreenShotSv.height
            }
            // A single page, number 1, is sized in pixels to the measured content.
            val pageInfo =
                PdfDocument.PageInfo.Builder(scrollWidth, scrollHeight, 1).create()
            val page = pdfDocument.startPage(pageInfo)
            val canvas = page.canvas
            val background = lScreenShotSv.background
            if (background != null) {
                background.draw(canvas)
            } else {
                // With no background, the page is filled white before the view is drawn over it.
                val paint = Paint()
                paint.color = Color.WHITE
                canvas.drawPaint(paint)
            }
            lScreenShotSv.draw(canvas)
            pdfDocument.finishPage(page)
            // Files go under the app's private filesDir/PDFs folder, and the mkdir result is not
            // checked.
            val directory = File(filesDir, "PDFs")
            if (!directory.exists()) {
                directory.mkdir()
            }
            // If the first write returns null, the folder is emptied and the write is tried once
            // more. A second null leaves uri null, which leads to the error toast.
            val shareFile = PdfFileWriter.writePdf(directory, pdfDocument)
                ?: run {
                    FileCleaner.clearDirectory(directory)
                    PdfFileWriter.writePdf(directory, pdfDocument)
                }
            if (shareFile != null) {
                // FileProvider throws if no provider with this authority is declared. The catch
                // below turns that into the error toast.
                uri = FileProvider.getUriForFile(
                    this,
                    "com.dorvavo.app.fileprovider",
                    shareFile
                )
            }
        } catch (ignored: Exception) {
        } finally {
            // The document is closed after writing or after a failure, so it must not be used past
            // this point.
            pdfDocument.close()
        }
        if (uri != null) {
            val shareContent = ShareContent()
            shareContent.type = ShareType.Pdf
            shareContent.uri = uri
            if (shareToWhatsApp) {
                shareContent.target = ShareTarget.WhatsApp
            } else {
                shareContent.target = ShareTarget.Other
            }
            val isShareSuccess = shareUtils.value.share(shareContent)
            // Only a failed WhatsApp share gets a toast. The result for other targets is ignored.
            if (shareToWhatsApp && !isShareSuccess) {
                Toast.makeText(
                    this@ActivityFilterTxnsNStlmts,
                    getString(R.string.app_not_available),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            Toast.makeText(
                this@ActivityFilterTxnsNStlmts,
                getString(R.string.error_something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Reached on both the success and the error branch, so the layout is restored and the
        // loader hidden.
        afterShare()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun shareOnWhatsApp(grantResult: GrantResult2) {
        share(true)
    }

    // Prepares the layout, then builds the PDF after a short delay on the main thread
    private fun share(isWhatsppOnly: Boolean) {
        // Runs right away on the click's thread. The delay then gives the moved layout time to be
        // laid out in the scroll view before it is drawn.
        beforeShare()
        val viewObservable: Disposable =
            Observable.create(ObservableOnSubscribe<String> { emitter ->
                emitter.onNext("")
                emitter.onComplete()
            })
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.from(Looper.getMainLooper()))
                .subscribe(::onShareSuccess, ::onShareError) {
                    sharePdf(isWhatsppOnly)
                }
        // Keeping the subscription in mDesp means leaving the screen during the delay disposes it,
        // so sharePdf and afterShare are skipped.
        mDesp.add(viewObservable)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun shareViaOtherApps(grantResult: GrantResult2) {
        share(false)
    }

    private fun beforeShare() {
        showLoader("")
        // Done is set to GONE, which frees its space, while the three icons are INVISIBLE and keep
        // theirs.
        lScreenShotSv.value.visibility = View.VISIBLE
        lBtnDoneRl.value.visibility = View.GONE
        lBackIv.value.visibility = View.INVISIBLE
        lShareIv.value.visibility = View.INVISIBLE
        lWhatsAppIv.value.visibility = View.INVISIBLE

        val layoutParams = lTxnSetlmCv.value.layoutParams as ViewGroup.MarginLayoutParams
        // A full standard bottom margin is used while capturing. afterShare sets it back to the
        // half margin.
        layoutParams.bottomMargin = resources.getDimensionPixelSize(com.dorvavo.app2.R.dimen.std_margin)
        lTxnSetlmCv.value.layoutParams = layoutParams

        // A view can have only one parent, so lMainRl is removed from the frame before being added
        // to the screenshot layout. Adding it first would throw.
        lNonScreenShotFl.value.removeView(lMainRl.value)
        lScreeShotLl.value.addView(lMainRl.value)
        lNonScreenShotFl.value.visibility = View.GONE
        lScreenShotSv.value.invalidate()
    }

    private fun afterShare() {
        lNonScreenShotFl.value.visibility = View.VISIBLE
        // Detaches lMainRl from the screenshot layout before it is re-added to the frame. This
        // works only after a beforeShare, since otherwise lMainRl would still have its parent and
        // the add would throw.
        lScreeShotLl.value.removeAllViews()
        lNonScreenShotFl.value.addView(lMainRl.value)


        val layoutParamsTxnSetlm =lTxnSetlmCv.value.layoutParams as ViewGroup.MarginLayoutParams
        layoutParamsTxnSetlm.bottomMargin = resources.getDimensionPixelSize(R.dimen.std_half_margin)
        lTxnSetlmCv.value.layoutParams = layoutParamsTxnSetlm

        lBtnDoneRl.value.visibility = View.VISIBLE
        lBackIv.value.visibility = View.VISIBLE
        lShareIv.value.visibility = View.VISIBLE
        lWhatsAppIv.value.visibility = View.VISIBLE
        lScreenShotSv.value.visibility = View.GONE
        lNonScreenShotFl.value.invalidate()
        hideLoader()
    }

    /**
     * The value emitted by share is not used here, and all the work happens in the completion
     * callback.
     */
    private fun onShareSuccess(result: Any?) {

    }

    private fun onShareError(e: Throwable?) {

    }

    companion object {
        // Loads the intent's dates again, as the list's load-more step does
        @JvmStatic
        fun fetchData(activity: ActivityFilterTxnsNStlmts) = activity.mAdapter.loadMoreCallback.run()

        @JvmField
        var TAG = "ActivityFilterTxnsNStlmts"

        /** The back button (app.garroro.listeners.DispatchingClickListener kind 6). */
        @JvmStatic
        fun onViewClicked(activity: ActivityFilterTxnsNStlmts, view: View) = activity.onBackClicked(view)

        /** The screen's main layout, as its LazyValue hands it out (app.ui.handlers.MultiCallbackListener kind 6). */
        @JvmStatic
        fun getMainLayout(activity: ActivityFilterTxnsNStlmts): RelativeLayout = activity.findViewById(R.id.rl_main)

        /** The share button's storage-permission answer, as shareViaOtherApps takes it. */
        @JvmStatic
        fun onGrantResult(activity: ActivityFilterTxnsNStlmts, result: GrantResult) = activity.share(false)

        @JvmStatic
        fun getScreenShotLinearLayout(activity: ActivityFilterTxnsNStlmts): LinearLayout =
            activity.findViewById<LinearLayout>(R.id.ll_screen_shot)

        /** A share button's click: the storage permissions, then the PDF to WhatsApp or to any app. */
        @JvmStatic
        fun requestPermission(activity: ActivityFilterTxnsNStlmts, permissions: Array<String>, view: View) {
            // The clicked view's id picks both the request code, as in initView, and the share
            // target. The grant value itself is ignored.
            val whatsApp = view.id == R.id.iv_whatsapp
            activity.permissionsManager.requestPermissions(if (whatsApp) 1001 else 1002, permissions, true)
                .subscribe { activity.share(whatsApp) }
                .disposeWhenDestroyed(activity)
        }
    }
}
