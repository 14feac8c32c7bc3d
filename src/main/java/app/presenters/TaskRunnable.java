/*
 * Packs many unrelated UI and SDK callbacks into one Runnable. The taskId picks a branch, and that
 * branch casts target and payload to its own types, so callers must pair the id with matching
 * objects or a ClassCastException follows. Ids 0 to 6 each have their own case. Any other id,
 * including 7, takes the default branch, which copies the activity's window, or a visible dialog's
 * window, into a bitmap. Id 6 builds a horizontal story list inside a widget.
 */
package app.presenters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.compose.animation.core.f_2;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.handlers.PlotlineSnapshotTask;
import app.plotline.WidgetLayoutListener;
import com.dorvavo.app.R;
import model.CampaignAction;
import model.CampaignConfig;
import model.CampaignTriggers;
import model.StoriesConfig;
import app.plotline.store.WidgetSortTask;
import plotline.stories.StoryRecyclerView;
import plotline.stories.StoryThumbnailAdapter;
import app.callbacks2.DispatchingListener;
import app.video.DimenUtils;
import app.video.FragmentHelper;
import app.video.PixelCopyListener;
import app.video.ScreenManager;
import app.views.ContentView;

import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter2;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app2.websupport.WebSupportHandler;
import com.ixlatro.androidSDK.networking.models.survey.Datum;
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyFormDialog;
import com.cashfree.pg.core.api.channel.CFCallbackEventBus;

import in.juspay.hypersdk.core.JuspayServices;

import insights.feedback.FloatingButtonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

import so.plotline.insights.PlotlineWidget;

/** Runs one of several posted tasks, selected by {@code taskId}. */
public final class TaskRunnable implements Runnable {
  /**
   * Any value outside 0 to 6 reaches the default capture branch.
   */
  public final int taskId;
  public final Object target;
  public final Object payload;

  public TaskRunnable(Object target, Object payload, int taskId) {
    this.taskId = taskId;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public void run() {
    int taskId = this.taskId;
    Object payload = this.payload;
    Object target = this.target;
    switch (taskId) {
      default:
        {
          {
            {
              Activity activty = (Activity) target;
              FloatingButtonDialog floatingbtndialog = (FloatingButtonDialog) payload;
              ScreenManager plotline =
                  ScreenManager.getInstance();
              FragmentHelper fragmentHelper = plotline.fragmentHelper;
              PlotlineSnapshotTask snapshotTask =
                  new PlotlineSnapshotTask(activty, floatingbtndialog);
              fragmentHelper.getClass();
              // This may be null, and the window choice below then falls back to the activity's
              // window.
              DialogFragment fragment = ScreenManager.findVisibleDialog();
              // Walking up from the content view to its root gives the decor view, so the capture
              // size spans the whole window.
              View decorView =
                  activty.getWindow().getDecorView().findViewById(android.R.id.content)
                      .getRootView();
              int width = decorView.getWidth();
              int height = decorView.getHeight();
              // A view that has not been laid out yet has width or height 0, and createBitmap
              // throws IllegalArgumentException for that.
              Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
              int[] location = new int[2];
              decorView.getLocationInWindow(location);
              Window activtywindow = activty.getWindow();
              // Capture from the visible dialog's window when one is shown
              Window window = (fragment == null
                      || fragment.getDialog() == null
                      || fragment.getDialog().getWindow() == null)
                  ? activtywindow
                  : fragment.getDialog().getWindow();
              int x = location[0];
              int y = location[1];
              int right = decorView.getWidth() + x;
              int bottom = location[1] + decorView.getHeight();
              // The rect is the decor view at its position in the window; for example, location
              // (0, 0) and size 1080x2400 give Rect(0, 0, 1080, 2400).
              Rect rect = new Rect(x, y, right, bottom);
              PixelCopyListener listener =
                  new PixelCopyListener(snapshotTask, bitmap);
              Looper mainlooper = Looper.getMainLooper();
              // The copy's result is delivered through a Handler on the main looper, so the
              // listener runs on the main thread.
              Handler handler = new Handler(mainlooper);
              PixelCopy.request(window, rect, bitmap, listener, handler);
              return;
            }
          }
        }
      case 0:
        {
          {
            // target is the ErrorListener and the payload is ignored; the presenter's view must be
            // a FragmentRequestMoney or the cast below fails.
            ContentView contentview = ((ErrorListener) target).presenter.view;
            // The text comes from the application context, so no activity is needed to resolve it.
            String string =
                DorvaVoApplication.appContext.getString(R.string.something_went_wrong);
            ((FragmentRequestMoney) contentview).showText(string);
            return;
          }
        }
      case 1:
        {
          SendMoneyPresenter2 sendmoneypresenter2 = (SendMoneyPresenter2) target;
          ArrayList transactionList = (ArrayList) payload;
          // payload is cast to a raw ArrayList without checking its element type.
          sendmoneypresenter2.getView2().onAllTransactionsFetched(transactionList);
          return;
        }
      case 2:
        {
          // Here target is the search text and payload is the handler, the opposite of the order
          // used by the other cases.
          String searchcontent = (String) target;
          WebSupportHandler.searchTransactions((WebSupportHandler) payload, searchcontent);
          return;
        }
      case 3:
        {
          SurveyFormDialog.closeIfShowing((Dialog) target, (Datum) payload);
          return;
        }
      case 4:
        {
          CFCallbackEventBus.d((CFCallbackEventBus) target,
              (CFCallbackEventBus.CFPaymentCallbackEvent) payload);
          return;
        }
      case 5:
        {
          JuspayServices.i((JuspayServices) target, (JSONObject) payload);
          return;
        }
      case 6:
        final PlotlineWidget widget = (PlotlineWidget) target;
        CampaignConfig campaignConfig = (CampaignConfig) payload;
        HashSet<String> hashset = PlotlineWidget.shownCampaignIds;
        widget.getClass();
        Context context = widget.getContext();
        // Builds a new, non-reversed horizontal list that fills the widget's width and wraps its
        // content height.
        StoryRecyclerView recyclerView = new StoryRecyclerView(context);
        RecyclerView.LayoutParams layoutparams =
            new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutparams);
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearlayoutmanager);
        CampaignTriggers campaigntriggers = campaignConfig.triggers;
        StoryThumbnailAdapter adpter = new StoryThumbnailAdapter();
        // The position map starts empty, and the same actions list object is given to the adapter
        // and to WidgetSortTask.
        adpter.positions = new HashMap<>();
        List<CampaignAction> list = campaigntriggers.actions;
        adpter.items = list;
        StoriesConfig storiesconfig = campaigntriggers.storiesConfig;
        adpter.config = storiesconfig;
        DispatchingListener textformatutils = new DispatchingListener(adpter, 14);
        WidgetSortTask sorttask = new WidgetSortTask(list, textformatutils);
        f_2.a(sorttask);
        recyclerView.setAdapter(adpter);
        // contentView is replaced and old children are removed before the screen check, so a stale
        // list never stays in place.
        widget.contentView = recyclerView;
        widget.removeAllViews();
        String screenname = campaignConfig.screenName;
        // Attached only when the campaign's screen equals the widget's widgetId. A null on either side
        // leaves it empty.
        if (screenname != null) {
          String tag = widget.widgetId;
          // equals on the non-null screen name already returns false for a null tag.
          if (tag != null && screenname.equals(tag)) {
            widget.addView(widget.contentView);
            CampaignTriggers campaigntrigers = campaignConfig.triggers;
            // Padding values are stored as top, right, bottom, left
            int padTop = (int) DimenUtils.toPx(campaigntrigers.storiesConfig.padding[0]);
            int padRight = (int) DimenUtils.toPx(campaigntrigers.storiesConfig.padding[1]);
            int padBottom = (int) DimenUtils.toPx(campaigntrigers.storiesConfig.padding[2]);
            int padLeft = (int) DimenUtils.toPx(campaigntrigers.storiesConfig.padding[3]);
            View recyclerview = widget.contentView;
            // setPadding takes left, top, right, bottom, so with padding {8, 0, 8, 16} left gets
            // toPx(16), top toPx(8), right toPx(0) and bottom toPx(8).
            recyclerview.setPadding(padLeft, padTop, padRight, padBottom);
            ViewTreeObserver observerVtb = widget.contentView.getViewTreeObserver();
            WidgetLayoutListener listener = new WidgetLayoutListener(widget);
            // The layout listener is registered only on the matching-screen path, after the list
            // has been added and padded.
            observerVtb.addOnGlobalLayoutListener(listener);
          }
        }
        return;
    }
  }
}
