/*
 * Binds the views of the activity_auth layout to typed fields. bind checks fifteen ids in a fixed
 * order and stops at the first child not found, throwing NullPointerException with its resource
 * name. The included toolbar is wrapped in its own LayoutOnboardingToolbarBinding rather than kept
 * as a plain view. The root must be a LoaderContainerView, and getRoot returns it.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;
import com.dorvavo.app2.helperPackages.customviews.LoaderContainerView;

public final class ActivityAuthBinding implements ViewBinding {
  private final LoaderContainerView rootView;

  public final TextView btnContinue;

  public final FrameLayout continueBtnContainer;

  public final EditText etMobileNumber;

  public final TextView messageTv;

  public final ConstraintLayout mobileContainer;

  public final TextView mobileFieldTitleTV;

  public final LinearLayout mobileTextLayout;

  public final TextView noSimDetectedDesc;

  public final TextView noSimDetectedTitle;

  public final LinearLayout noSimView;

  public final TextView orContainer;

  public final RecyclerView rvSim;

  public final TextView titleTV;

  /**
   * Binding of the included toolbar layout, not a View, so code reaches the toolbar's children
   * through this object.
   */
  public final LayoutOnboardingToolbarBinding toolbarFL;

  public final FrameLayout viewHeader;

  private ActivityAuthBinding(LoaderContainerView rootView, TextView btnContinue,
      FrameLayout continueBtnContainer, EditText etMobileNumber, TextView messageTv,
      ConstraintLayout mobileContainer, TextView mobileFieldTitleTV,
      LinearLayout mobileTextLayout, TextView noSimDetectedDesc, TextView noSimDetectedTitle,
      LinearLayout noSimView, TextView orContainer, RecyclerView rvSim, TextView titleTV,
      LayoutOnboardingToolbarBinding toolbarFL, FrameLayout viewHeader) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.continueBtnContainer = continueBtnContainer;
    this.etMobileNumber = etMobileNumber;
    this.messageTv = messageTv;
    this.mobileContainer = mobileContainer;
    this.mobileFieldTitleTV = mobileFieldTitleTV;
    this.mobileTextLayout = mobileTextLayout;
    this.noSimDetectedDesc = noSimDetectedDesc;
    this.noSimDetectedTitle = noSimDetectedTitle;
    this.noSimView = noSimView;
    this.orContainer = orContainer;
    this.rvSim = rvSim;
    this.titleTV = titleTV;
    this.toolbarFL = toolbarFL;
    this.viewHeader = viewHeader;
  }

  @Override
  public LoaderContainerView getRoot() {
    return rootView;
  }

  public static ActivityAuthBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached, ready for a
    // setContentView-style call.
    return inflate(inflater, null, false);
  }

  public static ActivityAuthBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind runs before any attach. When attachToParent is true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAuthBinding bind(View rootView) {
    int id;
    // Ids are checked in field order, and id is set before each lookup, so only the first missing
    // view is reported. If both etMobileNumber and rv_sim were absent, the message would name
    // etMobileNumber only.
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.continue_btn_container;
      FrameLayout continueBtnContainer = (FrameLayout) ViewHelpers.findChildViewById(id, rootView);
      if (continueBtnContainer == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      // The cast expects an EditText here; a view of another class with this id throws
      // ClassCastException rather than the missing-view error.
      EditText etMobileNumber = (EditText) ViewHelpers.findChildViewById(id, rootView);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.mobile_container;
      ConstraintLayout mobileContainer = (ConstraintLayout) ViewHelpers.findChildViewById(id, rootView);
      if (mobileContainer == null) {
        break missingId;
      }

      id = R.id.mobileFieldTitleTV;
      TextView mobileFieldTitleTV = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (mobileFieldTitleTV == null) {
        break missingId;
      }

      id = R.id.mobile_text_layout;
      LinearLayout mobileTextLayout = (LinearLayout) ViewHelpers.findChildViewById(id, rootView);
      if (mobileTextLayout == null) {
        break missingId;
      }

      id = R.id.no_sim_detected_desc;
      TextView noSimDetectedDesc = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (noSimDetectedDesc == null) {
        break missingId;
      }

      id = R.id.no_sim_detected_title;
      TextView noSimDetectedTitle = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (noSimDetectedTitle == null) {
        break missingId;
      }

      id = R.id.no_sim_view;
      LinearLayout noSimView = (LinearLayout) ViewHelpers.findChildViewById(id, rootView);
      if (noSimView == null) {
        break missingId;
      }

      id = R.id.or_container;
      TextView orContainer = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (orContainer == null) {
        break missingId;
      }

      id = R.id.rv_sim;
      RecyclerView rvSim = (RecyclerView) ViewHelpers.findChildViewById(id, rootView);
      if (rvSim == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.toolbarFL;
      // Only the toolbar's container is checked here. Its inner views are left to
      // LayoutOnboardingToolbarBinding.bind, which runs before view_header is looked up.
      View toolbarFL = ViewHelpers.findChildViewById(id, rootView);
      if (toolbarFL == null) {
        break missingId;
      }
      LayoutOnboardingToolbarBinding binding_toolbarFL = LayoutOnboardingToolbarBinding.bind(toolbarFL);

      id = R.id.view_header;
      FrameLayout viewHeader = (FrameLayout) ViewHelpers.findChildViewById(id, rootView);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The root cast to LoaderContainerView
      // throws ClassCastException for any other root type.
      return new ActivityAuthBinding((LoaderContainerView) rootView, btnContinue,
          continueBtnContainer, etMobileNumber, messageTv, mobileContainer, mobileFieldTitleTV,
          mobileTextLayout, noSimDetectedDesc, noSimDetectedTitle, noSimView, orContainer, rvSim,
          titleTV, binding_toolbarFL, viewHeader);
    }
    // The last id stored before the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
