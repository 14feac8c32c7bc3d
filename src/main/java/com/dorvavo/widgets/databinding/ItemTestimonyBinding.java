/*
 * Holds typed references to the six views of the item_testimony layout, whose root is a CardView.
 * The inflate overloads turn the layout into views and delegate to bind. bind looks up each
 * required child by id in a fixed order and returns a fully populated holder, or throws for the
 * first id that has no view. After construction the holder only keeps these references, and
 * getRoot hands back the card that was bound.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;

public final class ItemTestimonyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView firstLetterTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LinearLayout reviewParentLl;

  @NonNull
  public final TextView reviewTv;

  @NonNull
  public final TextView reviewerNameTv;

  @NonNull
  public final ImageView topIv;

  /**
   * Private, so that no caller can build a holder with a missing view; bind is the only path in
   * and passes only non-null lookups.
   */
  private ItemTestimonyBinding(@NonNull CardView rootView, @NonNull TextView firstLetterTv,
      @NonNull ImageView iconIv, @NonNull LinearLayout reviewParentLl, @NonNull TextView reviewTv,
      @NonNull TextView reviewerNameTv, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.firstLetterTv = firstLetterTv;
    this.iconIv = iconIv;
    this.reviewParentLl = reviewParentLl;
    this.reviewTv = reviewTv;
    this.reviewerNameTv = reviewerNameTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestimonyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach false so the layout picks up the parent's layout params while
   * the returned View stays the card itself. If attachToParent is true, parent must not be null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ItemTestimonyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_testimony, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestimonyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The checks run in declaration order, so when several views are absent only the earliest is
    // reported. For example, with both first_letter_tv and top_iv missing, the message names
    // first_letter_tv.
    missingId: {
      id = R.id.first_letter_tv;
      TextView firstLetterTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (firstLetterTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.review_parent_ll;
      LinearLayout reviewParentLl = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (reviewParentLl == null) {
        break missingId;
      }

      id = R.id.review_tv;
      TextView reviewTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (reviewTv == null) {
        break missingId;
      }

      id = R.id.reviewer_name_tv;
      TextView reviewerNameTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (reviewerNameTv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (topIv == null) {
        break missingId;
      }

      // Unlike the children, the root is never looked up; it is cast to CardView, and any other
      // root type throws ClassCastException here instead of the missing-view error.
      return new ItemTestimonyBinding((CardView) rootView, firstLetterTv, iconIv, reviewParentLl,
          reviewTv, reviewerNameTv, topIv);
    }
    // id still holds the value set just before the failed lookup, so the resource name matches the
    // view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
