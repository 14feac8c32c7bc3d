/*
 * Binds the shimmer_cross_sell_companion_widget layout, whose root is a ShimmerFrameLayout holding
 * eleven named child views: images, text views, cards and containers. The inflate overloads create
 * the view tree and delegate to bind. bind looks up each child by id in a fixed sequence and
 * passes all eleven, plus the root, to the private constructor. The binding is built only when
 * every lookup succeeds; otherwise bind throws a NullPointerException naming the first id it could
 * not find.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerCrossSellCompanionWidgetBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as
   * ShimmerFrameLayout rather than plain View.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView assetImageView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView cscwBackground;

  @NonNull
  public final TextView ctaButton;

  @NonNull
  public final CardView ctaContainer;

  @NonNull
  public final ImageView icTxt;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final ConstraintLayout sectionBg;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, and only with non-null views, so every public field is set once and
   * never null.
   */
  private ShimmerCrossSellCompanionWidgetBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView assetImageView, @NonNull TextView bodyTextView,
      @NonNull CardView cardView, @NonNull ImageView cscwBackground, @NonNull TextView ctaButton,
      @NonNull CardView ctaContainer, @NonNull ImageView icTxt,
      @NonNull LinearLayout parentContainer, @NonNull ConstraintLayout sectionBg,
      @NonNull LinearLayout titleContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.assetImageView = assetImageView;
    this.bodyTextView = bodyTextView;
    this.cardView = cardView;
    this.cscwBackground = cscwBackground;
    this.ctaButton = ctaButton;
    this.ctaContainer = ctaContainer;
    this.icTxt = icTxt;
    this.parentContainer = parentContainer;
    this.sectionBg = sectionBg;
    this.titleContainer = titleContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCrossSellCompanionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCrossSellCompanionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Passing parent still lets the inflater build layout params for
    // the root from it.
    View root = inflater.inflate(R.layout.shimmer_cross_sell_companion_widget, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCrossSellCompanionWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labeled block: each lookup stores its id first, and a null result breaks out to the throw
    // below with that id. If assetImageView and bodyTextView are found but cardView is not, the
    // message names cardView and the remaining eight ids are never searched.
    missingId: {
      id = R.id.assetImageView;
      // Each cast assumes the layout declares this id with the field's class. A mismatch throws
      // ClassCastException here rather than breaking out.
      ImageView assetImageView = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (assetImageView == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cscw_background;
      ImageView cscwBackground = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (cscwBackground == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      TextView ctaButton = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.ctaContainer;
      CardView ctaContainer = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.ic_txt;
      ImageView icTxt = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (icTxt == null) {
        break missingId;
      }

      id = R.id.parentContainer;
      // Both containers are cast to LinearLayout and sectionBg to ConstraintLayout, so changing
      // their class in the layout requires changing these casts and the fields together.
      LinearLayout parentContainer = (LinearLayout) ViewHelpers.findChildViewById(id, rootView);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.sectionBg;
      ConstraintLayout sectionBg = (ConstraintLayout) ViewHelpers.findChildViewById(id, rootView);
      if (sectionBg == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = (LinearLayout) ViewHelpers.findChildViewById(id, rootView);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast comes last, after all eleven children resolve. A root that is not a
      // ShimmerFrameLayout then throws ClassCastException.
      return new ShimmerCrossSellCompanionWidgetBinding((ShimmerFrameLayout) rootView,
          assetImageView, bodyTextView, cardView, cscwBackground, ctaButton, ctaContainer, icTxt,
          parentContainer, sectionBg, titleContainer, titleTextView);
    }
    // Only reachable via break. getResourceName turns the failing id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
