/*
 * Wraps the hypersdk_footer_view layout, a LinearLayout root with no bound children. Both inflate
 * overloads build the tree unattached, optionally add it to the parent, and pass the root to bind,
 * which only validates and casts it.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvavo.app2.R;

public final class HypersdkFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HypersdkFooterViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HypersdkFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HypersdkFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hypersdk_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HypersdkFooterViewBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. The cast below throws
    // ClassCastException for any root other than a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HypersdkFooterViewBinding((LinearLayout) rootView);
  }
}
