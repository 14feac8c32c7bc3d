/*
 * Wraps the horizontal_split_widget_shimmer layout, whose root is a FrameLayout and which exposes
 * no child views. inflate builds the tree, and bind only checks and casts the root before wrapping
 * it.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvavo.app2.R;

public final class HorizontalSplitWidgetShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HorizontalSplitWidgetShimmerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalSplitWidgetShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalSplitWidgetShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_split_widget_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalSplitWidgetShimmerBinding bind(@NonNull View rootView) {
    // An explicit check makes a null root fail with the message rootView instead of going on. A
    // non-null root that is not a FrameLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizontalSplitWidgetShimmerBinding((FrameLayout) rootView);
  }
}
