/*
 * Binds daily_ondemand_settlement_widget, a CardView root, to six children: an action
 * LinearLayout, three TextViews, a MaterialButton and a right-side ImageView. inflate builds the
 * view tree, optionally adds it to a parent, and then calls bind. bind resolves each child in a
 * fixed order and throws a NullPointerException naming the first absent one, so a returned binding
 * always has all six fields set.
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
 * A view binding class for the layout {@code daily_ondemand_settlement_widget}.
 *
 * <p>Provides direct access to views defined in the layout.
 */
public final class DailyOndemandSettlementWidgetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a CardView, the type bind casts the root to.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The {@link LinearLayout}.
   */
  @NonNull
  public final LinearLayout actionLl;

  /**
   * The {@link TextView}.
   */
  @NonNull
  public final TextView autoSettlementOnTv;

  /**
   * The {@link MaterialButton}.
   */
  @NonNull
  public final MaterialButton primaryBtn;

  /**
   * The {@link ImageView}.
   */
  @NonNull
  public final ImageView rightIconIv;

  /**
   * The {@link TextView}.
   */
  @NonNull
  public final TextView secondaryTv;

  /**
   * The {@link TextView}.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, and only once each lookup has returned a view, which is why every
   * parameter is non-null.
   */
  private DailyOndemandSettlementWidgetBinding(@NonNull CardView rootView,
      @NonNull LinearLayout actionLl, @NonNull TextView autoSettlementOnTv,
      @NonNull MaterialButton primaryBtn, @NonNull ImageView rightIconIv,
      @NonNull TextView secondaryTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionLl = actionLl;
    this.autoSettlementOnTv = autoSettlementOnTv;
    this.primaryBtn = primaryBtn;
    this.rightIconIv = rightIconIv;
    this.secondaryTv = secondaryTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyOndemandSettlementWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies parent's layout params without attaching;
    // attachment is the separate step below.
    View root = inflater.inflate(R.layout.daily_ondemand_settlement_widget, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyOndemandSettlementWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; with attachToParent false the null parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyOndemandSettlementWidgetBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error can name the missing view.
    int id;
    // Each failing lookup breaks out of this block to one shared throw, with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.action_ll;
      LinearLayout actionLl = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (actionLl == null) {
        break missingId;
      }

      id = R.id.auto_settlement_on_tv;
      TextView autoSettlementOnTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (autoSettlementOnTv == null) {
        break missingId;
      }

      id = R.id.primary_btn;
      // The button is looked up like any other child; bind has no special handling for
      // MaterialButton.
      MaterialButton primaryBtn = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (primaryBtn == null) {
        break missingId;
      }

      id = R.id.right_icon_iv;
      ImageView rightIconIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (rightIconIv == null) {
        break missingId;
      }

      id = R.id.secondary_tv;
      TextView secondaryTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (secondaryTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      // Runs after all six lookups succeed; a root of another type than CardView throws
      // ClassCastException here.
      return new DailyOndemandSettlementWidgetBinding((CardView) rootView, actionLl,
          autoSettlementOnTv, primaryBtn, rightIconIv, secondaryTv, titleTv);
    }
    // Example: with action_ll present but auto_settlement_on_tv absent, the second check breaks
    // out, id is R.id.auto_settlement_on_tv, and the message names that resource; later IDs are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
