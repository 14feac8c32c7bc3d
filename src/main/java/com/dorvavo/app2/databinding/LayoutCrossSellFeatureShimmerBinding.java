/*
 * Gives typed access to the views of the cross-sell feature shimmer layout, so callers need no
 * lookups of their own. Both inflate overloads load the layout resource and pass the new view to
 * bind. bind finds ten child views by id, casts each one to its widget type, and hands them with
 * the root to the private constructor. The resulting object only holds fixed view references, and
 * getRoot returns the same shimmer container that bind received.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutCrossSellFeatureShimmerBinding implements ViewBinding {
  /**
   * Typed as ShimmerFrameLayout, so bind accepts only a root of that class; any other root fails
   * the cast at the return.
   */
  private final ShimmerFrameLayout rootView;

  public final ImageView assetImageView;

  public final TextView bodyTextView;

  public final CardView crossSellFeatureCardView;

  public final ImageView csfwBackground;

  public final ImageView csfwNonCardBackgroundImage;

  public final TextView ctaButton;

  public final CardView iconContainer;

  public final LinearLayout iconSection;

  public final TextView labelTextView;

  public final TextView titleTextView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view for null.
   */
  private LayoutCrossSellFeatureShimmerBinding(ShimmerFrameLayout rootView,
      ImageView assetImageView, TextView bodyTextView,
      CardView crossSellFeatureCardView, ImageView csfwBackground,
      ImageView csfwNonCardBackgroundImage, TextView ctaButton,
      CardView iconContainer, LinearLayout iconSection,
      TextView labelTextView, TextView titleTextView) {
    this.rootView = rootView;
    this.assetImageView = assetImageView;
    this.bodyTextView = bodyTextView;
    this.crossSellFeatureCardView = crossSellFeatureCardView;
    this.csfwBackground = csfwBackground;
    this.csfwNonCardBackgroundImage = csfwNonCardBackgroundImage;
    this.ctaButton = ctaButton;
    this.iconContainer = iconContainer;
    this.iconSection = iconSection;
    this.labelTextView = labelTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is returned detached.
   */
  public static LayoutCrossSellFeatureShimmerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCrossSellFeatureShimmerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false. The parent then supplies layout params
    // for the root, and inflate returns the root itself instead of the parent. Attaching is done
    // by hand below, so parent must not be null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_cross_sell_feature_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView contains all ten ids, and each view found must be of the class it is
   * cast to, or a ClassCastException is thrown.
   */
  public static LayoutCrossSellFeatureShimmerBinding bind(View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A break leaves this block and skips the return, so control reaches the throw while id still
    // holds the last id tried. Example: if assetImageView is found but bodyTextView is not, id
    // equals R.id.bodyTextView at the break.
    missingId: {
      id = R.id.assetImageView;
      ImageView assetImageView = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (assetImageView == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.cross_sell_feature_cardView;
      CardView crossSellFeatureCardView = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (crossSellFeatureCardView == null) {
        break missingId;
      }

      id = R.id.csfw_background;
      ImageView csfwBackground = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (csfwBackground == null) {
        break missingId;
      }

      id = R.id.csfw_non_card_background_image;
      ImageView csfwNonCardBackgroundImage = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (csfwNonCardBackgroundImage == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      TextView ctaButton = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      CardView iconContainer = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.iconSection;
      LinearLayout iconSection = (LinearLayout) ViewHelpers.findChildViewById(id, rootView);
      if (iconSection == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutCrossSellFeatureShimmerBinding((ShimmerFrameLayout) rootView, assetImageView,
          bodyTextView, crossSellFeatureCardView, csfwBackground, csfwNonCardBackgroundImage,
          ctaButton, iconContainer, iconSection, labelTextView, titleTextView);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in
    // id/bodyTextView for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
