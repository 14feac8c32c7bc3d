/*
 * Holds one inflated item_mandatory_permission layout, whose root is a LinearLayout. The root is
 * exposed twice: through getRoot and through the containerLl field, which bind fills with the root
 * itself rather than by an id lookup. The remaining six children are two TextViews and four
 * ImageViews. bind looks them up in a fixed order, and the inflate overloads feed their detached
 * view into bind. A missing child makes bind throw instead of returning an instance.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class ItemMandatoryPermissionBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind casts the root into this field, so it can never be missing the
   * way the other children can.
   */
  public final LinearLayout containerLl;

  public final TextView descriptionTv;

  public final ImageView errorIV;

  public final ImageView iconIv;

  public final ImageView nextIv;

  public final ImageView successIV;

  public final TextView titleTv;

  private ItemMandatoryPermissionBinding(LinearLayout rootView,
      LinearLayout containerLl, TextView descriptionTv,
      ImageView errorIV, ImageView iconIv, ImageView nextIv,
      ImageView successIV, TextView titleTv) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.descriptionTv = descriptionTv;
    this.errorIV = errorIV;
    this.iconIv = iconIv;
    this.nextIv = nextIv;
    this.successIV = successIV;
    this.titleTv = titleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMandatoryPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMandatoryPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The parent only shapes layout params, and addView on a null parent would
    // throw when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mandatory_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMandatoryPermissionBinding bind(View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException before any missing child could be reported. It needs no null check
      // because it is the root view itself.
      LinearLayout containerLl = (LinearLayout) rootView;

      // Lookups run description_tv, errorIV, icon_iv, next_iv, successIV, then title_tv. If
      // errorIV and successIV were both absent, only errorIV would be named, because the block is
      // left at the first null.
      id = R.id.description_tv;
      TextView descriptionTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.errorIV;
      ImageView errorIV = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (errorIV == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.successIV;
      ImageView successIV = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (successIV == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      // rootView and containerLl are passed as the same object, so both fields alias one
      // LinearLayout.
      return new ItemMandatoryPermissionBinding((LinearLayout) rootView, containerLl,
          descriptionTv, errorIV, iconIv, nextIv, successIV, titleTv);
    }
    // id holds the lookup that failed, and getResourceName turns it into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
