/*
 * Binds a loader_view_v2 tree, whose root is a LinearLayout, to typed references for an ImageView,
 * two LinearLayout containers, a LottieAnimationView and three TextViews. inflate produces the
 * tree and hands its root to bind. bind looks up seven children in a fixed order and either
 * returns a binding holding them all or throws a NullPointerException naming the first missing id.
 * loaderParentContainer is the root itself, obtained by a cast rather than a lookup.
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
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvavo.app2.R;

public final class LoaderViewV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final LinearLayout llErrorContainer;

  @NonNull
  public final LinearLayout llLoadingContainer;

  @NonNull
  public final LottieAnimationView loaderGif;

  /**
   * Same object as rootView and getRoot(); no id lookup backs this field.
   */
  @NonNull
  public final LinearLayout loaderParentContainer;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvLoadingMessage;

  @NonNull
  public final TextView tvRetry;

  private LoaderViewV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivErrorIcon,
      @NonNull LinearLayout llErrorContainer, @NonNull LinearLayout llLoadingContainer,
      @NonNull LottieAnimationView loaderGif, @NonNull LinearLayout loaderParentContainer,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvLoadingMessage, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivErrorIcon = ivErrorIcon;
    this.llErrorContainer = llErrorContainer;
    this.llLoadingContainer = llLoadingContainer;
    this.loaderGif = loaderGif;
    this.loaderParentContainer = loaderParentContainer;
    this.tvErrorMsg = tvErrorMsg;
    this.tvLoadingMessage = tvLoadingMessage;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the LinearLayout root that bind casts. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.loader_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderViewV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are absent: iv_error_icon is
      // checked first and tv_retry last.
      id = R.id.iv_error_icon;
      ImageView ivErrorIcon = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.ll_error_container;
      LinearLayout llErrorContainer =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (llErrorContainer == null) {
        break missingId;
      }

      id = R.id.ll_loading_container;
      LinearLayout llLoadingContainer =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (llLoadingContainer == null) {
        break missingId;
      }

      id = R.id.loader_gif;
      LottieAnimationView loaderGif =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (loaderGif == null) {
        break missingId;
      }

      // Cast after four lookups pass and before the three TextViews are checked, so a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout loaderParentContainer = (LinearLayout) rootView;

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_loading_message;
      TextView tvLoadingMessage = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (tvRetry == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both casts yield the object already held
      // in loaderParentContainer.
      return new LoaderViewV2Binding((LinearLayout) rootView, ivErrorIcon, llErrorContainer,
          llLoadingContainer, loaderGif, loaderParentContainer, tvErrorMsg, tvLoadingMessage,
          tvRetry);
    }
    // Example: if every view up to tv_loading_message is found but tv_retry is not, id is
    // R.id.tv_retry and the message ends with its entry name, tv_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
