/*
 * Binds the recent_transaction_widget layout, a LinearLayout root holding an image, a
 * PlotlineWidget, a RecyclerView and two text views, to typed fields. The inflate overloads create
 * the views and call bind. bind looks up all five children by id in order and builds the holder
 * only when every lookup returns a view. Otherwise it stops at the first gap and throws, naming
 * that id's resource. Callers then fill the list and texts through the public fields.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;

import so.plotline.insights.PlotlineWidget;

public final class RecentTransactionWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PlotlineWidget plRecentTransactions;

  @NonNull
  public final RecyclerView recentTransactionRv;

  @NonNull
  public final TextView titleHeadingTv;

  @NonNull
  public final TextView viewAllTv;

  /**
   * Private, so a holder exists only after bind has confirmed all five children are present.
   */
  private RecentTransactionWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull PlotlineWidget plRecentTransactions,
      @NonNull RecyclerView recentTransactionRv, @NonNull TextView titleHeadingTv,
      @NonNull TextView viewAllTv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.plRecentTransactions = plRecentTransactions;
    this.recentTransactionRv = recentTransactionRv;
    this.titleHeadingTv = titleHeadingTv;
    this.viewAllTv = viewAllTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentTransactionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends only its layout params to the inflater, which never attaches, so root is the
   * widget's own LinearLayout. A true attachToParent then calls addView on parent, so a null
   * parent is not allowed there.
   */
  @NonNull
  public static RecentTransactionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_transaction_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentTransactionWidgetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The label lets any failed lookup jump past the constructor call to the shared error code,
    // with id set to the view that was null.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      // The cast to PlotlineWidget happens at assignment; a view of another type under this id
      // throws ClassCastException rather than the missing-view error.
      id = R.id.pl_recentTransactions;
      PlotlineWidget plRecentTransactions = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (plRecentTransactions == null) {
        break missingId;
      }

      id = R.id.recent_transaction_rv;
      RecyclerView recentTransactionRv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (recentTransactionRv == null) {
        break missingId;
      }

      id = R.id.title_heading_tv;
      TextView titleHeadingTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (titleHeadingTv == null) {
        break missingId;
      }

      id = R.id.view_all_tv;
      TextView viewAllTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (viewAllTv == null) {
        break missingId;
      }

      // The root is cast, not looked up; none of the five children is the root, so each can be
      // reported missing.
      return new RecentTransactionWidgetBinding((LinearLayout) rootView, imageView,
          plRecentTransactions, recentTransactionRv, titleHeadingTv, viewAllTv);
    }
    // For a missing view_all_tv the message ends with its full resource name,
    // "<package>:id/view_all_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
