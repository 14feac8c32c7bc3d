/*
 * Shows a screen with two tabs, UPI transactions and settlements, below a summary card of the
 * day's collection. A lazily built SettlementHomePresenter publishes LiveData that the activity
 * observes: the collection summary feeds setCard, and the paging state of each list goes to the
 * matching FragmentTransactionList. Taps and retries go through onMessage as integer codes, which
 * call the presenter, show the calendar, route deep links or open the spend dialog. Failed
 * requests come back through onError keyed by a tag string, and the list fragments ask for more
 * rows through requestPage.
 */
package com.dorvavo.app.appUseCases.txnsNSettlements.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.home.adapters.TxnListAdapter;
import app.ui.actions.PermissionResultConsumer;
import app.ui.MultiClickListener;
import lazy.LazyValue;
import common.MainThreadPoster;
import app.deeplink.DeepLinkRouter;
import app.settlement.ui.SettlementDialog;
import app.settlement.ui.SettlementRowBinder;
import api.response.ApiError;
import contracts.TransactionListCallback;
import app.model.settlement.ActionItem;
import app.model.settlement.SummaryData;
import app.ui.tabs.FragmentTabAdapter;
import app.handlers.SettlementHomePresenter;

import com.dorvavo.app.appUseCases.home.models.SettlementModel;
import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentTransactionList;
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity;
import com.dorvavo.app.helperPackages.customViews.bpcalender.CalendarDate;
import com.dorvavo.app.helperPackages.customViews.bpcalender.CalendarDialogFragment;
import com.dorvavo.app.helperPackages.networking.NetworkUtils;
import com.dorvavo.app.helperPackages.utils.AppRouter;
import com.dorvavo.app.helperPackages.utils.CurrencyFormatter;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.PagingState;
import com.dorvavo.widgets.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityQrTxnStlmt extends BaseLoaderActivity implements TransactionListCallback, ViewPager.OnPageChangeListener {

    /**
     * Tab labels and summary card texts. They are looked up in initView, recoloured by
     * onPageSelected and filled by setCard.
     */
    private TextView mUpiTabTv, mSetlmTabTv, mNetSetlmAmtTv, mNetSetlmLabelTv, mUpiTxnAmtTv, mUpiTxnLabelTv;
    /**
     * mEdisContainerLl holds one inflated row per additional option, mSetlmLl is the net
     * settlement block, and mTodaysCollectionLl is the collection block whose background shape
     * depends on what sits below it.
     */
    private LinearLayout mEdisContainerLl, mSetlmLl, mTodaysCollectionLl;
    /**
     * Tab underlines, coloured active or inactive in onPageSelected.
     */
    private View mUpiBottomLineVw, mSetlmBottomLineVw;
    private SwipeRefreshLayout mSrl;
    private ViewPager mViewPager;
    private ImageView mTotalAmtRefreshIv;

    /**
     * Built on the first get, which happens in setObserver during onCreate, so the presenter
     * exists before initView asks it to refresh.
     */
    private final LazyValue<SettlementHomePresenter> lPresenter = LazyValue.of(this::newPresenter);
    /**
     * Built only the first time a deep link with a host other than spent_bp is opened.
     */
    private final LazyValue<DeepLinkRouter> lDeepLinkManager = LazyValue.of(DeepLinkRouter::new);
    /**
     * Holds the two list fragments in a fixed order, 0 for UPI transactions and 1 for settlements;
     * every getFragment(0) and getFragment(1) call depends on that order.
     */
    private FragmentTabAdapter<FragmentTransactionList> mPagerAdapter;

    /**
     * setObserver runs before initView, but LiveData delivers values only once the activity is
     * started, and by then initView has looked up the views that setCard and the page-state
     * handlers use.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_txn_stlmt);
        initLoader();
        setObserver();
        initView();
        trackScreenView("bpb_card_upi_transaction_settlement");
    }

    @UiThread
    private void setObserver() {
        lPresenter.get().mTodayCollectionLd.observe(this, this::setCard);
        lPresenter.get().mAllUpiTxnLd.observe(this, (pagingState -> observeUpiPageState(pagingState)));
        lPresenter.get().mAllSetlmsLd.observe(this, (pagingState -> observeSettlementPageState(pagingState)));
    }

    @UiThread
    private SettlementHomePresenter newPresenter() {
        return new SettlementHomePresenter(this);
    }

    @UiThread
    private void initView() {
        (findViewById(R.id.view_3f7)).setOnClickListener((v -> closeScreen(v)));
        (findViewById(R.id.view_3f8)).setOnClickListener((v -> openCalendar(v)));
        mUpiTabTv = findViewById(R.id.upi_tab_tv);
        mSetlmTabTv = findViewById(R.id.setlm_tab_tv);
        mNetSetlmAmtTv = findViewById(R.id.net_setlm_amt_tv);
        mNetSetlmLabelTv = findViewById(R.id.net_setlm_label_tv);
        mUpiTxnAmtTv = findViewById(R.id.upi_txn_amt_tv);
        mUpiTxnLabelTv = findViewById(R.id.upi_txn_label_tv);
        mEdisContainerLl = findViewById(R.id.edis_container_ll);
        mSetlmLl = findViewById(R.id.setlm_ll);
        mTodaysCollectionLl = findViewById(R.id.todays_collection_ll);
        mViewPager = findViewById(R.id.view_pager);
        // Two fresh fragments are built every time; the loop below replaces them with any
        // instances the fragment manager restored.
        List<FragmentTransactionList> fragmentsTxnList = createTransactionListFragments();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragments the pager restored after recreation take the place of the new ones.
        for (Fragment f : fragmentManager.getFragments()) {
            // A restored fragment is known by the boolean argument that createTabFragment set:
            // qr_txn goes to slot 0 and settlement to slot 1. Fragments of other types or without
            // arguments are left alone.
            if (f instanceof FragmentTransactionList && f.getArguments() != null) {
                if (f.getArguments().getBoolean("qr_txn")) {
                    fragmentsTxnList.set(0, (FragmentTransactionList) f);
                } else if (f.getArguments().getBoolean("settlement")) {
                    fragmentsTxnList.set(1, (FragmentTransactionList) f);
                }
            }
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab is resumed; the
        // adapter's list is then replaced by a new one holding the two fragments in slot order.
        mPagerAdapter = new FragmentTabAdapter<>(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        (mPagerAdapter.fragments = new ArrayList<>()).addAll(fragmentsTxnList);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mUpiBottomLineVw = findViewById(R.id.upi_bottom_line_vw);
        mSetlmBottomLineVw = findViewById(R.id.setlm_bottom_line_vw);
        (findViewById(R.id.view_3ff)).setOnClickListener((v -> selectSettlementTab(v)));
        (findViewById(R.id.view_407)).setOnClickListener((v -> selectUpiTab(v)));
        (mSrl = findViewById(R.id.srl)).setOnRefreshListener((() -> refreshEverything()));
        (mTotalAmtRefreshIv = findViewById(R.id.total_amt_refresh_iv)).setOnClickListener((v -> onRetryCardClicked(v)));
        // Defaults to the UPI tab. Only an intent whose "extra" bundle has "key" equal to
        // "settlements" starts on index 1; a missing intent, bundle or other value keeps 0.
        int pagerIndex = 0;
        if (getIntent() != null) {
            Bundle b = getIntent().getBundleExtra("extra");
            if (b != null) {
                String string = b.getString("key");
                if ("settlements".equals(string)) {
                    pagerIndex = 1;
                }
            }
        }
        mViewPager.setCurrentItem(pagerIndex);
        // The flag tells the presenter which tab is shown, for example "settlements" gives
        // pagerIndex 1 and refreshView(false).
        lPresenter.get().refreshView(pagerIndex == 0);
    }

    /**
     * Static forwarders that let outside callers holding the activity reach the private click
     * handlers.
     */
    @UiThread
    public static void onBackClicked(ActivityQrTxnStlmt activity, View view) {
        activity.closeScreen(view);
    }

    public static void onCalendarClick(ActivityQrTxnStlmt activity, View view) {
        activity.openCalendar(view);
    }

    private void closeScreen(View view) {
        finish();
    }

    /**
     * Logs the tap, then message 58 shows the date-range calendar.
     */
    @UiThread
    private void openCalendar(View v) {
        recordEvent("bpb_calendar_clicked");
        onMessage(58, null);
    }

    /**
     * Builds exactly two fragments, the UPI list at index 0 and the settlement list at index 1,
     * matching the slots initView fills with restored fragments.
     */
    private static List<FragmentTransactionList> createTransactionListFragments() {
        synchronized (MainThreadPoster.class) {
            List<FragmentTransactionList> fragments = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                fragments.add(createTabFragment(i));
            }
            return fragments;
        }
    }

    /**
     * Marks the fragment's role with a boolean argument, qr_txn for position 0 and settlement for
     * 1; any other position gets an empty bundle.
     */
    private static FragmentTransactionList createTabFragment(int pos) {
        FragmentTransactionList fragment = new FragmentTransactionList();
        Bundle b = new Bundle();
        switch (pos) {
            case 0:
                b.putBoolean("qr_txn", true);
                break;
            case 1:
                b.putBoolean("settlement", true);
                break;
        }
        fragment.setArguments(b);
        return fragment;
    }

    @UiThread
    public static void showSettlementTab(ActivityQrTxnStlmt activity, View view) {
        activity.selectSettlementTab(view);
    }

    public static void showUpiTab(ActivityQrTxnStlmt activity, View view) {
        activity.selectUpiTab(view);
    }

    /**
     * Tab header taps only move the pager; the tab colours change in onPageSelected.
     */
    private void selectSettlementTab(View view) {
        mViewPager.setCurrentItem(1);
    }

    @UiThread
    private void selectUpiTab(View view) {
        mViewPager.setCurrentItem(0);
    }

    /**
     * Stops the swipe spinner at once instead of waiting for data, turns paging back on for both
     * list adapters (skipping any adapter not yet created), then reloads with the current tab
     * flagged.
     */
    @UiThread
    private void refreshEverything() {
        mSrl.setRefreshing(false);
        TxnListAdapter upiTxnAdp = mPagerAdapter.getFragment(0).adapter;
        boolean isUpiTab = (mViewPager.getCurrentItem() == 0);
        if (upiTxnAdp != null) {
            upiTxnAdp.loadMoreEnabled = true;
        }
        TxnListAdapter setlmAdp = mPagerAdapter.getFragment(1).adapter;
        if (setlmAdp != null) {
            setlmAdp.loadMoreEnabled = true;
        }
        lPresenter.get().refreshView(isUpiTab);
    }

    /**
     * Hides the retry icon, then message 59 logs the retry and fetches the collection again;
     * setCard or the "breakup" error path show the icon again if the amount is still missing.
     */
    @UiThread
    private void onRetryCardClicked(View view) {
        mTotalAmtRefreshIv.setVisibility(View.GONE);
        onMessage(59, null);
    }

    /**
     * Taps from the spend list and from the card rows both end in message 51, which picks between
     * the spend dialog and a deep link.
     */
    @UiThread
    public static void onOptionSpendOnClicked(ActivityQrTxnStlmt activity, int position, ActionItem item) {
        activity.onSpendOnItemClicked(position, item);
    }

    private void onSpendOnItemClicked(int position, @NonNull ActionItem model) {
        onMessage(51, model);
    }

    @UiThread
    public static void onOptionClicked(ActivityQrTxnStlmt activity, ActionItem model, View view) {
        activity.onCardOptionClicked(model, view);
    }

    private void onCardOptionClicked(@NonNull ActionItem model, View view) {
        onMessage(51, model);
    }

    /**
     * UPI paging states go to fragment 0 with the no-transaction text, and settlement states go to
     * fragment 1 below.
     */
    private void observeUpiPageState(PagingState state) {
        mPagerAdapter.getFragment(0).handlePageState(state, getString(R.string.no_transaction_found));
    }

    private void observeSettlementPageState(PagingState state) {
        mPagerAdapter.getFragment(1).handlePageState(state, getString(R.string.no_settlement_found));
    }

    /**
     * Returns without a dialog when no summary has arrived yet or it has no spend-on list.
     * Otherwise it binds one row per list item, at positions counting up from 0, and shows the
     * tapped item's formatted amount and label.
     */
    @UiThread
    private void openSpendOnDialog(@NonNull ActionItem model) {
        SummaryData summaryData = lPresenter.get().mTodayCollectionLd.getValue();
        if (summaryData == null) {
            return;
        }
        List<ActionItem> spendOnList = summaryData.getSpendOnList();
        if (spendOnList == null) {
            return;
        }
        final SettlementDialog dialog = new SettlementDialog(this);
        dialog.setContentView(R.layout.dialog_settlement_amount);
        View viewById = dialog.findViewById(R.id.view_by_id);
        viewById.setOnClickListener(new MultiClickListener(dialog, 9));
        MainThreadPoster.post(dialog.getWindow(), new PermissionResultConsumer(dialog, 8));
        LinearLayout containerLl = dialog.findViewById(R.id.container_ll);
        SettlementRowBinder binder = new SettlementRowBinder(dialog, containerLl,
                new androidx.compose.ui.graphics.colorspace.o_2(this, 0));
        synchronized (MainThreadPoster.class) {
            int pos = 0;
            for (ActionItem s : spendOnList) {
                binder.bindRow(pos++, s);
            }
        }
        TextView amountTv = dialog.findViewById(R.id.amount_tv);
        amountTv.setText(CurrencyFormatter.formatAmount(model.getAmount()));
        TextView titleTv = dialog.findViewById(R.id.title_tv);
        titleTv.setText(model.getLabel());
        dialog.show();
    }

    /**
     * Rebuilds the whole card on each summary: the collection block, a row per additional option,
     * and the net settlement block. Backgrounds are chosen so that stacked blocks form one card: a
     * block alone is fully curved, the upper one is top-curved and the settlement block under them
     * is bottom-curved.
     */
    @UiThread
    private void setCard(@NonNull SummaryData todayCollection) {
        if (todayCollection.getTodayCollection() != null) {
            mTodaysCollectionLl.setVisibility(View.VISIBLE);
            mUpiTxnLabelTv.setText(todayCollection.getTodayCollection().getTitle());
            mUpiTxnAmtTv.setText(CurrencyFormatter.formatAmount(todayCollection.getTodayCollection().getAmount()));
            mTodaysCollectionLl.setBackground(ContextCompat.getDrawable(ActivityQrTxnStlmt.this, R.drawable.bg_qr_txn_curved));
            mTotalAmtRefreshIv.setVisibility(View.GONE);
        } else {
            // A missing collection shows N/A and the retry icon; the block keeps its current
            // visibility and background.
            mUpiTxnAmtTv.setText("N/A");
            mTotalAmtRefreshIv.setVisibility(View.VISIBLE);
        }
        // EDIS + Others
        List<ActionItem> otherList = todayCollection.getAdditionalOptions();
        // Old rows are cleared first, so a repeated summary does not add duplicate rows.
        mEdisContainerLl.removeAllViews();
        if (otherList != null && !otherList.isEmpty()) {
            // Option rows sit under the collection block, so it becomes top-curved.
            mTodaysCollectionLl.setBackground(ContextCompat.getDrawable(ActivityQrTxnStlmt.this, R.drawable.bg_qr_txn_top_curved));
            mEdisContainerLl.setVisibility(View.VISIBLE);
            for (ActionItem o : otherList) {
                LayoutInflater inflate = LayoutInflater.from(this);
                View inflated = inflate.inflate(R.layout.item_edis, mEdisContainerLl, false);
                // Every row inflates the same layout ids, so the row and both images get generated
                // unique ids.
                inflated.setId(View.generateViewId());
                String colText = CurrencyFormatter.formatAmount(o.getAmount());
                TextView amountTv = inflated.findViewById(R.id.amount_tv_2);
                amountTv.setText(colText);
                // For a null or unparseable colour string Color.parseColor throws, and the amount
                // keeps its default text colour.
                try {
                    int color = Color.parseColor(o.getAmtColor());
                    amountTv.setTextColor(color);
                } catch (Exception ignored) {
                }
                TextView titleTv = inflated.findViewById(R.id.title_tv_2);
                titleTv.setText(o.getLabel());
                ImageView logoIv = inflated.findViewById(R.id.logo_iv);
                logoIv.setId(View.generateViewId());
                HelperUtils.loadImageUrl(this, logoIv, o.getLogoUrl());
                ImageView arrowIv = inflated.findViewById(R.id.arrow_iv);
                arrowIv.setId(View.generateViewId());
                HelperUtils.loadImageUrl(this, arrowIv, o.getActionLogo());
                inflated.setOnClickListener((view -> onCardOptionClicked(o, view)));
                mEdisContainerLl.addView(inflated);
            }
        } else {
            mEdisContainerLl.setVisibility(View.GONE);
        }
        // Net Settlement
        if (todayCollection.getNetSettlement() != null) {
            mSetlmLl.setVisibility(View.VISIBLE);
            mNetSetlmLabelTv.setText(todayCollection.getNetSettlement().getTitle());
            mNetSetlmAmtTv.setText(CurrencyFormatter.formatAmount(todayCollection.getNetSettlement().getAmount()));
            // For example, with the collection shown and no option rows, the collection is
            // top-curved over a bottom-curved settlement block; with both hidden, the settlement
            // block is fully curved on its own.
            if (mTodaysCollectionLl.getVisibility() == View.VISIBLE || mEdisContainerLl.getVisibility() == View.VISIBLE) {
                mTodaysCollectionLl.setBackground(ContextCompat.getDrawable(ActivityQrTxnStlmt.this, R.drawable.bg_qr_txn_top_curved));
                mSetlmLl.setBackground(ContextCompat.getDrawable(ActivityQrTxnStlmt.this, R.drawable.bg_qr_txn_bottom_curved));
            } else {
                mSetlmLl.setBackground(ContextCompat.getDrawable(ActivityQrTxnStlmt.this, R.drawable.bg_qr_txn_curved));
            }
        } else {
            mSetlmLl.setVisibility(View.GONE);
        }
    }

    @UiThread
    @Override
    public void onMessage(int msg, @Nullable Object obj) {
        switch (msg) {
            case 59:
                recordEvent("bpb_retry_card_clicked");
                lPresenter.get().getTodaysCollection(false);
                break;
            case 53:
                recordEvent("bpb_retry_upi_txns");
                lPresenter.get().getAllUpiTxns(false);
                break;
            case 54:
                recordEvent("bpb_retry_settlements");
                lPresenter.get().getAllSetlms(false);
                break;
            case 58:
                CalendarDialogFragment calendar = new CalendarDialogFragment();
                Bundle b = new Bundle();
                b.putInt("size", 4);
                calendar.setArguments(b);
                calendar.show(getSupportFragmentManager(), CalendarDialogFragment.class.getSimpleName());
                break;
            case 56:
                recordEvent("bpb_calendar_view_upi_txns");
                // The first two CalendarDate entries give the range bounds through getYrMonDay;
                // true here opens UPI transactions, and false in case 57 opens settlements.
                if (obj.getClass().isArray()) {
                    CalendarDate[] result = (CalendarDate[]) obj;
                    AppRouter.openFilteredTxns(this, result[0].getYrMonDay(), result[1].getYrMonDay(), true);
                }
                break;
            case 57:
                recordEvent("bpb_calendar_view_settlements");
                if (obj.getClass().isArray()) {
                    CalendarDate[] result = (CalendarDate[]) obj;
                    AppRouter.openFilteredTxns(this, result[0].getYrMonDay(), result[1].getYrMonDay(), false);
                }
                break;
            case 51:
                // Anything that is not an ActionItem is ignored.
                if (!(obj instanceof ActionItem)) {
                    break;
                }
                ActionItem actionModel = (ActionItem) obj;
                String url = actionModel.getDeepLink();
                // A link whose host is spent_bp opens the spend dialog on this screen; any other
                // link goes to DeepLinkRouter. If parsing or routing throws, a generic error toast
                // is shown.
                try {
                    Uri deepLink = Uri.parse(url);
                    String deepLinkHost = deepLink.getHost();
                    if ("spent_bp".equals(deepLinkHost)) {
                        recordEvent("bpb_spend_on_clicked");
                        openSpendOnDialog(actionModel);
                    } else {
                        lDeepLinkManager.get().openDeeplink(this, deepLink.toString(), null, 3);
                    }
                } catch (Exception e) {
                    Toast.makeText(this, NetworkUtils.INSTANCE.getGenericErrorMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @UiThread
    @Override
    public void onError(ApiError error, @NonNull String tag) {
        switch (tag) {
            case "breakup":
                mUpiTxnAmtTv.setText("N/A");
                mTodaysCollectionLl.setBackground(ContextCompat.getDrawable(ActivityQrTxnStlmt.this, R.drawable.bg_qr_txn_curved));
                mTotalAmtRefreshIv.setVisibility(View.VISIBLE);
                mEdisContainerLl.removeAllViews();
                mEdisContainerLl.setVisibility(View.GONE);
                mSetlmLl.setVisibility(View.GONE);
                break;
            case "gettxns":
                mPagerAdapter.getFragment(0).showEmptyState();
                break;
            case "getsettlement":
                mPagerAdapter.getFragment(1).showEmptyState();
                break;
        }
    }

    @UiThread
    @Override
    public void requestPage(int type) {
        if (type == 545) {
            lPresenter.get().getAllSetlms(false);
        } else {
            lPresenter.get().getAllUpiTxns(false);
        }
    }

    @UiThread
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @UiThread
    @Override
    public void onPageSelected(int position) {
        int activeColor = ContextCompat.getColor(ActivityQrTxnStlmt.this, R.color.tab_active);
        int inactiveColor = ContextCompat.getColor(ActivityQrTxnStlmt.this, R.color.white);
        int inactiveTabTxtColor = ContextCompat.getColor(ActivityQrTxnStlmt.this, R.color.tab_inactive_text);
        if (position == 0) {
            mUpiBottomLineVw.setBackgroundColor(activeColor);
            mSetlmBottomLineVw.setBackgroundColor(inactiveColor);
            mUpiTabTv.setTextColor(activeColor);
            mSetlmTabTv.setTextColor(inactiveTabTxtColor);
        } else {
            mUpiBottomLineVw.setBackgroundColor(inactiveColor);
            mSetlmBottomLineVw.setBackgroundColor(activeColor);
            mUpiTabTv.setTextColor(inactiveTabTxtColor);
            mSetlmTabTv.setTextColor(activeColor);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @UiThread
    @Override
    public void onSettlementItemClicked(@NonNull SettlementModel settlementModel) {
        String settlementId = settlementModel.getSettlementId();
        Intent intent = new Intent(this, ActivitySettlementDetails.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("settlementId", settlementId);
        startActivity(intent);
    }
}
