/*
 * Binds the critical_carousel_item layout, whose root is a CardView, to seven typed children: two
 * LinearLayout containers, a CTA TextView, an ImageView and a RelativeLayout at the end, and two
 * heading TextViews. inflate creates the view tree and then defers to bind, which resolves the
 * children in a fixed order. bind either returns a binding holding all seven or throws, naming the
 * first child it could not find. Every field is final and set once in the private constructor, so
 * a binding never switches to other views.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;

/**
 * A view binding class for the layout {@code critical_carousel_item}.
 *
 * <p>Provides direct access to views defined in the layout.
 */
public final class CriticalCarouselItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed CardView to match the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The {@link LinearLayout}.
   */
  @NonNull
  public final LinearLayout cardContent;

  /**
   * The {@link LinearLayout}.
   */
  @NonNull
  public final LinearLayout ctaParent;

  /**
   * The {@link TextView}.
   */
  @NonNull
  public final TextView ctaTxt;

  /**
   * The {@link ImageView}.
   */
  @NonNull
  public final ImageView endImage;

  /**
   * The {@link RelativeLayout}.
   */
  @NonNull
  public final RelativeLayout endImg;

  /**
   * The {@link TextView}.
   */
  @NonNull
  public final TextView heading;

  /**
   * The {@link TextView}.
   */
  @NonNull
  public final TextView subHeading;

  /**
   * Parameters follow the order bind resolves the views; none can be null, because bind constructs
   * only after every lookup has succeeded.
   */
  private CriticalCarouselItemBinding(@NonNull CardView rootView, @NonNull LinearLayout cardContent,
      @NonNull LinearLayout ctaParent, @NonNull TextView ctaTxt, @NonNull ImageView endImage,
      @NonNull RelativeLayout endImg, @NonNull TextView heading, @NonNull TextView subHeading) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.ctaParent = ctaParent;
    this.ctaTxt = ctaTxt;
    this.endImage = endImage;
    this.endImg = endImg;
    this.heading = heading;
    this.subHeading = subHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CriticalCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens below, and bind then
    // runs on the already attached root.
    View root = inflater.inflate(R.layout.critical_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriticalCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers with no container; attachToParent is false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriticalCarouselItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error can name the missing view.
    int id;
    // The labeled block lets every failed lookup share one throw: break leaves the block with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.card_content;
      LinearLayout cardContent = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.cta_parent;
      LinearLayout ctaParent = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (ctaParent == null) {
        break missingId;
      }

      id = R.id.cta_txt;
      TextView ctaTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (ctaTxt == null) {
        break missingId;
      }

      // end_image and end_img are two distinct IDs bound to different view types, an ImageView
      // here and a RelativeLayout next, so each must exist in the layout on its own.
      id = R.id.end_image;
      ImageView endImage = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.end_img;
      RelativeLayout endImg = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (endImg == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (heading == null) {
        break missingId;
      }

      id = R.id.sub_heading;
      TextView subHeading = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (subHeading == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; a root of a type other than CardView throws
      // ClassCastException here.
      return new CriticalCarouselItemBinding((CardView) rootView, cardContent, ctaParent, ctaTxt,
          endImage, endImg, heading, subHeading);
    }
    // Example: if cta_txt and heading are both absent, the block exits at the cta_txt check, so id
    // is R.id.cta_txt and the message names cta_txt, never heading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
