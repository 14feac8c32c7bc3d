package com.dorvavo.app.appUseCases.upiplugin.searchTransactions.manager;

import android.content.Context;

import com.dorvavo.app.helperPackages.networking.NetworkUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.transactions.Transaction;
import app.transactions.TransactionResponse;
import app.transactions.UserDetails;
import app.transactions.UserTransaction;
import io.reactivex.functions.Action;
import network2.JsonResultListener;

import org.json.JSONObject;

/**
 * The app's merged handler of two jobs. Built with a fetcher and a timestamp, it is the action that
 * stores the UPI transactions made since that timestamp in the search cache. Built with a context
 * and the events of a trigger, it takes the server's evaluation of the campaigns those events
 * triggered.
 */
public final class PlotlineCampaignHandler implements Action, JsonResultListener {
    public final Object target;
    public final Object data;

    public PlotlineCampaignHandler(RecentTransactionsFetcher fetcher, String timestamp) {
        this.target = fetcher;
        this.data = timestamp;
    }

    public PlotlineCampaignHandler(Context context, Set<String> events) {
        this.target = context;
        this.data = events;
    }

    /** Fetches the transactions since the timestamp (all of them for an empty one) and caches them. */
    @Override
    public void run() {
        RecentTransactionsFetcher fetcher = (RecentTransactionsFetcher) target;
        HashMap<String, String> options = new HashMap<>();
        String timestamp = (String) data;
        if (!timestamp.isEmpty()) {
            options.put("timestamp", timestamp);
        }
        TransactionResponse response = NetworkUtils2.INSTANCE.getUpiPluginService().getRecentTransactions(options).blockingGet();
        List<UserTransaction> found = response.getUserTransactions();
        if (found == null || found.isEmpty()) {
            return;
        }
        ArrayList<Transaction> transactions = new ArrayList<>();
        for (UserTransaction txn : found) {
            // The cache is keyed by the id, so a transaction without one is not kept.
            if (txn.getTransactionId() == null) {
                continue;
            }
            UserDetails payer = txn.getPayerDetails() != null ? txn.getPayerDetails() : new UserDetails();
            UserDetails payee = txn.getPayeeDetails() != null ? txn.getPayeeDetails() : new UserDetails();
            transactions.add(new Transaction(txn.getTransactionId(), txn.getAmount(), payee.getName(), payee.getVpa(),
                    payer.getName(), payer.getVpa(), txn.getCreatedAt(), txn.getUpdatedAt(), payee.getBankLogo(),
                    payer.getBankLogo(), txn.getStatus()));
        }
        fetcher.getRepository().getDao().saveItems(transactions);
    }

    @Override
    public void onResult(JSONObject object) {
    }
}
