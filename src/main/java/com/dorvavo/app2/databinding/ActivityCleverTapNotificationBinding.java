/*
 * Gives typed access to a back image, a RecyclerView and two text views in
 * R.layout.activity_clever_tap_notification. Callers inflate through either overload or call bind
 * on an existing tree. bind checks back_iv, notifications_rv, textView9 and unread_count_tv in
 * that order, then either builds the holder or throws naming the first id that came back null.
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

public final class ActivityCleverTapNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView notificationsRv;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView unreadCountTv;

  private ActivityCleverTapNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull RecyclerView notificationsRv,
      @NonNull TextView textView9, @NonNull TextView unreadCountTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.notificationsRv = notificationsRv;
    this.textView9 = textView9;
    this.unreadCountTv = unreadCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleverTapNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root's layout_ attributes
    // get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleverTapNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself; the parent, when given,
    // only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_clever_tap_notification, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleverTapNotificationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.notifications_rv;
      // The cast needs a RecyclerView or subclass under notifications_rv; any other view type
      // throws ClassCastException rather than the missing-view error.
      RecyclerView notificationsRv = (RecyclerView) ViewHelpers.findChildViewById(id, rootView);
      if (notificationsRv == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.unread_count_tv;
      TextView unreadCountTv = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (unreadCountTv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what backs the @NonNull
      // marks on the public fields.
      return new ActivityCleverTapNotificationBinding((ConstraintLayout) rootView, backIv,
          notificationsRv, textView9, unreadCountTv);
    }
    // For example, if textView9 is absent, back_iv and notifications_rv were found, id still holds
    // R.id.textView9, and unread_count_tv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
