/*
 * Holds one inflated item_service layout: a ConstraintLayout root containing a LinearLayout, a
 * logo ImageView and a title TextView. The inflate overloads inflate the layout detached and then
 * call bind. bind looks up the three children by id and either builds the instance or throws with
 * the first missing id.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class ItemServiceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as a LinearLayout container, not a TextView, so callers get a layout to fill rather than
   * text to set.
   */
  public final LinearLayout description;

  public final ImageView serviceItemLogo;

  public final TextView tvTitle;

  private ItemServiceBinding(ConstraintLayout rootView,
      LinearLayout description, ImageView serviceItemLogo,
      TextView tvTitle) {
    this.rootView = rootView;
    this.description = description;
    this.serviceItemLogo = serviceItemLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemServiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemServiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params here. addView needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemServiceBinding bind(View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    // Checks description, then service_item_logo, then tv_title. The first null leaves id at that
    // lookup and jumps to the throw.
    missingId: {
      id = R.id.description;
      LinearLayout description = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.service_item_logo;
      ImageView serviceItemLogo = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (serviceItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemServiceBinding((ConstraintLayout) rootView, description, serviceItemLogo,
          tvTitle);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
