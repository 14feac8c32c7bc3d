/*
 * Gives typed access to the profile information layout, whose FrameLayout root wraps a
 * ConstraintLayout that carries the id rootView, alongside texts, two images and a shimmer frame.
 * inflate builds R.layout.view_profile_information and delegates to bind. bind fetches all seven
 * children by id in field order and throws a NullPointerException naming the first one absent. The
 * private rootFrame backs getRoot, while the public rootView field is the inner child, so the two
 * are different views.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class ViewProfileInformationBinding implements ViewBinding {
  /**
   * Outer root returned by getRoot. It is kept apart from the public rootView field, which names a
   * child.
   */
  private final FrameLayout rootFrame;

  public final TextView buttonText;

  public final TextView headerText;

  public final ImageView iconIV;

  public final ImageView rootIV;

  /**
   * Inner child found by R.id.rootView, not the root of the binding; code that wants the whole
   * tree should use getRoot().
   */
  public final ConstraintLayout rootView;

  public final FrameLayout shimmerView;

  public final TextView subText;

  private ViewProfileInformationBinding(FrameLayout rootFrame,
      TextView buttonText, TextView headerText, ImageView iconIV,
      ImageView rootIV, ConstraintLayout rootView,
      FrameLayout shimmerView, TextView subText) {
    this.rootFrame = rootFrame;
    this.buttonText = buttonText;
    this.headerText = headerText;
    this.iconIV = iconIV;
    this.rootIV = rootIV;
    this.rootView = rootView;
    this.shimmerView = shimmerView;
    this.subText = subText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootFrame;
  }

  public static ViewProfileInformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. The view is attached by the addView call below when
   * attachToParent is true, and that call needs a non-null parent.
   */
  public static ViewProfileInformationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewProfileInformationBinding bind(View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.buttonText;
      TextView buttonText = (TextView) CoroutineInterceptKt.findChildView(id, rootView);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = (TextView) CoroutineInterceptKt.findChildView(id, rootView);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = (ImageView) CoroutineInterceptKt.findChildView(id, rootView);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.rootIV;
      ImageView rootIV = (ImageView) CoroutineInterceptKt.findChildView(id, rootView);
      if (rootIV == null) {
        break missingId;
      }

      // The local is called rootView2 because the parameter already holds the name rootView; this
      // lookup is made against the outer frame passed in.
      id = R.id.rootView;
      ConstraintLayout rootView2 = (ConstraintLayout) CoroutineInterceptKt.findChildView(id, rootView);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      FrameLayout shimmerView = (FrameLayout) CoroutineInterceptKt.findChildView(id, rootView);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = (TextView) CoroutineInterceptKt.findChildView(id, rootView);
      if (subText == null) {
        break missingId;
      }

      // The outer cast to FrameLayout fixes the root type; a layout whose top element is another
      // type fails here with ClassCastException.
      return new ViewProfileInformationBinding((FrameLayout) rootView, buttonText, headerText,
          iconIV, rootIV, rootView2, shimmerView, subText);
    }
    // Converts the id left by the last assignment into its resource name. For example, a missing
    // subText yields a message ending in id/subText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
