/*
 * Binds the critical message layout, a FrameLayout root with texts, images, an inner
 * ConstraintLayout and a shimmer frame. Inflate builds R.layout.view_critical_message and passes
 * its root to bind. Bind resolves eight children by id and stops at the first one missing. The
 * outer root is held as rootView_ for getRoot, while rootView is the inner child of that name.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

import androidx.viewbinding.ViewBinding;

public final class ViewCriticalMessageBinding implements ViewBinding {
  /**
   * The binding's root, returned by getRoot. It is named with an underscore because rootView is
   * taken by a child field.
   */
  private final FrameLayout rootView_;

  public final TextView buttonText;

  public final ImageView ctaIV;

  public final TextView headerText;

  public final ImageView iconIV;

  public final ImageView rootIV;

  /**
   * Inner child with id R.id.rootView. It sits under the FrameLayout root and is not the root
   * itself.
   */
  public final ConstraintLayout rootView;

  public final FrameLayout shimmerView;

  public final TextView subText;

  private ViewCriticalMessageBinding(FrameLayout rootView_, TextView buttonText,
      ImageView ctaIV, TextView headerText, ImageView iconIV,
      ImageView rootIV, ConstraintLayout rootView, FrameLayout shimmerView,
      TextView subText) {
    this.rootView_ = rootView_;
    this.buttonText = buttonText;
    this.ctaIV = ctaIV;
    this.headerText = headerText;
    this.iconIV = iconIV;
    this.rootIV = rootIV;
    this.rootView = rootView;
    this.shimmerView = shimmerView;
    this.subText = subText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView_;
  }

  public static ViewCriticalMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCriticalMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_critical_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in field order. If headerText is the first one missing, the error names
   * headerText, and iconIV and later views are not searched.
   */
  public static ViewCriticalMessageBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonText;
      TextView buttonText = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.ctaIV;
      ImageView ctaIV = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (ctaIV == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.rootIV;
      ImageView rootIV = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (rootIV == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Local renamed to avoid the rootView parameter. It holds the inner layout found by id, and
      // the parameter keeps the outer root.
      ConstraintLayout rootViewLayout = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      FrameLayout shimmerView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (subText == null) {
        break missingId;
      }

      // Argument order follows the constructor: the outer root first, then the inner
      // rootViewLayout in seventh place. Swapping them would change what getRoot returns.
      return new ViewCriticalMessageBinding((FrameLayout) rootView, buttonText, ctaIV, headerText,
          iconIV, rootIV, rootViewLayout, shimmerView, subText);
    }
    // Only the first missing id is reported, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
