/*
 * Binds the referral layout to typed references for its eleven child views: two buttons, a
 * LinearLayout, a TextInputEditText, a TextInputLayout, an ImageView, a ConstraintLayout and four
 * TextViews. The inflate overloads create the view tree and hand it to bind. bind looks up every
 * view by id in field order and stops at the first missing one with a NullPointerException naming
 * it. bind also casts the root to LoaderContainerView, so the layout's top element must be of that
 * type.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;
import com.dorvavo.app2.helperPackages.customviews.LoaderContainerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityReferralBinding implements ViewBinding {
  /**
   * Root, returned by getRoot as a LoaderContainerView rather than a plain View, so callers can
   * use that class's methods without casting.
   */
  @NonNull
  private final LoaderContainerView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final LinearLayout continueBtnContainer;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final ImageView imageExclamation;

  @NonNull
  public final ConstraintLayout messageTitle;

  @NonNull
  public final TextInputLayout mobileTextLayout;

  @NonNull
  public final TextView referError;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRefferalTitle;

  /**
   * Private and only stores references; bind is the sole caller, after all eleven lookups succeed.
   */
  private ActivityReferralBinding(@NonNull LoaderContainerView rootView,
      @NonNull Button btnContinue, @NonNull Button btnSkip,
      @NonNull LinearLayout continueBtnContainer, @NonNull TextInputEditText etMobileNumber,
      @NonNull ImageView imageExclamation, @NonNull ConstraintLayout messageTitle,
      @NonNull TextInputLayout mobileTextLayout, @NonNull TextView referError,
      @NonNull TextView tvErrorTitle, @NonNull TextView tvHeader, @NonNull TextView tvRefferalTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.continueBtnContainer = continueBtnContainer;
    this.etMobileNumber = etMobileNumber;
    this.imageExclamation = imageExclamation;
    this.messageTitle = messageTitle;
    this.mobileTextLayout = mobileTextLayout;
    this.referError = referError;
    this.tvErrorTitle = tvErrorTitle;
    this.tvHeader = tvHeader;
    this.tvRefferalTitle = tvRefferalTitle;
  }

  @Override
  @NonNull
  public LoaderContainerView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so no parent supplies
   * layout parameters for the root.
   */
  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout parameters for the root
   * from parent without adding it. The manual addView then attaches only when asked, and needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so the failure path knows which view was missing.
   * Example: with every view present except tv_header, the first nine checks pass and id is
   * R.id.tv_header at the break. tv_refferal_title is never searched, and the message ends with
   * tv_header's resource name.
   */
  @NonNull
  public static ActivityReferralBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.continue_btn_container;
      LinearLayout continueBtnContainer = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (continueBtnContainer == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.image_exclamation;
      ImageView imageExclamation = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (imageExclamation == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      ConstraintLayout messageTitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.mobile_text_layout;
      TextInputLayout mobileTextLayout = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (mobileTextLayout == null) {
        break missingId;
      }

      id = R.id.refer_error;
      TextView referError = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (referError == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_refferal_title;
      TextView tvRefferalTitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (tvRefferalTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LoaderContainerView,
      // even when all eleven children were found.
      return new ActivityReferralBinding((LoaderContainerView) rootView, btnContinue, btnSkip,
          continueBtnContainer, etMobileNumber, imageExclamation, messageTitle, mobileTextLayout,
          referError, tvErrorTitle, tvHeader, tvRefferalTitle);
    }
    // Reached only by a break, so id holds one of the eleven ids above. getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
