/*
 * Binds critical_carousel_widget_container, a LinearLayout root holding an index RecyclerView, a
 * SingleItemRecyclerView and the LinearLayout that is the index list's parent. Creation goes
 * through inflate into bind, which checks the three children in declaration order and throws on
 * the first one it cannot find. The private constructor is reached only from bind, after all three
 * are found, and stores them in final fields.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;
import com.dorvavo.widgets.views.SingleItemRecyclerView;

/**
 * A view binding class for the layout {@code critical_carousel_widget_container}.
 *
 * <p>Provides direct access to views defined in the layout.
 */
public final class CriticalCarouselWidgetContainerBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, the same type bind casts the incoming view to.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * The {@link LinearLayout}.
   */
  @NonNull
  public final LinearLayout indexRvParent;

  /**
   * Stores the three children exactly as bind found them; no lookups happen after construction.
   */
  private CriticalCarouselWidgetContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView carouselIndexRv,
      @NonNull SingleItemRecyclerView carouselRecyclerview,
      @NonNull LinearLayout indexRvParent) {
    this.rootView = rootView;
    this.carouselIndexRv = carouselIndexRv;
    this.carouselRecyclerview = carouselRecyclerview;
    this.indexRvParent = indexRvParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CriticalCarouselWidgetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; parent, if non-null, only gives it layout params.
    View root = inflater.inflate(R.layout.critical_carousel_widget_container, parent, false);
    // Attaching is left to this explicit addView, so true with a null parent throws here before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriticalCarouselWidgetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent and no attach, so the caller adds getRoot to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriticalCarouselWidgetContainerBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error can name the missing view.
    int id;
    // Lookups run in a fixed order inside this block; a null from any of them breaks out with id
    // naming that view.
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

      id = R.id.index_rv_parent;
      LinearLayout indexRvParent = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (indexRvParent == null) {
        break missingId;
      }

      // Reached only when all three children exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CriticalCarouselWidgetContainerBinding((LinearLayout) rootView, carouselIndexRv,
          carouselRecyclerview, indexRvParent);
    }
    // Example: if carousel_index_rv exists but carousel_recyclerview does not, id is
    // R.id.carousel_recyclerview and the thrown message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
