/*
 * Gives typed access to a frame and two image views in R.layout.activity_bp_scanner. Both inflate
 * overloads end in bind, which can also be used on a view inflated elsewhere. bind looks up each
 * id in turn and throws at the first one that returns null; otherwise it builds an instance whose
 * fields never change afterwards.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

public final class ActivityBpScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  private ActivityBpScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivClose, @NonNull ImageView ivFlash) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBpScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root itself, since with true the inflater
    // would return the parent instead; a non-null parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_bp_scanner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpScannerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewHelpers.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (ivFlash == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBpScannerBinding((ConstraintLayout) rootView, container, ivClose,
          ivFlash);
    }
    // Reached only by a break. For example, if container is found but iv_close is not, id still
    // holds R.id.iv_close, so the message names iv_close and iv_flash is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
