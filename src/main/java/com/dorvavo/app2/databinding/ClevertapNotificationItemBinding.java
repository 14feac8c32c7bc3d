/*
 * Holds typed, non-null references to the views of one notification row: three images, four texts
 * and two linear layouts. A caller either inflates the row layout through one of the inflate
 * overloads, which ends in bind, or passes an already inflated row to bind. bind fetches each
 * child by id in a fixed order and reaches the private constructor only when every lookup returns
 * a view, so a constructed binding never carries a null field. Callers then read the public fields
 * and place getRoot in their container.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

import androidx.viewbinding.ViewBinding;

public final class ClevertapNotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ctBannerImageIv;

  @NonNull
  public final LinearLayout ctCenterLl;

  @NonNull
  public final TextView ctDateTv;

  @NonNull
  public final ImageView ctDeleteIv;

  @NonNull
  public final TextView ctDescriptionTv;

  @NonNull
  public final ImageView ctMainIv;

  @NonNull
  public final TextView ctMarkReadTv;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it equals rootView.
   */
  @NonNull
  public final LinearLayout ctParentLl;

  @NonNull
  public final TextView ctTitleTv;

  private ClevertapNotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ctBannerImageIv, @NonNull LinearLayout ctCenterLl,
      @NonNull TextView ctDateTv, @NonNull ImageView ctDeleteIv, @NonNull TextView ctDescriptionTv,
      @NonNull ImageView ctMainIv, @NonNull TextView ctMarkReadTv, @NonNull LinearLayout ctParentLl,
      @NonNull TextView ctTitleTv) {
    this.rootView = rootView;
    this.ctBannerImageIv = ctBannerImageIv;
    this.ctCenterLl = ctCenterLl;
    this.ctDateTv = ctDateTv;
    this.ctDeleteIv = ctDeleteIv;
    this.ctDescriptionTv = ctDescriptionTv;
    this.ctMainIv = ctMainIv;
    this.ctMarkReadTv = ctMarkReadTv;
    this.ctParentLl = ctParentLl;
    this.ctTitleTv = ctTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout_ attributes
   * against, so they are dropped and the row is returned unattached.
   */
  @NonNull
  public static ClevertapNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClevertapNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the row root rather than parent;
    // parent still supplies layout parameters when non-null, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.clevertap_notification_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException when
   * rootView is not a LinearLayout or a child has another widget type.
   */
  @NonNull
  public static ClevertapNotificationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ct_banner_image_iv;
      ImageView ctBannerImageIv = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (ctBannerImageIv == null) {
        break missingId;
      }

      id = R.id.ct_center_ll;
      LinearLayout ctCenterLl = (LinearLayout) ViewHelpers.findChildViewById(id, rootView);
      if (ctCenterLl == null) {
        break missingId;
      }

      id = R.id.ct_date_tv;
      TextView ctDateTv = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (ctDateTv == null) {
        break missingId;
      }

      id = R.id.ct_delete_iv;
      ImageView ctDeleteIv = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (ctDeleteIv == null) {
        break missingId;
      }

      id = R.id.ct_description_tv;
      TextView ctDescriptionTv = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (ctDescriptionTv == null) {
        break missingId;
      }

      id = R.id.ct_main_iv;
      ImageView ctMainIv = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (ctMainIv == null) {
        break missingId;
      }

      id = R.id.ct_mark_read_tv;
      TextView ctMarkReadTv = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (ctMarkReadTv == null) {
        break missingId;
      }

      // Comes from the cast root rather than a lookup, so this step has no null check and cannot
      // trigger the break.
      LinearLayout ctParentLl = (LinearLayout) rootView;

      id = R.id.ct_title_tv;
      TextView ctTitleTv = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (ctTitleTv == null) {
        break missingId;
      }

      return new ClevertapNotificationItemBinding((LinearLayout) rootView, ctBannerImageIv,
          ctCenterLl, ctDateTv, ctDeleteIv, ctDescriptionTv, ctMainIv, ctMarkReadTv, ctParentLl,
          ctTitleTv);
    }
    // Reached only by a break, with id still set to the failing lookup; for example, if ct_date_tv
    // is absent, the banner and center checks pass and the message names ct_date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
