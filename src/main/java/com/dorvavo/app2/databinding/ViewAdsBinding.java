/*
 * Binds the ads view layout: inflate builds R.layout.view_ads and hands the root to bind. Bind
 * finds the icon image, the root image and the text view, then wraps them with the
 * ConstraintLayout root.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

import androidx.viewbinding.ViewBinding;

public final class ViewAdsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iconIV;

  public final ImageView rootIV;

  public final TextView textView;

  private ViewAdsBinding(ConstraintLayout rootView, ImageView iconIV,
      ImageView rootIV, TextView textView) {
    this.rootView = rootView;
    this.iconIV = iconIV;
    this.rootIV = rootIV;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewAdsBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root and supplies layout params.
    return inflate(inflater, null, false);
  }

  public static ViewAdsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it just when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in order and the first null jumps past the return to the error. A
   * complete tree therefore never throws here, and a partial one reports one name.
   */
  public static ViewAdsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.textView;
      TextView textView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type fails with
      // ClassCastException even when all three children exist.
      return new ViewAdsBinding((ConstraintLayout) rootView, iconIV, rootIV, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
