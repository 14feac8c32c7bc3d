package com.dorvavo.app.appUseCases.home.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.components.BPCardView;
import com.dorvavo.app.appUseCases.components.HomeHeaderDetails;
import com.dorvavo.app.appUseCases.components.Tabs;
import com.dorvavo.app.appUseCases.components.ViewContentButton;
import com.dorvavo.app.appUseCases.hardUpdate.activities.ActivityHardUpdate;
import com.dorvavo.app.appUseCases.home.models.BPCardResponse;
import com.dorvavo.app.appUseCases.home.models.BannerModel;
import com.dorvavo.app.appUseCases.home.models.ConsentModel;
import com.dorvavo.app.appUseCases.home.models.FeedsMenuResponse.ResponseFeedSideMenuOption;
import com.dorvavo.app.appUseCases.home.models.HomePageStaticDataResponse;
import com.dorvavo.app.appUseCases.home.models.MessageWidgetModel;
import com.dorvavo.app.appUseCases.home.models.ResponseBottomFixedSection;
import com.dorvavo.app.appUseCases.home.models.SettlementModel;
import com.dorvavo.app.appUseCases.home.models.UPITxnModel;
import com.dorvavo.app.appUseCases.home.presenters.HomePresenter;
import com.dorvavo.app.appUseCases.selectLanguage.activities.ActivitySelectLanguage;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment;
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app.helperPackages.networking.ApiUrls;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.ListUtils;
import com.dorvavo.app.helperPackages.utils.MerchantInfo;
import com.dorvavo.app.websupport.WebSupportController;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

import app.callbacks2.ListenerAdapter;
import app.dispatch2.DispatchRunnable;
import app.home.callbacks.AutoScrollRunnable;
import app.home.callbacks.CallbackDispatcher;
import app.home.callbacks.ClickDispatcher;
import app.home.callbacks.HomeDataConsumer;
import app.home.callbacks.HomeDialogCancelListener;
import app.home.callbacks.HomeFeedListener;
import app.home.callbacks.HomeHeaderListener;
import app.home.callbacks.HomeRefreshHandler;
import app.home.callbacks.HomeWebViewClient;
import app.home.callbacks.TabsListener;
import app.ui.ActionClickListener2;
import app.ui.BannerPagerAdapter;
import app.ui.ActionDispatchListener;
import app.ui.ClickDispatcher2;
import app.ui.MultiClickListener;
import app.ui.handlers.DispatchingClickListener;
import app.ui.handlers.NavigationClickListener;
import app.ui.handlers.SwitchClickListener2;
import homeview.MessagesView;

/**
 * The main module's home: header, BP card, message widgets, banners, the transactions and
 * settlements tabs, and the home web page. HomePresenter loads the data; the host activity opens
 * deeplinks and the side menu.
 */
public class FragmentHome extends BaseFragment implements MessagesView {
    public static final String TAG = "FragmentHome";
    public static final String WEB_URL = ApiUrls.getUrl("MERCHANT") + "home";
    public static String homeUrl = WEB_URL;
    public static String pageUrl = WEB_URL;

    public interface FragmentHomeListener {
        void onNavMenuIconClicked();
        void setSideMenuItems(List<ResponseFeedSideMenuOption> list);
        void setSidebarQrSectionValues();
        void setSideMenuBottomFixedSection(ResponseBottomFixedSection data);
        void onAppUpdateAvailable(BPConfigModel rootModel);
        void performDeeplinkAction(Context context, String deeplink, Bundle bundle, int type);
    }

    public FragmentHomeListener deeplinkHandler;
    public HomePresenter presenter;
    public WebSupportController webSupportController;
    public DisplayMetrics displayMetrics;
    public View rootView;
    public View mainContainer;
    public View emptyContainer;
    public LoaderView progressView;
    public SwipeRefreshLayout swipeRefresh;
    public HomeHeaderDetails header;
    public BPCardView bpCardView;
    public LinearLayout messagesContainer;
    public ViewPager bannerPager;
    public BannerPagerAdapter bannerAdapter;
    public RecyclerView recyclerView;
    public RecyclerView autoScrollRecyclerView;
    public Runnable scrollRunnable;
    public Tabs tabs;
    public LinearLayout txnList;
    public ViewContentButton viewPastTxnsButton;
    public ViewContentButton viewPastSettlementsButton;
    public WebView webView;
    public View webViewErrorView;
    public View referrerSheet;
    public View dimBackground;
    public Dialog dialog;
    public Dialog referralDialog;
    public boolean txnsTabSelected = true;
    public boolean txnsButtonVisible;
    public boolean settlementsButtonVisible;
    public boolean isEmptyShown;
    public boolean isOffline;
    public boolean isRefreshPending;
    public boolean isReferrerBottomSheetOpen;
    public boolean useDefaultUpi = true;
    public Boolean isWebViewLoaded = Boolean.TRUE;
    public Boolean webActionClicked = Boolean.FALSE;
    public String pendingTag;
    public String pendingSource;
    public boolean pendingFlag;
    public String referralCode = "";
    public String referralSource = "home";
    public String defaultUpi = "";
    public String alternateUpi = "";
    private List<UPITxnModel> transactions;
    private List<SettlementModel> settlements;
    private String txnsMessage = "";
    private String settlementsMessage = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        deeplinkHandler = (FragmentHomeListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        displayMetrics = getResources().getDisplayMetrics();
        mainContainer = rootView.findViewById(R.id.mainContainer);
        emptyContainer = rootView.findViewById(R.id.emptyContainer);
        progressView = rootView.findViewById(R.id.loader);
        progressView.setRetryListener(new ListenerAdapter(this, 0));
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new HomeFeedListener(this));
        header = rootView.findViewById(R.id.header);
        header.setHeaderListener(new HomeHeaderListener(this));
        bpCardView = rootView.findViewById(R.id.bpCard);
        rootView.findViewById(R.id.bpCardRefresh).setOnClickListener(new ActionDispatchListener(this, 1));
        messagesContainer = rootView.findViewById(R.id.messagesContainer);
        bannerPager = rootView.findViewById(R.id.bannerPager);
        recyclerView = rootView.findViewById(R.id.verticalBanners);
        autoScrollRecyclerView = rootView.findViewById(R.id.autoScrollBanners);
        tabs = rootView.findViewById(R.id.tabs);
        tabs.setTabListener(new TabsListener(this));
        txnList = rootView.findViewById(R.id.txnList);
        viewPastTxnsButton = rootView.findViewById(R.id.viewPastTxns);
        viewPastTxnsButton.setBtnListener(new CallbackDispatcher(this, 0));
        viewPastSettlementsButton = rootView.findViewById(R.id.viewPastSettlements);
        viewPastSettlementsButton.setBtnListener(new CallbackDispatcher(this, 0));
        rootView.findViewById(R.id.hideHome).setOnClickListener(new NavigationClickListener(this, 2));
        rootView.findViewById(R.id.rateApp).setOnClickListener(new SwitchClickListener2(this, 2));

        webView = rootView.findViewById(R.id.webView);
        webViewErrorView = rootView.findViewById(R.id.webViewError);
        webViewErrorView.setOnClickListener(new DispatchingClickListener(this, 3));
        rootView.findViewById(R.id.webAction).setOnClickListener(new ClickDispatcher2(this, 2));
        webView.setWebViewClient(new HomeWebViewClient(this));
        webSupportController = new WebSupportController((BaseActivity) requireActivity(), webView, null);

        referrerSheet = rootView.findViewById(R.id.referrerSheet);
        dimBackground = rootView.findViewById(R.id.dimBackground);
        dimBackground.setOnClickListener(new MultiClickListener(this, 1));
        EditText referralInput = rootView.findViewById(R.id.referralInput);
        rootView.findViewById(R.id.submitReferral).setOnClickListener(v -> {
            referralCode = referralInput.getText().toString();
            new ActionClickListener2(this, 1).onClick(v);
        });

        presenter = new HomePresenter(getLifecycle());
        presenter.value = this;
        presenter.rootView = rootView;
        presenter.initData();
        HomePresenter.loadWebView(webView, homeUrl);
        // The update check reads the config off the main thread; the case posts its answer back.
        new Thread(new app.window.DispatchRunnable(deeplinkHandler, 4)).start();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (scrollRunnable != null) autoScrollRecyclerView.removeCallbacks(scrollRunnable);
        super.onDestroyView();
    }

    public static void refreshData(FragmentHome home) {
        home.progressView.reset();
        home.presenter.initData();
    }

    /** Shows the transactions (true) or the settlements tab. */
    public static void selectTransactionTab(FragmentHome home, boolean transactions) {
        home.txnsTabSelected = transactions;
        home.viewPastTxnsButton.setVisibility(transactions && home.txnsButtonVisible ? View.VISIBLE : View.GONE);
        home.viewPastSettlementsButton.setVisibility(!transactions && home.settlementsButtonVisible ? View.VISIBLE : View.GONE);
        home.showList();
    }

    public void trackEvent(String eventName, String deeplink) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deeplink", deeplink);
        recordEventWithParams(eventName, params);
    }

    public void recordDeeplinkEvent(String eventName, String deeplink) {
        trackEvent(eventName, deeplink);
    }

    public void submitReferral(String code, String upi, String source) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("referral_code", code);
        params.put("upi", upi);
        params.put("source", source);
        recordEventWithParams("bpb_referral_submitted", params);
        referrerSheet.setVisibility(View.GONE);
        dimBackground.setVisibility(View.GONE);
    }

    /** The horizontal banners: the pager moves to the next one every few seconds. */
    public void startBannerAutoScroll(List<BannerModel> banners) {
        if (banners == null || banners.size() < 2) return;
        bannerPager.postDelayed(() -> {
            if (bannerPager.getAdapter() == null || !isAdded()) return;
            bannerPager.setCurrentItem((bannerPager.getCurrentItem() + 1) % bannerPager.getAdapter().getCount(), true);
            startBannerAutoScroll(banners);
        }, 3000L);
    }

    public void reloadFeed(String tag, String source, boolean flag) {
        presenter.initData();
    }

    private void openDeeplinkHere(String deeplink) {
        deeplinkHandler.performDeeplinkAction(getContext(), deeplink, HelperUtils.parseDeeplinkParams(deeplink), 1);
    }

    private void showList() {
        txnList.removeAllViews();
        List<?> items = txnsTabSelected ? transactions : settlements;
        if (items == null || items.isEmpty()) {
            TextView empty = new TextView(requireContext());
            empty.setText(txnsTabSelected ? txnsMessage : settlementsMessage);
            txnList.addView(empty);
            return;
        }
        for (Object item : items) {
            TextView row = new TextView(requireContext());
            row.setPadding(16, 16, 16, 16);
            if (item instanceof UPITxnModel) {
                UPITxnModel txn = (UPITxnModel) item;
                row.setText(txn.getPayerName() + "  ₹" + txn.getAmount() + "  " + txn.getStatus());
            } else {
                row.setText("₹" + ((SettlementModel) item).getAmount());
            }
            txnList.addView(row);
        }
    }

    @Override
    public void showLoader(String message, String state) {
        progressView.showState(message, state);
    }

    @Override
    public void hideLoader() {
        progressView.reset();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showMessage(View view, String message, boolean isError) {
        showSnackBar(view, message, true, isError);
    }

    @Override
    public void showHardUpdate() {
        startActivity(new Intent(requireContext(), ActivityHardUpdate.class));
        requireActivity().finish();
    }

    @Override
    public void openDeepLink(String deeplink) {
        openDeeplinkHere(deeplink);
    }

    @Override
    public void openDeeplink(String deeplink) {
        openDeeplinkHere(deeplink);
    }

    @Override
    public void onSessionCleared() {
        requireActivity().finish();
    }

    @Override
    public void onUserDataLoaded() {
        if (MerchantInfo.userData != null) header.setMerchantName(MerchantInfo.userData.getBusinessname());
        deeplinkHandler.setSidebarQrSectionValues();
    }

    @Override
    public void setSoftUpdate(boolean softUpdate) {
        rootView.findViewById(R.id.rateApp).setVisibility(softUpdate ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLanguageSelection() {
        startActivity(new Intent(requireContext(), ActivitySelectLanguage.class));
    }

    @Override
    public void onStaticDataLoaded(HomePageStaticDataResponse data) {
        if (data.getSideMenuMap() != null) deeplinkHandler.setSideMenuItems(data.getSideMenuMap());
        if (data.getResponseBottomFixedSection() != null) {
            deeplinkHandler.setSideMenuBottomFixedSection(data.getResponseBottomFixedSection());
        }
        if (data.getClubModel() != null) header.setBpClub(data.getClubModel());
        if (ListUtils.isNotEmpty(data.getHorizontalBanner())) {
            Observable.just(data.getHorizontalBanner()).subscribe(new HomeDataConsumer(this, data.getHorizontalBanner(), 0));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        autoScrollRecyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        new DispatchRunnable(this, layoutManager, 2).run();
        scrollRunnable = new AutoScrollRunnable(this, new int[]{0}, new boolean[]{false});
        autoScrollRecyclerView.postDelayed(scrollRunnable, 3000L);
    }

    @Override
    public void showCardResponse(BPCardResponse response) {
        bpCardView.setVisibility(View.VISIBLE);
        bpCardView.bindCard(response, new HomeRefreshHandler(this, response));
    }

    @Override
    public void showMessageWidgets(List<MessageWidgetModel> widgets) {
        messagesContainer.removeAllViews();
        for (MessageWidgetModel widget : widgets) {
            TextView row = new TextView(requireContext());
            row.setPadding(16, 16, 16, 16);
            row.setText(widget.getMessageTitle() + "\n" + widget.getMessageDescription());
            row.setOnClickListener(new ClickDispatcher(this, widget, 0));
            messagesContainer.addView(row);
        }
    }

    @Override
    public void showConsentPopup(ConsentModel consent) {
        dialog = new Dialog(requireContext());
        TextView text = new TextView(requireContext());
        text.setPadding(32, 32, 32, 32);
        text.setText(consent.getTitle() + "\n" + consent.getSubtitle());
        dialog.setContentView(text);
        dialog.setOnCancelListener(new HomeDialogCancelListener(this));
        dialog.show();
    }

    @Override
    public void showMessages(boolean success, boolean empty, List list, String message) {
        if (!success) showMessage(rootView, message, true);
    }

    @Override
    public void showTransactions(boolean success, boolean empty, List<UPITxnModel> list, String message) {
        transactions = list;
        txnsMessage = message;
        if (txnsTabSelected) showList();
    }

    @Override
    public void showSettlements(boolean success, boolean empty, List<SettlementModel> list, String message) {
        settlements = list;
        settlementsMessage = message;
        if (!txnsTabSelected) showList();
    }
}
