package com.dorvavo.app.appUseCases.upiplugin.searchTransactions.manager;

import android.app.Activity;
import android.content.Context;

import com.dorvavo.app.helperPackages.networking.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.plotline.PlotlineTracker;
import app.fonts.StoryMediaLoader;
import campaigns.PlotlineStudy;
import com.dorvavo.app.helperPackages.location.handlers.DeferredActionRunner;
import insights.feedback.FeedbackBottomSheet;
import model.Question;
import so.plotline.insights.InsightsManager;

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
        TransactionResponse response = NetworkUtils.INSTANCE.getUpiPluginService().getRecentTransactions(options).blockingGet();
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

    /**
     * The evaluation's data names the study that passed ("studyId"). It is shown as a sheet of its
     * questions on the resumed activity once their images and fonts are cached, and counts toward
     * the session's limit.
     */
    @Override
    public void onResult(JSONObject object) {
        JSONObject data = object.optJSONObject("data");
        String studyId = data != null ? data.optString("studyId") : "";
        PlotlineStudy study = (PlotlineStudy) ((Map) InsightsManager.getInstance().cacheStore.delegate).get(studyId);
        Activity activity = PlotlineTracker.getResumedActivity((Context) target);
        if (study == null || study.questions == null || activity == null) {
            return;
        }
        List<Question> questions = new ArrayList<>();
        for (int i = 0; i < study.questions.length(); i++) {
            JSONObject question = study.questions.optJSONObject(i);
            if (question != null) {
                questions.add(new Question(question));
            }
        }
        if (questions.isEmpty()) {
            return;
        }
        FeedbackBottomSheet sheet = FeedbackBottomSheet.create(activity, null, questions, Boolean.TRUE, null, Boolean.FALSE);
        sheet.studyId = studyId;
        InsightsManager.getInstance().onEventRecorded();
        StoryMediaLoader.cacheStoryAssets(activity, questions, new DeferredActionRunner(sheet, studyId));
    }
}
