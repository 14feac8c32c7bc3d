/*
 * Turns an inflated or supplied view into a binding whose only content is the root. The two
 * inflate overloads create the tree and funnel into bind, which checks and casts the root.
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

/**
 * Binds item_dorvavo_tricolor_lines. The root is a LinearLayout, and no child views are exposed.
 */
public final class ItemDorvavoTricolorLinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDorvavoTricolorLinesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDorvavoTricolorLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDorvavoTricolorLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root. When attachToParent is true the root is added
    // to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_dorvavo_tricolor_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDorvavoTricolorLinesBinding bind(@NonNull View rootView) {
    // A null rootView throws with the message rootView before the cast. The cast then throws
    // ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDorvavoTricolorLinesBinding((LinearLayout) rootView);
  }
}
