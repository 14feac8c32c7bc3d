/*
 * Wraps the welcome header layout, which exposes only its LinearLayout root and no child views.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dorvavo.app2.R;

public final class WelcomeHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  private WelcomeHeaderBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WelcomeHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same inflate-then-attach order as the other bindings. Layout params come from parent even when
   * attachToParent is false.
   */
  public static WelcomeHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child lookups to fail, the only check is for a null root, reported by name. A root
   * that is not a LinearLayout throws ClassCastException at the cast.
   */
  public static WelcomeHeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WelcomeHeaderBinding((LinearLayout) rootView);
  }
}
