/*
 * Binds the views of the loyalty_view_layout layout to typed final fields, so callers can reach
 * the cashback, coupon, header, badge and section views without looking them up again. Both
 * inflate overloads create the root view and pass it to bind. bind resolves each child by id and
 * builds the instance through the private constructor only when every lookup succeeds. bind can
 * also be called on a view inflated elsewhere, as long as its root is a ConstraintLayout. A
 * binding holds view references and no other state.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class LoyaltyViewLayoutBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, and it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cashbackAmount;

  @NonNull
  public final ImageView cashbackImg;

  @NonNull
  public final LinearLayout cashbackLayout;

  @NonNull
  public final TextView cashbackTxt;

  @NonNull
  public final TextView couponCount;

  @NonNull
  public final ImageView couponImg;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponTxt;

  @NonNull
  public final ImageView ctaImg;

  @NonNull
  public final ImageView headerBgImage;

  /**
   * This ConstraintLayout is found by id inside the root, so it is a different view from rootView
   * even though both share a type.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView loyaltyBadgeImg;

  @NonNull
  public final TextView loyaltyBadgeTxt;

  @NonNull
  public final LinearLayout primarySection;

  @NonNull
  public final LinearLayout secondarySection;

  @NonNull
  public final ImageView sectionBgImage;

  @NonNull
  public final ImageView separatorView;

  /**
   * The constructor is private so that instances come only from bind, after every view has been
   * checked for null; that check is what allows the public fields to be marked NonNull.
   */
  private LoyaltyViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cashbackAmount, @NonNull ImageView cashbackImg,
      @NonNull LinearLayout cashbackLayout, @NonNull TextView cashbackTxt,
      @NonNull TextView couponCount, @NonNull ImageView couponImg,
      @NonNull LinearLayout couponLayout, @NonNull TextView couponTxt, @NonNull ImageView ctaImg,
      @NonNull ImageView headerBgImage, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView loyaltyBadgeImg, @NonNull TextView loyaltyBadgeTxt,
      @NonNull LinearLayout primarySection, @NonNull LinearLayout secondarySection,
      @NonNull ImageView sectionBgImage, @NonNull ImageView separatorView) {
    this.rootView = rootView;
    this.cashbackAmount = cashbackAmount;
    this.cashbackImg = cashbackImg;
    this.cashbackLayout = cashbackLayout;
    this.cashbackTxt = cashbackTxt;
    this.couponCount = couponCount;
    this.couponImg = couponImg;
    this.couponLayout = couponLayout;
    this.couponTxt = couponTxt;
    this.ctaImg = ctaImg;
    this.headerBgImage = headerBgImage;
    this.headerLayout = headerLayout;
    this.loyaltyBadgeImg = loyaltyBadgeImg;
    this.loyaltyBadgeTxt = loyaltyBadgeTxt;
    this.primarySection = primarySection;
    this.secondarySection = secondarySection;
    this.sectionBgImage = sectionBgImage;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached and has no layout
   * params from a container.
   */
  @NonNull
  public static LoyaltyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root. A non-null
    // parent still supplies layout params that match the root's layout attributes.
    View root = inflater.inflate(R.layout.loyalty_view_layout, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true the parent must be
    // non-null, otherwise addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each lookup, so when the block is
    // left early it still names the view that was not found.
    int id;
    // This labeled block serves as an early exit. A failed lookup breaks out to the error path
    // below; if every lookup succeeds, the block returns before reaching that path.
    missingId: {
      id = R.id.cashbackAmount;
      // A null result is treated as a missing view. Lookups run in field order, so the first
      // absent id in that order is the one reported: with both couponImg and ctaImg missing, the
      // message names couponImg.
      TextView cashbackAmount = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (cashbackAmount == null) {
        break missingId;
      }

      id = R.id.cashbackImg;
      ImageView cashbackImg = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (cashbackImg == null) {
        break missingId;
      }

      id = R.id.cashbackLayout;
      LinearLayout cashbackLayout = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (cashbackLayout == null) {
        break missingId;
      }

      id = R.id.cashbackTxt;
      TextView cashbackTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (cashbackTxt == null) {
        break missingId;
      }

      id = R.id.couponCount;
      TextView couponCount = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (couponCount == null) {
        break missingId;
      }

      id = R.id.couponImg;
      ImageView couponImg = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (couponImg == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponTxt;
      TextView couponTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (couponTxt == null) {
        break missingId;
      }

      id = R.id.ctaImg;
      ImageView ctaImg = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (ctaImg == null) {
        break missingId;
      }

      id = R.id.headerBgImage;
      ImageView headerBgImage = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (headerBgImage == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyBadgeImg;
      ImageView loyaltyBadgeImg = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (loyaltyBadgeImg == null) {
        break missingId;
      }

      id = R.id.loyaltyBadgeTxt;
      TextView loyaltyBadgeTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (loyaltyBadgeTxt == null) {
        break missingId;
      }

      id = R.id.primarySection;
      LinearLayout primarySection = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (primarySection == null) {
        break missingId;
      }

      id = R.id.secondarySection;
      LinearLayout secondarySection = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (secondarySection == null) {
        break missingId;
      }

      id = R.id.sectionBgImage;
      ImageView sectionBgImage = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (sectionBgImage == null) {
        break missingId;
      }

      id = R.id.separatorView;
      ImageView separatorView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (separatorView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of any other type throws ClassCastException
      // here, after all children were already found.
      return new LoyaltyViewLayoutBinding((ConstraintLayout) rootView, cashbackAmount, cashbackImg,
          cashbackLayout, cashbackTxt, couponCount, couponImg, couponLayout, couponTxt, ctaImg,
          headerBgImage, headerLayout, loyaltyBadgeImg, loyaltyBadgeTxt, primarySection,
          secondarySection, sectionBgImage, separatorView);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/name, so the message points to the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
