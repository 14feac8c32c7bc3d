/*
 * Binds the banner layout, whose root is a FrameLayout holding a banner image, a child
 * ConstraintLayout and a shimmer frame. Inflate builds R.layout.view_banner and bind finds the
 * three children by id. The root is stored as rootView_ and returned by getRoot, so it is kept
 * apart from the public rootView field.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

import androidx.viewbinding.ViewBinding;

public final class ViewBannerBinding implements ViewBinding {
  /**
   * This is the tree's root. The trailing underscore keeps it apart from the child field named
   * rootView below.
   */
  private final FrameLayout rootView_;

  public final ImageView ivBanner;

  /**
   * A child whose id is R.id.rootView, not the binding's root. Use getRoot for the outer
   * FrameLayout.
   */
  public final ConstraintLayout rootView;

  public final FrameLayout shimmerView;

  private ViewBannerBinding(FrameLayout rootView_, ImageView ivBanner,
      ConstraintLayout rootView, FrameLayout shimmerView) {
    this.rootView_ = rootView_;
    this.ivBanner = ivBanner;
    this.rootView = rootView;
    this.shimmerView = shimmerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView_;
  }

  public static ViewBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, and adding to it happens only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBannerBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootViewLayout because the parameter already uses rootView. The search starts at the
      // outer root and looks for the child with id rootView.
      ConstraintLayout rootViewLayout = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      FrameLayout shimmerView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (shimmerView == null) {
        break missingId;
      }

      // The outer root is cast to FrameLayout and the child layout is passed separately. Swapping
      // them would make getRoot return the inner ConstraintLayout.
      return new ViewBannerBinding((FrameLayout) rootView, ivBanner, rootViewLayout, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
