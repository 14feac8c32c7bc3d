/*
 * Holds one inflated item_list_view layout: a ConstraintLayout root with start and end ImageViews
 * and title and subtitle TextViews inside it. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, and then hand it to bind. bind looks up the four children by id
 * in a fixed order and builds the instance only when all of them are present. Otherwise it throws,
 * naming the first missing id.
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

public final class ItemListViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView itemIconEndImg;

  public final ImageView itemIconStartImg;

  public final TextView subtitleTxt;

  public final TextView titleTxt;

  private ItemListViewBinding(ConstraintLayout rootView,
      ImageView itemIconEndImg, ImageView itemIconStartImg,
      TextView subtitleTxt, TextView titleTxt) {
    this.rootView = rootView;
    this.itemIconEndImg = itemIconEndImg;
    this.itemIconStartImg = itemIconStartImg;
    this.subtitleTxt = subtitleTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemListViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemListViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately by addView, and
    // that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemListViewBinding bind(View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    // The checks stop at the first null. For example, if both subtitleTxt and titleTxt are absent,
    // id is left at R.id.subtitleTxt and titleTxt is never looked up, so only one id is reported
    // per failure.
    missingId: {
      id = R.id.itemIconEndImg;
      ImageView itemIconEndImg = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (itemIconEndImg == null) {
        break missingId;
      }

      id = R.id.itemIconStartImg;
      ImageView itemIconStartImg = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (itemIconStartImg == null) {
        break missingId;
      }

      id = R.id.subtitleTxt;
      TextView subtitleTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (subtitleTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (titleTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException after
      // all four lookups have succeeded.
      return new ItemListViewBinding((ConstraintLayout) rootView, itemIconEndImg, itemIconStartImg,
          subtitleTxt, titleTxt);
    }
    // The message carries the resource name of the last id tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
