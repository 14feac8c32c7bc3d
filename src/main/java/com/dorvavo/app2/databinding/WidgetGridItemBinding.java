/*
 * Gives typed access to one grid item layout: a FrameLayout root wrapping a ConstraintLayout with
 * the id rootView, a CardView, two images, two texts and a shimmer frame. inflate builds
 * R.layout.widget_grid_item and passes the root to bind. bind fetches all seven children in field
 * order and throws a NullPointerException naming the first one absent. getRoot returns the outer
 * frame, while the public rootView field holds the inner child, so the two are distinct views.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class WidgetGridItemBinding implements ViewBinding {
  /**
   * The outer frame, reached only through getRoot.
   */
  private final FrameLayout rootFrame;

  public final CardView cardView;

  public final ImageView ivBackground;

  public final ImageView ivIcon;

  /**
   * The child with id rootView, not the binding's root; callers that need the whole item should
   * use getRoot().
   */
  public final ConstraintLayout rootView;

  public final FrameLayout shimmerView;

  public final TextView subTitle;

  public final TextView title;

  private WidgetGridItemBinding(FrameLayout rootFrame, CardView cardView,
      ImageView ivBackground, ImageView ivIcon,
      ConstraintLayout rootView, FrameLayout shimmerView,
      TextView subTitle, TextView title) {
    this.rootFrame = rootFrame;
    this.cardView = cardView;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.rootView = rootView;
    this.shimmerView = shimmerView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootFrame;
  }

  public static WidgetGridItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. Attaching is done by addView, which throws
   * when attachToParent is true and parent is null.
   */
  public static WidgetGridItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetGridItemBinding bind(View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) CoroutineInterceptKt.findChildView(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      // The layout ids use underscores, iv_background and iv_icon, while the fields use camelCase;
      // renaming either id in the layout breaks this lookup.
      id = R.id.iv_background;
      ImageView ivBackground = (ImageView) CoroutineInterceptKt.findChildView(id, rootView);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) CoroutineInterceptKt.findChildView(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 so it does not hide the parameter; the lookup is made against the outer
      // frame passed in.
      ConstraintLayout rootView2 = (ConstraintLayout) CoroutineInterceptKt.findChildView(id, rootView);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      FrameLayout shimmerView = (FrameLayout) CoroutineInterceptKt.findChildView(id, rootView);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = (TextView) CoroutineInterceptKt.findChildView(id, rootView);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) CoroutineInterceptKt.findChildView(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new WidgetGridItemBinding((FrameLayout) rootView, cardView, ivBackground, ivIcon,
          rootView2, shimmerView, subTitle, title);
    }
    // Reached only through a break. For example, a missing shimmerView is reported by name, and
    // subTitle and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
