/*
 * Binds image_carousel_widget_container, a FrameLayout root holding an index RecyclerView, a
 * SingleItemRecyclerView and a RelativeLayout parent. inflate creates the view tree and, when
 * asked, attaches it, then calls bind. bind looks up the three children in a fixed order, stops at
 * the first one missing with a NullPointerException naming it, and otherwise builds a binding
 * whose final fields never change. The carousel child IDs match those in
 * CriticalCarouselWidgetContainerBinding, but each bind searches only the root it is given.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;
import com.dorvavo.widgets.views.SingleItemRecyclerView;

/**
 * A view binding class for the layout {@code image_carousel_widget_container}.
 *
 * <p>Provides direct access to views defined in the layout.
 */
public final class ImageCarouselWidgetContainerBinding implements ViewBinding {
  /**
   * Typed FrameLayout so getRoot needs no cast; it differs from the LinearLayout root of the
   * critical carousel container.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The {@link RecyclerView}.
   */
  @NonNull
  public final RecyclerView carouselIndexRv;

  /**
   * The {@link SingleItemRecyclerView}.
   */
  @NonNull
  public final SingleItemRecyclerView carouselRecyclerview;

  /**
   * The {@link RelativeLayout}.
   */
  @NonNull
  public final RelativeLayout parentRelative;

  /**
   * Private; bind passes the children in the order it found them, all guaranteed non-null.
   */
  private ImageCarouselWidgetContainerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView carouselIndexRv,
      @NonNull SingleItemRecyclerView carouselRecyclerview,
      @NonNull RelativeLayout parentRelative) {
    this.rootView = rootView;
    this.carouselIndexRv = carouselIndexRv;
    this.carouselRecyclerview = carouselRecyclerview;
    this.parentRelative = parentRelative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCarouselWidgetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, when present, only provides layout params.
    View root = inflater.inflate(R.layout.image_carousel_widget_container, parent, false);
    // Explicit attach step; true with a null parent throws at addView before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCarouselWidgetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form; with no parent and no attach, the caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCarouselWidgetContainerBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error can name the missing view.
    int id;
    // All three lookups share this labeled block so that a failure anywhere breaks to one throw,
    // with id set to the missing view.
    missingId: {
      id = R.id.carousel_index_rv;
      RecyclerView carouselIndexRv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (carouselIndexRv == null) {
        break missingId;
      }

      id = R.id.carousel_recyclerview;
      SingleItemRecyclerView carouselRecyclerview =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (carouselRecyclerview == null) {
        break missingId;
      }

      // parent_relative is checked last, so a layout missing it still reports an earlier missing
      // carousel view first.
      id = R.id.parent_relative;
      RelativeLayout parentRelative = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (parentRelative == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ImageCarouselWidgetContainerBinding((FrameLayout) rootView, carouselIndexRv,
          carouselRecyclerview, parentRelative);
    }
    // Example: with carousel_index_rv and parent_relative both missing, the first check breaks, id
    // is R.id.carousel_index_rv, and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
