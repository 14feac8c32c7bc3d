/*
 * Binds the activity_home_v2 layout, whose root is a LoaderContainerView, to typed fields for its
 * bottom navigation, stroke view, error area, pager, background image and header. Two fields hold
 * bindings of included layouts rather than views: bind finds each include's root by id and passes
 * it to that layout's own bind, in the middle of the lookup sequence. The inflate overloads build
 * the tree and delegate to bind, which checks ids in a fixed order and throws naming the first one
 * without a view.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;
import com.dorvavo.app2.helperPackages.customviews.LoaderContainerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeV2Binding implements ViewBinding {
  @NonNull
  private final LoaderContainerView rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View bottomStrokeView;

  @NonNull
  public final FrameLayout errorLayout;

  /**
   * Sub-binding for the view under R.id.error_page; its inner views are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final LayoutErrorBinding errorPage;

  @NonNull
  public final ViewPager2 homeFragmentViewPager;

  @NonNull
  public final ImageView imgBottomNavBg;

  @NonNull
  public final ViewHomeHeaderBinding viewHeader;

  private ActivityHomeV2Binding(@NonNull LoaderContainerView rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull View bottomStrokeView,
      @NonNull FrameLayout errorLayout, @NonNull LayoutErrorBinding errorPage,
      @NonNull ViewPager2 homeFragmentViewPager, @NonNull ImageView imgBottomNavBg,
      @NonNull ViewHomeHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.bottomStrokeView = bottomStrokeView;
    this.errorLayout = errorLayout;
    this.errorPage = errorPage;
    this.homeFragmentViewPager = homeFragmentViewPager;
    this.imgBottomNavBg = imgBottomNavBg;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LoaderContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attachToParent is applied by addView below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeV2Binding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewHelpers.findChildViewById(id, rootView);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottomStrokeView;
      View bottomStrokeView = ViewHelpers.findChildViewById(id, rootView);
      if (bottomStrokeView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      FrameLayout errorLayout = (FrameLayout) ViewHelpers.findChildViewById(id, rootView);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_page;
      View errorPage = ViewHelpers.findChildViewById(id, rootView);
      if (errorPage == null) {
        break missingId;
      }
      // Runs only once error_page was found; anything LayoutErrorBinding.bind throws leaves this
      // method as is, since nothing here catches it, and the id-based message below is not built.
      LayoutErrorBinding binding_errorPage = LayoutErrorBinding.bind(errorPage);

      id = R.id.home_fragment_view_pager;
      ViewPager2 homeFragmentViewPager = (ViewPager2) ViewHelpers.findChildViewById(id, rootView);
      if (homeFragmentViewPager == null) {
        break missingId;
      }

      id = R.id.img_bottom_nav_bg;
      ImageView imgBottomNavBg = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (imgBottomNavBg == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewHelpers.findChildViewById(id, rootView);
      if (viewHeader == null) {
        break missingId;
      }
      // Same pattern as the error page: ViewHomeHeaderBinding wraps the header root found under
      // R.id.view_header.
      ViewHomeHeaderBinding binding_viewHeader = ViewHomeHeaderBinding.bind(viewHeader);

      // rootView must be a LoaderContainerView or this cast throws ClassCastException after all
      // lookups succeeded.
      return new ActivityHomeV2Binding((LoaderContainerView) rootView, bottomNavigation,
          bottomStrokeView, errorLayout, binding_errorPage, homeFragmentViewPager, imgBottomNavBg,
          binding_viewHeader);
    }
    // Reached only by a break; id is the first id in lookup order with no view, shown as its
    // package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
