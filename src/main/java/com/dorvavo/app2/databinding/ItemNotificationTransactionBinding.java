/*
 * Holds one inflated item_notification_transaction layout. Its ConstraintLayout root also serves
 * as the cardView field, and inside it are six TextViews, one ImageView and a LottieAnimationView.
 * The inflate overloads inflate the layout detached and then pass it to bind. bind checks eight
 * children by id in a fixed order and assigns cardView from the root between the first and second
 * checks. The instance is built only if every check passes; otherwise bind throws with the first
 * missing id.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvavo.app2.R;

public final class ItemNotificationTransactionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView amountTv;

  /**
   * Same object as rootView. bind takes it by casting the root, not by an id lookup.
   */
  public final ConstraintLayout cardView;

  public final TextView detailsTv;

  public final ImageView iconIv;

  public final TextView rupeeSign;

  public final TextView senderName;

  public final TextView senderNameVpa;

  /**
   * Typed as LottieAnimationView, so the view found at success_gif is checked against that type
   * when bind assigns it. A view of another type there fails with ClassCastException rather than
   * being reported as missing.
   */
  public final LottieAnimationView successGif;

  public final TextView timeStampTv;

  private ItemNotificationTransactionBinding(ConstraintLayout rootView,
      TextView amountTv, ConstraintLayout cardView, TextView detailsTv,
      ImageView iconIv, TextView rupeeSign, TextView senderName,
      TextView senderNameVpa, LottieAnimationView successGif,
      TextView timeStampTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.cardView = cardView;
    this.detailsTv = detailsTv;
    this.iconIv = iconIv;
    this.rupeeSign = rupeeSign;
    this.senderName = senderName;
    this.senderNameVpa = senderNameVpa;
    this.successGif = successGif;
    this.timeStampTv = timeStampTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemNotificationTransactionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNotificationTransactionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_notification_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNotificationTransactionBinding bind(View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.amount_tv;
      // amount_tv is checked before the root is cast. If it is missing, the missing-id message is
      // produced even when the root is not a ConstraintLayout.
      TextView amountTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (amountTv == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after amount_tv
      // has been found and before details_tv is looked up.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.details_tv;
      TextView detailsTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.rupee_sign;
      TextView rupeeSign = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (rupeeSign == null) {
        break missingId;
      }

      // sender_name and sender_name_vpa are separate ids with separate checks. Either one missing
      // stops bind at that point.
      id = R.id.sender_name;
      TextView senderName = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.sender_name_vpa;
      TextView senderNameVpa = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (senderNameVpa == null) {
        break missingId;
      }

      id = R.id.success_gif;
      LottieAnimationView successGif = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (successGif == null) {
        break missingId;
      }

      // Last of the eight checks. Reaching the return means all eight lookups gave non-null views.
      id = R.id.time_stamp_tv;
      TextView timeStampTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (timeStampTv == null) {
        break missingId;
      }

      // rootView and cardView receive the same object, so getRoot and the cardView field refer to
      // one view.
      return new ItemNotificationTransactionBinding((ConstraintLayout) rootView, amountTv, cardView,
          detailsTv, iconIv, rupeeSign, senderName, senderNameVpa, successGif, timeStampTv);
    }
    // id still holds the lookup that returned null, so the message names that view and no later
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
