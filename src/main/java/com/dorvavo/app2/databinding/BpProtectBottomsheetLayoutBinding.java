/*
 * Binds the bp_protect_bottomsheet_layout layout to typed fields for an ImageView and three
 * TextViews under a ConstraintLayout root. Either inflate overload builds the tree and calls bind.
 * bind looks up banner_img, confirmCta, subtitle and title in that order and throws a
 * NullPointerException naming the first one absent. The references never change after
 * construction.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

import androidx.viewbinding.ViewBinding;

public final class BpProtectBottomsheetLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is not found by id; bind takes it from the view
   * passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView confirmCta;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, so all four child fields are non-null once an instance
   * exists.
   */
  private BpProtectBottomsheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImg, @NonNull TextView confirmCta, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.confirmCta = confirmCta;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpProtectBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and, when attachToParent is true, added to parent afterwards.
   * That path calls parent.addView and so needs a non-null parent.
   */
  @NonNull
  public static BpProtectBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bp_protect_bottomsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if banner_img and confirmCta exist but subtitle does not, id is R.id.subtitle at the
   * break. title is skipped, and the message ends with subtitle's resource name. A root that is
   * not a ConstraintLayout fails at the final cast.
   */
  @NonNull
  public static BpProtectBottomsheetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImg = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.confirmCta;
      TextView confirmCta = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (confirmCta == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new BpProtectBottomsheetLayoutBinding((ConstraintLayout) rootView, bannerImg,
          confirmCta, subtitle, title);
    }
    // getResourceName converts the numeric id into its package:id/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
