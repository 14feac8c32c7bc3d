/*
 * Gives typed access to nine views in R.layout.activity_full_screen_notification: image views,
 * text views and a RecyclerView under a ConstraintLayout root. Both inflate overloads pass the new
 * tree to bind. bind looks up the ids in field order, from close_iv to transaction_rv, and either
 * returns a holder with every field non-null or throws naming the first id that came back null.
 * Nothing changes after construction, so a binding keeps pointing at the views of the tree it was
 * built from.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

public final class ActivityFullScreenNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView icPaymentReceived;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView openAppBtn;

  @NonNull
  public final TextView screenOffTv;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textViewTimeStamp;

  @NonNull
  public final RecyclerView transactionRv;

  /**
   * Assigns without checks; bind, the only caller, has already rejected nulls.
   */
  private ActivityFullScreenNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull ImageView icPaymentReceived,
      @NonNull ImageView imageView5, @NonNull TextView openAppBtn,
      @NonNull TextView screenOffTv, @NonNull ImageView settingIv, @NonNull TextView textView7,
      @NonNull TextView textViewTimeStamp, @NonNull RecyclerView transactionRv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.icPaymentReceived = icPaymentReceived;
    this.imageView5 = imageView5;
    this.openAppBtn = openAppBtn;
    this.screenOffTv = screenOffTv;
    this.settingIv = settingIv;
    this.textView7 = textView7;
    this.textViewTimeStamp = textViewTimeStamp;
    this.transactionRv = transactionRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; with no parent, the root's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than parent; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_full_screen_notification, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenNotificationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ic_payment_received;
      ImageView icPaymentReceived = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (icPaymentReceived == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.open_app_btn;
      // open_app_btn is read as a TextView, so any TextView subclass under that id passes the
      // cast.
      TextView openAppBtn = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (openAppBtn == null) {
        break missingId;
      }

      id = R.id.screen_off_tv;
      TextView screenOffTv = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (screenOffTv == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      ImageView settingIv = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textViewTimeStamp;
      TextView textViewTimeStamp = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (textViewTimeStamp == null) {
        break missingId;
      }

      id = R.id.transaction_rv;
      // A view other than a RecyclerView under transaction_rv throws ClassCastException, not the
      // missing-view error.
      RecyclerView transactionRv = (RecyclerView) ViewHelpers.findChildViewById(id, rootView);
      if (transactionRv == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the root cast also needs a
      // ConstraintLayout root.
      return new ActivityFullScreenNotificationBinding((ConstraintLayout) rootView, closeIv,
          icPaymentReceived, imageView5, openAppBtn, screenOffTv, settingIv, textView7,
          textViewTimeStamp, transactionRv);
    }
    // For example, with setting_iv missing, the first five lookups succeed, id holds
    // R.id.setting_iv, and textView7, textViewTimeStamp and transaction_rv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
