/*
 * Gives typed access to the views of the error layout: a retry button, an image and a text view
 * inside a LinearLayout root. Both inflate overloads load the layout resource and pass it to bind,
 * which looks up the three children and builds the binding. Both errorLayout and getRoot refer to
 * the root view.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

public final class LayoutErrorBinding implements ViewBinding {
  /**
   * Holds the same view as errorLayout; both come from the single rootView given to bind.
   */
  private final LinearLayout rootView;

  public final LinearLayout errorLayout;

  public final Button retryBtn;

  public final ImageView somethingWentWrongImg;

  public final TextView somethingWentWrongTxt;

  /**
   * Private, so instances come only from bind, after the three child lookups have succeeded.
   */
  private LayoutErrorBinding(LinearLayout rootView, LinearLayout errorLayout,
      Button retryBtn, ImageView somethingWentWrongImg,
      TextView somethingWentWrongTxt) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.retryBtn = retryBtn;
    this.somethingWentWrongImg = somethingWentWrongImg;
    this.somethingWentWrongTxt = somethingWentWrongTxt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutErrorBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  public static LayoutErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, so inflate returns the layout root itself. When attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutErrorBinding bind(View rootView) {
    // The root itself is the error layout; the remaining views are looked up as children.
    int id;
    missingId: {
      // No lookup or null check is done here. The root must itself be a LinearLayout, or this cast
      // throws ClassCastException before any child lookup.
      LinearLayout errorLayout = (LinearLayout) rootView;

      id = R.id.retryBtn;
      Button retryBtn = (Button) ViewHelpers.findChildViewById(id, rootView);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.somethingWentWrongImg;
      ImageView somethingWentWrongImg = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (somethingWentWrongImg == null) {
        break missingId;
      }

      id = R.id.somethingWentWrongTxt;
      TextView somethingWentWrongTxt = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (somethingWentWrongTxt == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, errorLayout, retryBtn,
          somethingWentWrongImg, somethingWentWrongTxt);
    }
    // Reached only through a break, with id holding the first of retryBtn, somethingWentWrongImg
    // and somethingWentWrongTxt whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
