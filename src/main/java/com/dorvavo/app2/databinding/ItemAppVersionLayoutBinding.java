/*
 * Wraps the item_app_version_layout layout: a LinearLayout root with a single TextView. inflate
 * and bind both yield a binding whose appVersionTv field is found once by id and then held in a
 * final field.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class ItemAppVersionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersionTv;

  private ItemAppVersionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appVersionTv) {
    this.rootView = rootView;
    this.appVersionTv = appVersionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppVersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, not the parent. Attaching is done afterwards by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_app_version_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppVersionLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out, leaving id at R.id.appVersionTv for the message built below.
    missingId: {
      id = R.id.appVersionTv;
      TextView appVersionTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (appVersionTv == null) {
        break missingId;
      }

      return new ItemAppVersionLayoutBinding((LinearLayout) rootView, appVersionTv);
    }
    // getResourceName yields the full package:type/name form, so the exception reads "Missing
    // required view with ID:" followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
