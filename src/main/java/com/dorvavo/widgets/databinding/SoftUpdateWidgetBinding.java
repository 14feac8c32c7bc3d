/*
 * Collects the views of the soft_update_widget layout into typed fields, with a LinearLayout as
 * root. inflate creates the views and passes the root to bind. bind fetches the heading, left
 * image, right image and sub-heading by id, uses the root itself as parentLl, and throws at the
 * first lookup that comes back null. A holder that is returned has every field set, and getRoot
 * gives back that same root.
 */
package com.dorvavo.widgets.databinding;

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

import com.dorvavo.widgets.R;

public final class SoftUpdateWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView subHeadingTv;

  /**
   * Private, so no holder can be built with a null view; bind supplies every argument after
   * checking it.
   */
  private SoftUpdateWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView headingTv,
      @NonNull ImageView leftIv, @NonNull LinearLayout parentLl, @NonNull ImageView rightIv,
      @NonNull TextView subHeadingTv) {
    this.rootView = rootView;
    this.headingTv = headingTv;
    this.leftIv = leftIv;
    this.parentLl = parentLl;
    this.rightIv = rightIv;
    this.subHeadingTv = subHeadingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoftUpdateWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout params but never attaches, so root is the widget's
   * LinearLayout. Attaching is then manual, which fails if attachToParent is true and parent is
   * null.
   */
  @NonNull
  public static SoftUpdateWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.soft_update_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoftUpdateWidgetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow declaration order, so with both left_iv and sub_heading_tv missing, only
    // left_iv is reported.
    missingId: {
      id = R.id.heading_tv;
      TextView headingTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (leftIv == null) {
        break missingId;
      }

      // parentLl is the root object itself, which is why no id is set for it and parent_ll can
      // never be the reported id. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout parentLl = (LinearLayout) rootView;

      id = R.id.right_iv;
      ImageView rightIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.sub_heading_tv;
      TextView subHeadingTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (subHeadingTv == null) {
        break missingId;
      }

      return new SoftUpdateWidgetBinding((LinearLayout) rootView, headingTv, leftIv, parentLl,
          rightIv, subHeadingTv);
    }
    // The message ends with the full resource name of the last id tried, for example
    // "<package>:id/right_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
