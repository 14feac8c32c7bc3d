/*
 * Binds the views of the activity_blank_webview_v2 layout to typed fields. The bound views are a
 * BpWebViewWrapper, an error layout, a back icon, a heading, a FrameLayout and a header row. bind
 * checks six ids in order and throws NullPointerException naming the first missing one. The root
 * must be a LoaderContainerView.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;
import com.dorvavo.app2.helperPackages.customviews.BpWebViewWrapper;
import com.dorvavo.app2.helperPackages.customviews.LoaderContainerView;

public final class ActivityBlankWebviewV2Binding implements ViewBinding {
  private final LoaderContainerView rootView;

  /**
   * Typed as the custom BpWebViewWrapper, so the cast in bind fails if the layout puts another
   * view class at common_webview.
   */
  public final BpWebViewWrapper commonWebview;

  /**
   * Here error_layout is a LinearLayout; other layouts in this package use different types for
   * their error views.
   */
  public final LinearLayout errorLayout;

  public final AppCompatImageView headerBackIv;

  public final TextView headingTv;

  public final FrameLayout hyperSdkFl;

  public final LinearLayout webHeader;

  private ActivityBlankWebviewV2Binding(LoaderContainerView rootView,
      BpWebViewWrapper commonWebview, LinearLayout errorLayout, AppCompatImageView headerBackIv,
      TextView headingTv, FrameLayout hyperSdkFl, LinearLayout webHeader) {
    this.rootView = rootView;
    this.commonWebview = commonWebview;
    this.errorLayout = errorLayout;
    this.headerBackIv = headerBackIv;
    this.headingTv = headingTv;
    this.hyperSdkFl = hyperSdkFl;
    this.webHeader = webHeader;
  }

  @Override
  public LoaderContainerView getRoot() {
    return rootView;
  }

  public static ActivityBlankWebviewV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBlankWebviewV2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind sees the detached root. When attachToParent is true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_blank_webview_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBlankWebviewV2Binding bind(View rootView) {
    int id;
    // The id is set before each lookup, so a break leaves it naming the first view not found. For
    // example, if hyper_sdk_fl is absent, the four earlier lookups succeed, id holds
    // R.id.hyper_sdk_fl, and web_header is never checked.
    missingId: {
      id = R.id.common_webview;
      BpWebViewWrapper commonWebview = (BpWebViewWrapper) ViewHelpers.findChildViewById(id, rootView);
      if (commonWebview == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = (LinearLayout) ViewHelpers.findChildViewById(id, rootView);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.header_back_iv;
      AppCompatImageView headerBackIv = (AppCompatImageView) ViewHelpers.findChildViewById(id, rootView);
      if (headerBackIv == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.hyper_sdk_fl;
      FrameLayout hyperSdkFl = (FrameLayout) ViewHelpers.findChildViewById(id, rootView);
      if (hyperSdkFl == null) {
        break missingId;
      }

      id = R.id.web_header;
      LinearLayout webHeader = (LinearLayout) ViewHelpers.findChildViewById(id, rootView);
      if (webHeader == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a LoaderContainerView.
      return new ActivityBlankWebviewV2Binding((LoaderContainerView) rootView, commonWebview,
          errorLayout, headerBackIv, headingTv, hyperSdkFl, webHeader);
    }
    // The stored id is turned into its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
