/*
 * Gives typed access to the placeholder for a grid item: a ConstraintLayout root holding a
 * CardView and an icon image. It uses the same ids, cardView and iv_icon, that
 * WidgetGridItemBinding looks up, but inflates its own layout, R.layout.widget_grid_item_shimmer.
 * bind checks both children in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class WidgetGridItemShimmerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView cardView;

  public final ImageView ivIcon;

  private WidgetGridItemShimmerBinding(ConstraintLayout rootView,
      CardView cardView, ImageView ivIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivIcon = ivIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WidgetGridItemShimmerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetGridItemShimmerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by addView when asked, so the root is attached at most
    // once.
    View root = inflater.inflate(R.layout.widget_grid_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups, cardView then iv_icon. If both are absent, only cardView is named, and the
   * root cast to ConstraintLayout runs last.
   */
  public static WidgetGridItemShimmerBinding bind(View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) CoroutineInterceptKt.findChildView(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) CoroutineInterceptKt.findChildView(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      return new WidgetGridItemShimmerBinding((ConstraintLayout) rootView, cardView, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
