/*
 * Collects the views of the recent_transaction_item layout into typed fields for a single row.
 * inflate creates the row from the layout and calls bind. bind fetches the amount, brand and name
 * views, takes the root LinearLayout as parentLl, then fetches the time view, and throws on the
 * first id that yields null. Once created, the holder does no more than keep these references and
 * return the root from getRoot.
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
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;

public final class RecentTransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView brandIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final TextView timeDetailTv;

  /**
   * Private constructor; bind is the only caller, and it passes a reference only after checking
   * that it is not null.
   */
  private RecentTransactionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull ImageView brandIv, @NonNull TextView nameTv, @NonNull LinearLayout parentLl,
      @NonNull TextView timeDetailTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.brandIv = brandIv;
    this.nameTv = nameTv;
    this.parentLl = parentLl;
    this.timeDetailTv = timeDetailTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater without attaching, so its layout params apply while the
   * returned View stays the row root. If attachToParent is true, parent has to be non-null for
   * addView.
   */
  @NonNull
  public static RecentTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentTransactionItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each failing lookup leaves its id in the variable before breaking, so the message always
    // names the exact view that was absent.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.brand_iv;
      ImageView brandIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (brandIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (nameTv == null) {
        break missingId;
      }

      // parentLl reuses the root, so no id is assigned here and a failure on time_detail_tv still
      // reports time_detail_tv, not parent_ll.
      LinearLayout parentLl = (LinearLayout) rootView;

      id = R.id.time_detail_tv;
      TextView timeDetailTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (timeDetailTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here as well; a root of another type throws
      // ClassCastException instead of reaching the constructor.
      return new RecentTransactionItemBinding((LinearLayout) rootView, amountTv, brandIv, nameTv,
          parentLl, timeDetailTv);
    }
    // getResourceName expands the id to its full name, for example "<package>:id/amount_tv", and
    // that becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
