/*
 * Binds easy_loans_widget, whose root is a CardView, to seven typed children: an alert icon and
 * alert text, a banner ImageView, a content LinearLayout, heading and sub-heading TextViews and a
 * MaterialButton. inflate creates the view tree, attaches it only when asked, and passes it to
 * bind. bind checks the children in a fixed order and either builds the binding or throws naming
 * the first missing one. All fields are final and set once in the constructor.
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
import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for the layout {@code easy_loans_widget}.
 *
 * <p>Provides direct access to views defined in the layout.
 */
public final class EasyLoansWidgetBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot; typed CardView to match the cast made in bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The {@link ImageView}.
   */
  @NonNull
  public final ImageView alertIconIv;

  /**
   * The {@link TextView}.
   */
  @NonNull
  public final TextView alertTxt;

  /**
   * The {@link ImageView}.
   */
  @NonNull
  public final ImageView bannerIv;

  /**
   * The {@link LinearLayout}.
   */
  @NonNull
  public final LinearLayout contentParentLl;

  /**
   * The {@link TextView}.
   */
  @NonNull
  public final TextView headingTv;

  /**
   * The {@link MaterialButton}.
   */
  @NonNull
  public final MaterialButton knowMoreBtn;

  /**
   * The {@link TextView}.
   */
  @NonNull
  public final TextView subHeadingTv;

  /**
   * Private so a binding can exist only after bind has found every child; arguments arrive in
   * lookup order.
   */
  private EasyLoansWidgetBinding(@NonNull CardView rootView, @NonNull ImageView alertIconIv,
      @NonNull TextView alertTxt, @NonNull ImageView bannerIv,
      @NonNull LinearLayout contentParentLl, @NonNull TextView headingTv,
      @NonNull MaterialButton knowMoreBtn, @NonNull TextView subHeadingTv) {
    this.rootView = rootView;
    this.alertIconIv = alertIconIv;
    this.alertTxt = alertTxt;
    this.bannerIv = bannerIv;
    this.contentParentLl = contentParentLl;
    this.headingTv = headingTv;
    this.knowMoreBtn = knowMoreBtn;
    this.subHeadingTv = subHeadingTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyLoansWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but does not attach; that is done explicitly
    // below.
    View root = inflater.inflate(R.layout.easy_loans_widget, parent, false);
    // With true, parent must be non-null because addView is called on it; bind then runs on the
    // attached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyLoansWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form; attachToParent false means addView is never reached with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyLoansWidgetBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error can name the missing view.
    int id;
    // Lookups run in this fixed order; any null breaks out of the labeled block to the shared
    // throw, with id left at that view's ID.
    missingId: {
      id = R.id.alert_icon_iv;
      ImageView alertIconIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (alertIconIv == null) {
        break missingId;
      }

      id = R.id.alert_txt;
      TextView alertTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (alertTxt == null) {
        break missingId;
      }

      // banner_iv is also used by ImageBannerWidgetBinding, but each lookup is scoped to the
      // rootView passed to this bind call.
      id = R.id.banner_iv;
      ImageView bannerIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.content_parent_ll;
      LinearLayout contentParentLl = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (contentParentLl == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.know_more_btn;
      MaterialButton knowMoreBtn = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (knowMoreBtn == null) {
        break missingId;
      }

      id = R.id.sub_heading_tv;
      TextView subHeadingTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (subHeadingTv == null) {
        break missingId;
      }

      // Reached only if all seven children were found; a root that is not a CardView throws
      // ClassCastException here.
      return new EasyLoansWidgetBinding((CardView) rootView, alertIconIv, alertTxt, bannerIv,
          contentParentLl, headingTv, knowMoreBtn, subHeadingTv);
    }
    // Example: if alert_icon_iv and know_more_btn are both missing, the first check breaks out, so
    // the message names alert_icon_iv and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
