/*
 * Binds the banner shimmer layout, whose root view is itself the shimmer container. Bind does no
 * id lookups; it casts the root to ShimmerFrameLayout and stores it twice. As a result, getRoot
 * and shimmerViewContainer return the same object.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvavo.app2.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewBannerShimmerBinding implements ViewBinding {
  private final ShimmerFrameLayout rootView;

  public final ShimmerFrameLayout shimmerViewContainer;

  private ViewBannerShimmerBinding(ShimmerFrameLayout rootView,
      ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static ViewBannerShimmerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBannerShimmerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the view is attached only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.view_banner_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBannerShimmerBinding bind(View rootView) {
    // No children are looked up, so only a null root is checked, and the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, not a child. A root of any other class fails here with
    // ClassCastException.
    ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

    return new ViewBannerShimmerBinding((ShimmerFrameLayout) rootView, shimmerViewContainer);
  }
}
