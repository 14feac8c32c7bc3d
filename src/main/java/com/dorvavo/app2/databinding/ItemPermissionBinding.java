/*
 * Holds one inflated item_permission layout: a CardView root containing an icon ImageView and
 * title and description TextViews. The inflate overloads inflate the layout detached, optionally
 * add it to the parent, and then call bind. bind finds the three children by id and builds the
 * instance, or throws with the first missing id.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class ItemPermissionBinding implements ViewBinding {
  /**
   * Typed as CardView, which getRoot returns directly.
   */
  private final CardView rootView;

  public final ImageView ivPermission;

  public final TextView tvPermissionDescription;

  public final TextView tvPermissionTitle;

  private ItemPermissionBinding(CardView rootView, ImageView ivPermission,
      TextView tvPermissionDescription, TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.ivPermission = ivPermission;
    this.tvPermissionDescription = tvPermissionDescription;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPermissionBinding bind(View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    // The order is iv_permission, tv_permission_description, then tv_permission_title. For
    // example, a missing description stops here before the title is looked up, and id names the
    // description.
    missingId: {
      id = R.id.iv_permission;
      ImageView ivPermission = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_description;
      TextView tvPermissionDescription = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (tvPermissionDescription == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even after all three children are
      // found.
      return new ItemPermissionBinding((CardView) rootView, ivPermission, tvPermissionDescription,
          tvPermissionTitle);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
