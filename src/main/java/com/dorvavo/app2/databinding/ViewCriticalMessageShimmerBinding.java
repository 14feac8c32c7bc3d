/*
 * Binds the placeholder layout for the critical message, a ShimmerFrameLayout root holding a
 * button text, a check icon, a header and a sub text. Inflate builds
 * R.layout.view_critical_message_shimmer and passes its root to bind. Bind finds the four children
 * in field order and builds the binding only when all of them are present. getRoot returns the
 * shimmer frame itself.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewCriticalMessageShimmerBinding implements ViewBinding {
  /**
   * The root as a ShimmerFrameLayout, which is also the return type of getRoot.
   */
  private final ShimmerFrameLayout rootView;

  public final TextView buttonText;

  public final ImageView checkIcon;

  public final TextView headerText;

  public final TextView subText;

  private ViewCriticalMessageShimmerBinding(ShimmerFrameLayout rootView,
      TextView buttonText, ImageView checkIcon, TextView headerText,
      TextView subText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.checkIcon = checkIcon;
    this.headerText = headerText;
    this.subText = subText;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static ViewCriticalMessageShimmerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCriticalMessageShimmerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done only for attachToParent true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_critical_message_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The children are found below the given root, and the id of the first absent one is kept for
   * the message.
   */
  public static ViewCriticalMessageShimmerBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonText;
      TextView buttonText = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      ImageView checkIcon = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (subText == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The root must be a ShimmerFrameLayout for the
      // cast, or a ClassCastException is thrown.
      return new ViewCriticalMessageShimmerBinding((ShimmerFrameLayout) rootView, buttonText,
          checkIcon, headerText, subText);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
