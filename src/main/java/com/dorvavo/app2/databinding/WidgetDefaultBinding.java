/*
 * Gives typed access to the default widget layout, which has the same shape as the banner widget:
 * a ConstraintLayout root and one ImageView whose id is banner. The layout inflated is
 * R.layout.widget_default, so the same field name refers to a view from a different layout file.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class WidgetDefaultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found by the shared id R.id.banner; the view comes from widget_default, not widget_banner.
   */
  public final ImageView banner;

  private WidgetDefaultBinding(ConstraintLayout rootView, ImageView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WidgetDefaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only after the banner lookup succeeds, so a missing
   * banner is reported before a wrong root type is.
   */
  public static WidgetDefaultBinding bind(View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = (ImageView) CoroutineInterceptKt.findChildView(id, rootView);
      if (banner == null) {
        break missingId;
      }

      return new WidgetDefaultBinding((ConstraintLayout) rootView, banner);
    }
    // The message ends in id/banner, the same text WidgetBannerBinding produces; the stack trace,
    // not the message, tells which layout failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
