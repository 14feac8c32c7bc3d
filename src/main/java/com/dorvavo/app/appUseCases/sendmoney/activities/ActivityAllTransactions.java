/*
 * Lists the transactions passed in through the "transaction_list" intent extra and opens the
 * detail for one when it is tapped. onCreate sets the layout, then initUi finds the views, wires
 * the list adapter and fills the list. A tap is passed by row index to the presenter, which
 * fetches that transaction's status. The presenter reports back through
 * onTransactionDetailSuccess, which starts ActivityTransactionDetail with the result under
 * "transaction_data".
 */
package com.dorvavo.app.appUseCases.sendmoney.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.adapters.ViewHolder;
import app.callback.ItemAdapter;
import app.payment.ui.TransactionViewHolder;
import lazy.LazyValue;
import app.threading.ThreadUtils;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionDetail;
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionInfo;
import com.dorvavo.app.appUseCases.sendmoney.presenters.TransactionStatusPresenter;
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity;
import com.dorvavo.app.helperPackages.baseClasses.ui.SearchListView;

import java.util.ArrayList;
import java.util.List;

public class ActivityAllTransactions extends BaseLoaderActivity
        implements TransactionStatusPresenter.TransactionStatusView {

    private SearchListView<TransactionInfo, TransactionViewHolder> mSearchListView;

    /**
     * The presenter is built on the first get(), which happens on the first row tap, so opening
     * the screen alone never creates one.
     */
    private LazyValue<TransactionStatusPresenter> lPresenter =
            LazyValue.of(() -> new TransactionStatusPresenter(getLifecycle(), this));

    private void initUi() {
        mSearchListView = findViewById(R.id.searchListView);
        // The raw ItemAdapter is cast to the view-holder type the list expects; create builds each
        // row view and bind fills it.
        mSearchListView.adapter.binder = (ItemAdapter<TransactionViewHolder>) new ItemAdapter() {
            @Override
            public ViewHolder create(ViewGroup parentView, int itemType) {
                View itemView = androidx.compose.foundation.gestures.b.a(parentView,
                        R.layout.transaction_info_new_design, parentView, false);
                TransactionViewHolder transactionViewHolder = new TransactionViewHolder(itemView);
                // the listener is set under the shared ThreadUtils lock
                synchronized (ThreadUtils.class) {
                    transactionViewHolder.itemListener = ActivityAllTransactions.this::onItemClicked;
                }
                return transactionViewHolder;
            }

            @Override
            public void bind(ViewHolder viewHolder, int index) {
                // Reads from the adapter's current items, so the index must refer to the list as
                // it is now shown.
                TransactionInfo transactionInfo = mSearchListView.adapter.items.get(index);
                ((TransactionViewHolder) viewHolder).bind(transactionInfo);
            }
        };
        // filterTransaction returns true for every item, so the list shows every transaction it is
        // given.
        mSearchListView.itemSource = ActivityAllTransactions::filterTransaction;
        findViewById(R.id.backArrow).setOnClickListener(this::handleBackClick);

        // If the extra is missing or is not an ArrayList, nothing is loaded and the list stays
        // empty.
        Object extra = getIntent().getSerializableExtra("transaction_list");
        if (extra instanceof ArrayList) {
            ArrayList<TransactionInfo> transactionInfoArrayList = ThreadUtils.toArrayList((List) extra);
            // Only a non-empty list hides errorLayout and shows view_92. An empty list leaves both
            // with the visibility set in the layout.
            if (!transactionInfoArrayList.isEmpty()) {
                findViewById(R.id.errorLayout).setVisibility(View.GONE);
                findViewById(R.id.view_92).setVisibility(View.VISIBLE);
                mSearchListView.search(transactionInfoArrayList);
            }

        }
    }

    public static boolean filterTransaction(TransactionInfo transactionInfo) {
        return true;
    }

    public static void onBackClicked(ActivityAllTransactions activity, View view) {
        activity.handleBackClick(view);
    }

    public static TransactionStatusPresenter createPresenter(ActivityAllTransactions activity) {
        return new TransactionStatusPresenter(activity.getLifecycle(), activity);
    }

    /**
     * Uses the same "transaction_data" key that onTransactionDetailSuccess uses for
     * ActivityTransactionDetail.
     */
    public static void openTransactionDetail(TransactionDetail transactionDetailModel, Intent intent) {
        intent.putExtra("transaction_data", transactionDetailModel);
    }

    private void handleBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initUi, because initUi looks up the list, back arrow and
        // error views with findViewById.
        trackScreenView("sm_all_txns");
        setContentView(R.layout.activity_all_transactions_new_design);
        initLoader();
        initUi();
    }

    @Override
    public void onTransactionDetailSuccess(TransactionDetail transactionDetailModel) {
        Intent intent = new Intent(this, ActivityTransactionDetail.class);
        synchronized (ThreadUtils.class) {
            intent.putExtra("transaction_data", transactionDetailModel);
        }
        startActivity(intent);
    }

    private void onItemClicked(int index) {
        // The index comes from the view holder's itemListener, set in create. The transaction's
        // BpTxnId is the only value passed on.
        TransactionInfo transactionInfo = mSearchListView.adapter.items.get(index);
        lPresenter.get().fetchTransactionStatus(transactionInfo.getBpTxnId(), false, false);
    }
}
