/*
 * Binds the OTP confirmation login layout to typed references for its seven child views plus a
 * nested toolbar binding. Both inflate overloads build the view tree and pass it to bind, or a
 * caller can pass an already inflated root to bind directly. bind looks up each required view by
 * id in a fixed order and wraps the toolbar container in its own LayoutOnboardingToolbarBinding.
 * It throws on the first id it cannot find. Once built, an instance's fields never change.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;
import com.dorvavo.app2.helperPackages.customviews.LoaderContainerView;
import com.dorvavo.app2.helperPackages.customviews.PinView;

import androidx.viewbinding.ViewBinding;

public final class ActivityOtpConfirmLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts whatever root it receives to
   * LoaderContainerView.
   */
  @NonNull
  private final LoaderContainerView rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView errorTV;

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final FrameLayout linearLayout;

  @NonNull
  public final PinView pvOtp;

  @NonNull
  public final TextView subHeadingTv;

  /**
   * Holds a binding for the toolbar rather than a raw view, so the toolbar's children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutOnboardingToolbarBinding toolbarContainer;

  @NonNull
  public final TextView tvResendOtp;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null.
   */
  private ActivityOtpConfirmLoginBinding(@NonNull LoaderContainerView rootView,
      @NonNull TextView btnContinue, @NonNull TextView errorTV, @NonNull TextView headingTv,
      @NonNull FrameLayout linearLayout, @NonNull PinView pvOtp, @NonNull TextView subHeadingTv,
      @NonNull LayoutOnboardingToolbarBinding toolbarContainer, @NonNull TextView tvResendOtp) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.errorTV = errorTV;
    this.headingTv = headingTv;
    this.linearLayout = linearLayout;
    this.pvOtp = pvOtp;
    this.subHeadingTv = subHeadingTv;
    this.toolbarContainer = toolbarContainer;
    this.tvResendOtp = tvResendOtp;
  }

  @Override
  @NonNull
  public LoaderContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpConfirmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root by hand when attachToParent is true. In that case parent must be non-null, since addView
   * is called on it.
   */
  @NonNull
  public static ActivityOtpConfirmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_otp_confirm_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing view, and ClassCastException if rootView is not
   * a LoaderContainerView. Example: if btn_continue and errorTV are found but heading_tv is not,
   * id still holds R.id.heading_tv at the break. The remaining five lookups are skipped, and the
   * message ends with heading_tv's resource name.
   */
  @NonNull
  public static ActivityOtpConfirmLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.errorTV;
      TextView errorTV = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (errorTV == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      FrameLayout linearLayout = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pvOtp;
      PinView pvOtp = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (pvOtp == null) {
        break missingId;
      }

      id = R.id.sub_heading_tv;
      TextView subHeadingTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (subHeadingTv == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      // Looked up as a plain View because only LayoutOnboardingToolbarBinding.bind uses it. That
      // bind runs before tv_resend_otp is checked, so anything it throws surfaces first.
      View toolbarContainer = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (toolbarContainer == null) {
        break missingId;
      }
      LayoutOnboardingToolbarBinding binding_toolbarContainer = LayoutOnboardingToolbarBinding.bind(toolbarContainer);

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (tvResendOtp == null) {
        break missingId;
      }

      return new ActivityOtpConfirmLoginBinding((LoaderContainerView) rootView, btnContinue,
          errorTV, headingTv, linearLayout, pvOtp, subHeadingTv, binding_toolbarContainer,
          tvResendOtp);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
