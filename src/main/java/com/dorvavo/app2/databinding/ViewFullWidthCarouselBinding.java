/*
 * Binds the full-width carousel layout: a header, a background image, a tab strip, a ViewPager2
 * and a bottom spacer view. Inflate builds R.layout.view_full_width_carousel and passes its root
 * to bind. Bind looks up the five children by id in field order and builds the binding only when
 * none is missing. The ConstraintLayout root is then available through getRoot.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewFullWidthCarouselBinding implements ViewBinding {
  /**
   * The root, private and read through getRoot. It holds the type bind casts it to.
   */
  private final ConstraintLayout rootView;

  public final View bottomMargin;

  public final TextView header;

  public final ImageView ivBackground;

  public final TabLayout tabLayout;

  public final ViewPager2 vpCarousel;

  private ViewFullWidthCarouselBinding(ConstraintLayout rootView,
      View bottomMargin, TextView header, ImageView ivBackground,
      TabLayout tabLayout, ViewPager2 vpCarousel) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.header = header;
    this.ivBackground = ivBackground;
    this.tabLayout = tabLayout;
    this.vpCarousel = vpCarousel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewFullWidthCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewFullWidthCarouselBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root its layout params. Adding it to the parent is done just
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_full_width_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups start with bottomMargin and end with vpCarousel. With both tabLayout and vpCarousel
   * absent, id still holds tabLayout when the block exits, so the error names tabLayout.
   */
  public static ViewFullWidthCarouselBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomMargin;
      View bottomMargin = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpCarousel;
      ViewPager2 vpCarousel = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (vpCarousel == null) {
        break missingId;
      }

      // All five locals are non-null here, so the binding's fields need no null checks. The root
      // must be a ConstraintLayout for the cast.
      return new ViewFullWidthCarouselBinding((ConstraintLayout) rootView, bottomMargin, header,
          ivBackground, tabLayout, vpCarousel);
    }
    // The failing id becomes its resource name, so the message points at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
