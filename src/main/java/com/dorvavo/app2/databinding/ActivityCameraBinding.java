/*
 * Gives typed access to a camera preview, two image views and a progress bar in
 * R.layout.activity_camera. The inflate overloads build the tree and pass it to bind. bind is the
 * only caller of the private constructor and calls it only after all four lookups succeed, so
 * every instance holds four non-null views plus the root returned by getRoot.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * Binding for R.layout.activity_camera. Lookups run in field order, and the first view for which
 * ViewHelpers.findChildViewById returns null ends the search, so only that id is reported.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull CameraView cameraView,
      @NonNull ImageView imgCamera, @NonNull ImageView imgFlash,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.imgCamera = imgCamera;
    this.imgFlash = imgFlash;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are ignored until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root rather than parent; attaching, if asked for,
    // is done on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cameraView;
      // CameraView comes from the otaliastudios cameraview library; a view of another type under
      // this id fails the cast with ClassCastException rather than the missing-view error.
      CameraView cameraView = (CameraView) ViewHelpers.findChildViewById(id, rootView);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgFlash;
      ImageView imgFlash = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewHelpers.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityCameraBinding((ConstraintLayout) rootView, cameraView, imgCamera, imgFlash,
          progressBar);
    }
    // For example, with the progress bar absent and the other three present, id still holds
    // R.id.progressBar, so getResourceName yields its full package:id/progressBar name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
