/*
 * Binds the activity_vkyc_webview layout, a LinearLayout root with one required WebView, to typed
 * fields. inflate builds the tree, and bind looks up the WebView by id.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityVkycWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView vkycWebview;

  private ActivityVkycWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView vkycWebview) {
    this.rootView = rootView;
    this.vkycWebview = vkycWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVkycWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so inflate returns the layout root rather than parent, which is what
   * bind expects. Attaching is then done by hand and needs a non-null parent.
   */
  @NonNull
  public static ActivityVkycWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vkyc_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required view there is no labeled block, and id is set once. A missing WebView
   * throws NullPointerException with its resource name, while a root that is not a LinearLayout
   * fails at the cast with ClassCastException.
   */
  @NonNull
  public static ActivityVkycWebviewBinding bind(@NonNull View rootView) {
    int id = R.id.vkycWebview;
    WebView vkycWebview = CoroutineInterceptKt.findChildViewById(id, rootView);
    if (vkycWebview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityVkycWebviewBinding((LinearLayout) rootView, vkycWebview);
  }
}
