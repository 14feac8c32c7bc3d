/*
 * Wraps the horizontal_scroll_widget layout, a ConstraintLayout root holding a title text, an
 * image and a RecyclerView. Both inflate overloads route through bind, the single place that
 * resolves the children, and bind can also be called on a view that is already inflated. Each
 * public field is set once in the private constructor and points into the same view tree as
 * getRoot.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class HorizontalScrollWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView horizontalTitle;

  @NonNull
  public final ImageView hswWidgetImage;

  @NonNull
  public final RecyclerView rvHorizontalScroll;

  private HorizontalScrollWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView horizontalTitle, @NonNull ImageView hswWidgetImage,
      @NonNull RecyclerView rvHorizontalScroll) {
    this.rootView = rootView;
    this.horizontalTitle = horizontalTitle;
    this.hswWidgetImage = hswWidgetImage;
    this.rvHorizontalScroll = rvHorizontalScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalScrollWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalScrollWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated layout root, not the parent. The
    // parent still supplies layout params, and the view is attached only when asked.
    View root = inflater.inflate(R.layout.horizontal_scroll_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalScrollWidgetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run title, image, then RecyclerView. A layout lacking both the image and the list
    // reports only the image, because break leaves at the first gap.
    missingId: {
      id = R.id.horizontal_title;
      TextView horizontalTitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (horizontalTitle == null) {
        break missingId;
      }

      id = R.id.hsw_widget_image;
      ImageView hswWidgetImage = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (hswWidgetImage == null) {
        break missingId;
      }

      id = R.id.rv_horizontal_scroll;
      RecyclerView rvHorizontalScroll = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (rvHorizontalScroll == null) {
        break missingId;
      }

      return new HorizontalScrollWidgetBinding((ConstraintLayout) rootView, horizontalTitle,
          hswWidgetImage, rvHorizontalScroll);
    }
    // id names the view whose lookup returned null. getResourceName resolves it through the root's
    // resources for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
