/*
 * Binds the post_notification_permission_bottomsheet layout: a ConstraintLayout root holding four
 * TextViews and one ImageView, which callers reach as public final fields. Both inflate overloads
 * end in bind. bind resolves the children in field order and either returns a complete binding or
 * throws, naming the first absent id. The private constructor only stores what bind found.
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
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

public final class PostNotificationPermissionBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allowBtn1;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView title;

  private PostNotificationPermissionBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allowBtn1, @NonNull ImageView bannerImg, @NonNull TextView cancelBtn,
      @NonNull TextView msgText, @NonNull TextView title) {
    this.rootView = rootView;
    this.allowBtn1 = allowBtn1;
    this.bannerImg = bannerImg;
    this.cancelBtn = cancelBtn;
    this.msgText = msgText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostNotificationPermissionBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostNotificationPermissionBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. Attaching happens
    // below, so bind gets the layout's root and not the parent.
    View root = inflater.inflate(R.layout.post_notification_permission_bottomsheet, parent, false);
    // Requires a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostNotificationPermissionBottomsheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it holds the failing id. If
    // allow_btn1 is found but banner_img is not, the exception names banner_img and the three
    // later views are never looked up.
    missingId: {
      id = R.id.allow_btn1;
      TextView allowBtn1 = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (allowBtn1 == null) {
        break missingId;
      }

      id = R.id.banner_img;
      // The lookup result is cast to the field type. A view of a different class under this id
      // throws ClassCastException, not the missing-view exception.
      ImageView bannerImg = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.msg_text;
      TextView msgText = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new PostNotificationPermissionBottomsheetBinding((ConstraintLayout) rootView,
          allowBtn1, bannerImg, cancelBtn, msgText, title);
    }
    // Reached only by a break from the block above, with id still holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
