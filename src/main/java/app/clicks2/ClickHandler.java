/*
 * One click listener class serves three screens, and the action code given at construction decides
 * how target and payload are cast and used. Code 0 passes an action item to a settlement screen's
 * option handler. Code 1 passes a permission adapter to its container click handler. Any other
 * code treats target as a floating dialog and payload as its activity.
 */
package app.clicks2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.compose.animation.core.f_2;

import app.insights.DelayedRunnableTask;
import app.model.settlement.ActionItem;
import app.presenters.TaskRunnable;

import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityQrTxnStlmt;
import com.dorvavo.app2.appUseCases.common.MandatoryPermissionAdapter;

import insights.feedback.FloatingButtonDialog;

public final class ClickHandler implements View.OnClickListener {
  public final int action;
  public final Object target;
  public final Object payload;

  public ClickHandler(Object target, Object payload, int action) {
    this.action = action;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public void onClick(View v) {
    int action = this.action;
    Object payload = this.payload;
    Object target = this.target;
    switch (action) {
      default:
        {
          {
            {
              // The casts come before any check, so pairing a code with the wrong objects throws
              // ClassCastException.
              Dialog dialog = (FloatingButtonDialog) target;
              Activity activity = (Activity) payload;
              // The dialog is dismissed only if it is showing, but the follow-up task is built in
              // either case.
              if (dialog.isShowing()) {
                dialog.dismiss();
              }
              // Code 7 takes TaskRunnable's default branch, which captures the activity or its
              // visible dialog into a bitmap.
              f_2.a(
                  new DelayedRunnableTask(
                      new TaskRunnable(activity, dialog, 7),
                      1));
            }
          }
          return;
        }
      case 0:
        {
          {
            {
              ActivityQrTxnStlmt.onOptionClicked(
                  (ActivityQrTxnStlmt) target, (ActionItem) payload, v);
              return;
            }
          }
        }
      case 1:
        MandatoryPermissionAdapter.onContainerClick(
            (MandatoryPermissionAdapter.MandatoryPermissionViewHolder) target,
            (MandatoryPermissionAdapter) payload,
            v);
        return;
    }
  }
}
