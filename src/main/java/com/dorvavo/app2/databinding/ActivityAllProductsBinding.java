/*
 * Binds the views of the activity_all_products layout to typed fields. inflate builds the layout,
 * and bind looks up six required children by id, throwing NullPointerException that names the
 * first one absent. The layout's root must be a LoaderContainerView.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;
import com.dorvavo.app2.helperPackages.customviews.LoaderContainerView;

public final class ActivityAllProductsBinding implements ViewBinding {
  /**
   * The layout root. The public rootView below is a different view: an inner ConstraintLayout
   * whose id is rootView.
   */
  private final LoaderContainerView rootView_;

  public final AppCompatImageView backIcon;

  public final FrameLayout errorLayout;

  public final LinearLayout header;

  public final ConstraintLayout rootView;

  public final RecyclerView rvProducts;

  public final TextView tvAllProduct;

  private ActivityAllProductsBinding(LoaderContainerView rootView_, AppCompatImageView backIcon,
      FrameLayout errorLayout, LinearLayout header, ConstraintLayout rootView,
      RecyclerView rvProducts, TextView tvAllProduct) {
    this.rootView_ = rootView_;
    this.backIcon = backIcon;
    this.errorLayout = errorLayout;
    this.header = header;
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.tvAllProduct = tvAllProduct;
  }

  @Override
  public LoaderContainerView getRoot() {
    return rootView_;
  }

  public static ActivityAllProductsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAllProductsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so bind works on the detached root. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_all_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAllProductsBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break, id names the view that was not
    // found. For example, a missing rv_products leaves id at R.id.rv_products, and the message
    // carries its resource name.
    missingId: {
      id = R.id.back_icon;
      AppCompatImageView backIcon = (AppCompatImageView) ViewHelpers.findChildViewById(id, rootView);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      FrameLayout errorLayout = (FrameLayout) ViewHelpers.findChildViewById(id, rootView);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) ViewHelpers.findChildViewById(id, rootView);
      if (header == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local rootView_ is the inner ConstraintLayout, while the parameter rootView is the
      // layout root that the constructor receives as the LoaderContainerView.
      ConstraintLayout rootView_ = (ConstraintLayout) ViewHelpers.findChildViewById(id, rootView);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = (RecyclerView) ViewHelpers.findChildViewById(id, rootView);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_all_product;
      TextView tvAllProduct = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (tvAllProduct == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any other view type.
      return new ActivityAllProductsBinding((LoaderContainerView) rootView, backIcon, errorLayout,
          header, rootView_, rvProducts, tvAllProduct);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
