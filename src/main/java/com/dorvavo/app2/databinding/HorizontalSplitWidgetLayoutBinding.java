/*
 * Wraps the horizontal_split_widget_layout layout: a ConstraintLayout root with two nested
 * ConstraintLayouts, three images, two texts and a FrameLayout. bind looks up all eight children
 * one after another by id and hands them, with the cast root, to the private constructor. The
 * inflate overloads only build the tree and then delegate to bind. Any child that cannot be found
 * ends bind with a NullPointerException carrying that child's resource name, so a partial binding
 * is never returned.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class HorizontalSplitWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actualView;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final ImageView rewardBgImage;

  @NonNull
  public final ConstraintLayout rewardContainer;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final ImageView sectionBgImage;

  @NonNull
  public final FrameLayout shimmerView;

  private HorizontalSplitWidgetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actualView, @NonNull TextView merchantName,
      @NonNull ImageView rewardBgImage, @NonNull ConstraintLayout rewardContainer,
      @NonNull ImageView rewardImage, @NonNull TextView rewardTitle,
      @NonNull ImageView sectionBgImage, @NonNull FrameLayout shimmerView) {
    this.rootView = rootView;
    this.actualView = actualView;
    this.merchantName = merchantName;
    this.rewardBgImage = rewardBgImage;
    this.rewardContainer = rewardContainer;
    this.rewardImage = rewardImage;
    this.rewardTitle = rewardTitle;
    this.sectionBgImage = sectionBgImage;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalSplitWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalSplitWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return this layout's root for bind. When attachToParent
    // is true the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.horizontal_split_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalSplitWidgetLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Eight lookups run in field order. With rewardContainer absent, the first three succeed, id
    // is left at R.id.rewardContainer, and the last four are skipped.
    missingId: {
      id = R.id.actualView;
      ConstraintLayout actualView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (actualView == null) {
        break missingId;
      }

      id = R.id.merchantName;
      TextView merchantName = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.rewardBgImage;
      ImageView rewardBgImage = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (rewardBgImage == null) {
        break missingId;
      }

      id = R.id.rewardContainer;
      ConstraintLayout rewardContainer = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (rewardContainer == null) {
        break missingId;
      }

      id = R.id.rewardImage;
      ImageView rewardImage = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.rewardTitle;
      TextView rewardTitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.sectionBgImage;
      ImageView sectionBgImage = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (sectionBgImage == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      FrameLayout shimmerView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (shimmerView == null) {
        break missingId;
      }

      // Every local here is non-null, since each lookup above breaks on null. The root cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new HorizontalSplitWidgetLayoutBinding((ConstraintLayout) rootView, actualView,
          merchantName, rewardBgImage, rewardContainer, rewardImage, rewardTitle, sectionBgImage,
          shimmerView);
    }
    // Only the break path arrives here, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
