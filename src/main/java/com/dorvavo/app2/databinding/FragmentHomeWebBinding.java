/*
 * Binds the fragment_home_web layout to an error container, a BpWebViewWrapper and a FrameLayout
 * under a LoaderContainerView root. inflate passes the layout's root to bind. bind looks up the
 * three children by id and constructs the binding only when every one is present. The first
 * missing child makes bind throw a NullPointerException naming that id.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;
import com.dorvavo.app2.helperPackages.customviews.BpWebViewWrapper;
import com.dorvavo.app2.helperPackages.customviews.LoaderContainerView;

public final class FragmentHomeWebBinding implements ViewBinding {
  /**
   * The root type is LoaderContainerView, and getRoot returns it with that type.
   */
  @NonNull
  private final LoaderContainerView rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final BpWebViewWrapper homeWebviewWrapper;

  @NonNull
  public final FrameLayout hyperSdkFl;

  private FragmentHomeWebBinding(@NonNull LoaderContainerView rootView,
      @NonNull LinearLayout errorLayout, @NonNull BpWebViewWrapper homeWebviewWrapper,
      @NonNull FrameLayout hyperSdkFl) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.homeWebviewWrapper = homeWebviewWrapper;
    this.hyperSdkFl = hyperSdkFl;
  }

  @Override
  @NonNull
  public LoaderContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which the LoaderContainerView cast in bind
    // requires. A separate addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWebBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.error_layout;
      // Here error_layout is expected to be a LinearLayout, so a layout that declares it as
      // another view type does not match this field's type.
      LinearLayout errorLayout = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.home_webview_wrapper;
      BpWebViewWrapper homeWebviewWrapper =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (homeWebviewWrapper == null) {
        break missingId;
      }

      id = R.id.hyper_sdk_fl;
      FrameLayout hyperSdkFl = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (hyperSdkFl == null) {
        break missingId;
      }

      // All three lookups returned non-null, and the root must be a LoaderContainerView for the
      // cast to pass.
      return new FragmentHomeWebBinding((LoaderContainerView) rootView, errorLayout,
          homeWebviewWrapper, hyperSdkFl);
    }
    // If error_layout is missing, the search stops there and the later two ids are neither checked
    // nor reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
