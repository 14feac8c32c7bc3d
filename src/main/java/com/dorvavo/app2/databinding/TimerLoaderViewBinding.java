/*
 * Binds the timer loader layout so callers can set its alert, info and timer texts and its images
 * through fields. Inflate builds R.layout.timer_loader_view and passes its root to bind. Bind
 * looks up six children by id, in field order, and builds the binding only if none is missing. The
 * root is kept as a ConstraintLayout and returned by getRoot.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

import androidx.viewbinding.ViewBinding;

public final class TimerLoaderViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView alertMsgTv;

  public final ImageView imageView4;

  public final TextView infoMsgTv;

  public final ImageView loaderIv;

  public final TextView timerTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View view3;

  private TimerLoaderViewBinding(ConstraintLayout rootView, TextView alertMsgTv,
      ImageView imageView4, TextView infoMsgTv, ImageView loaderIv,
      TextView timerTv, View view3) {
    this.rootView = rootView;
    this.alertMsgTv = alertMsgTv;
    this.imageView4 = imageView4;
    this.infoMsgTv = infoMsgTv;
    this.loaderIv = loaderIv;
    this.timerTv = timerTv;
    this.view3 = view3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TimerLoaderViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TimerLoaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while adding the view is a separate step. This keeps
    // inflate from attaching twice, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.timer_loader_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported. If both info_msg_tv and timer_tv are absent, id
   * still holds info_msg_tv when the block is left, because the timer lookup is never reached.
   */
  public static TimerLoaderViewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alert_msg_tv;
      TextView alertMsgTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (alertMsgTv == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.info_msg_tv;
      TextView infoMsgTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (infoMsgTv == null) {
        break missingId;
      }

      id = R.id.loader_iv;
      ImageView loaderIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (loaderIv == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      TextView timerTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (view3 == null) {
        break missingId;
      }

      // Every local here has passed its null check, so no binding field is ever null.
      return new TimerLoaderViewBinding((ConstraintLayout) rootView, alertMsgTv, imageView4,
          infoMsgTv, loaderIv, timerTv, view3);
    }
    // The message turns the recorded id into its resource name so the absent view can be found in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
