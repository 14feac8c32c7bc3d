/*
 * Binds a dialog whose LinearLayout root holds a button and a nested LinearLayout container. The
 * inflate methods create it from its layout and call bind, which requires both children by id
 * before constructing the binding. The nested container is exposed typed as a LinearLayout.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

import androidx.viewbinding.ViewBinding;

public final class DialogEditApiUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyCustomUrls;

  /**
   * A nested layout distinct from rootView, found by the view_custom_urls id rather than taken
   * from the root.
   */
  @NonNull
  public final LinearLayout viewCustomUrls;

  private DialogEditApiUrlBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyCustomUrls, @NonNull LinearLayout viewCustomUrls) {
    this.rootView = rootView;
    this.btnApplyCustomUrls = btnApplyCustomUrls;
    this.viewCustomUrls = viewCustomUrls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditApiUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditApiUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned View is the dialog root that bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.dialog_edit_api_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditApiUrlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_apply_custom_urls;
      Button btnApplyCustomUrls = (Button) ViewHelpers.findChildViewById(id, rootView);
      if (btnApplyCustomUrls == null) {
        break missingId;
      }

      id = R.id.view_custom_urls;
      LinearLayout viewCustomUrls = (LinearLayout) ViewHelpers.findChildViewById(id, rootView);
      if (viewCustomUrls == null) {
        break missingId;
      }

      // Both lookups succeeded; if the root is not a LinearLayout, this cast throws
      // ClassCastException.
      return new DialogEditApiUrlBinding((LinearLayout) rootView, btnApplyCustomUrls,
          viewCustomUrls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
