/*
 * Gives typed access to the views of the item_quick_link layout so callers never look them up by
 * id themselves. Both inflate overloads build the view tree and pass its root to bind, which finds
 * the badge, icon and heading views, reuses the root as parentFl, and either returns a holder or
 * throws naming the first id it could not find.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;

public final class ItemQuickLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView itemHeadingTv;

  @NonNull
  public final ConstraintLayout parentFl;

  /**
   * Private, so every instance comes from bind, which has already null-checked each reference it
   * passes in.
   */
  private ItemQuickLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeIv,
      @NonNull ImageView iconIv, @NonNull TextView itemHeadingTv,
      @NonNull ConstraintLayout parentFl) {
    this.rootView = rootView;
    this.badgeIv = badgeIv;
    this.iconIv = iconIv;
    this.itemHeadingTv = itemHeadingTv;
    this.parentFl = parentFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so the parent only supplies layout params and the call returns
   * the layout's own root rather than the parent. Attaching is then done by hand, which means a
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickLinkBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.badge_iv;
      ImageView badgeIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (badgeIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.item_heading_tv;
      TextView itemHeadingTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (itemHeadingTv == null) {
        break missingId;
      }

      // parentFl is the root object itself, so it needs no lookup and can never be the missing id.
      // A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout parentFl = (ConstraintLayout) rootView;

      return new ItemQuickLinkBinding((ConstraintLayout) rootView, badgeIv, iconIv, itemHeadingTv,
          parentFl);
    }
    // getResourceName returns the full form, such as "<package>:id/badge_iv", and that text is
    // what the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
