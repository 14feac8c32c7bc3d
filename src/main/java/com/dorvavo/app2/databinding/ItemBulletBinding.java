/*
 * Wraps the item_bullet layout, a LinearLayout root holding one child bound as a plain View. bind
 * resolves that child by id and wraps it with the root. The inflate overloads only create the tree
 * before calling bind.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class ItemBulletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any view class placed in the layout under this id fits the field.
   */
  @NonNull
  public final View leftDot;

  private ItemBulletBinding(@NonNull LinearLayout rootView, @NonNull View leftDot) {
    this.rootView = rootView;
    this.leftDot = leftDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns this layout's root for bind. Adding it to the parent afterwards
    // requires the parent to be non-null.
    View root = inflater.inflate(R.layout.item_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Only a null lookup for R.id.leftDot leaves this block early and reaches the exception.
    missingId: {
      id = R.id.leftDot;
      View leftDot = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (leftDot == null) {
        break missingId;
      }

      return new ItemBulletBinding((LinearLayout) rootView, leftDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
