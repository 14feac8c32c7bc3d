/*
 * Gives typed access to the snap carousel layout: a header text, a background image, a TabLayout,
 * a ViewPager2 and a spacer view under a ConstraintLayout root. inflate creates the tree from
 * R.layout.view_snap_carousel and passes it to bind. bind fetches the five children by id in order
 * and either builds the holder or throws a NullPointerException naming the first absent id.
 * Nothing here links tabLayout to vpCarousel; that pairing is left to callers.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;
import com.google.android.material.tabs.TabLayout;

public final class ViewSnapCarouselBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View with no cast, so any view type with id bottomMargin passes bind; only its
   * presence is checked.
   */
  public final View bottomMargin;

  public final TextView header;

  public final ImageView ivBackground;

  public final TabLayout tabLayout;

  public final ViewPager2 vpCarousel;

  private ViewSnapCarouselBinding(ConstraintLayout rootView, View bottomMargin, TextView header,
      ImageView ivBackground, TabLayout tabLayout, ViewPager2 vpCarousel) {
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

  public static ViewSnapCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then attaches through addView, so layout params come from
   * parent while attaching stays explicit. A null parent with attachToParent true throws at
   * addView.
   */
  public static ViewSnapCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_snap_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSnapCarouselBinding bind(View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Each step records the id before the lookup, so breaking out leaves id on the view that came
    // back null. For example, a missing tabLayout skips vpCarousel entirely and reports tabLayout.
    missingId: {
      id = R.id.bottomMargin;
      View bottomMargin = CoroutineInterceptKt.findChildView(id, rootView);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) CoroutineInterceptKt.findChildView(id, rootView);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = (ImageView) CoroutineInterceptKt.findChildView(id, rootView);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) CoroutineInterceptKt.findChildView(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpCarousel;
      ViewPager2 vpCarousel = (ViewPager2) CoroutineInterceptKt.findChildView(id, rootView);
      if (vpCarousel == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the root cast runs last.
      return new ViewSnapCarouselBinding((ConstraintLayout) rootView, bottomMargin, header,
          ivBackground, tabLayout, vpCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
