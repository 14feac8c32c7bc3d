/*
 * Holds one inflated item_viewpager layout: a ConstraintLayout root containing a body TextView, an
 * ImageView and a title TextView. The inflate overloads inflate the layout detached and then call
 * bind. bind looks up the three children by id and either builds the instance or throws with the
 * first missing id.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class ItemViewpagerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView bodyTV;

  public final ImageView image;

  public final TextView titleTV;

  private ItemViewpagerBinding(ConstraintLayout rootView, TextView bodyTV,
      ImageView image, TextView titleTV) {
    this.rootView = rootView;
    this.bodyTV = bodyTV;
    this.image = image;
    this.titleTV = titleTV;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemViewpagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemViewpagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemViewpagerBinding bind(View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    // The order is bodyTV, image, then titleTV. If image is missing, id stays R.id.image and
    // titleTV is never looked up.
    missingId: {
      id = R.id.bodyTV;
      TextView bodyTV = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (bodyTV == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (titleTV == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even after all three
      // lookups succeed.
      return new ItemViewpagerBinding((ConstraintLayout) rootView, bodyTV, image, titleTV);
    }
    // The exception names only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
