/*
 * Binds image_carousel_item, a ConstraintLayout root with one required ImageView, img. Both
 * inflate forms build the view tree and route it through bind, which finds img or throws a
 * NullPointerException carrying its resource name.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;

/**
 * A view binding class for the layout {@code image_carousel_item}.
 *
 * <p>Provides direct access to views defined in the layout.
 */
public final class ImageCarouselItemBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@link ImageView}.
   */
  @NonNull
  public final ImageView img;

  /**
   * Called only from bind, once img has been found, so neither field is ever null.
   */
  private ImageCarouselItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params; attachment is decided
    // by the flag below.
    View root = inflater.inflate(R.layout.image_carousel_item, parent, false);
    // With true and a null parent, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form with no parent; addView is skipped because the flag is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCarouselItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.img;
      // A null result jumps to the throw after the block with id left as R.id.img.
      ImageView img = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (img == null) {
        break missingId;
      }

      // Runs only when img exists; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new ImageCarouselItemBinding((ConstraintLayout) rootView, img);
    }
    // getResourceName turns the failing id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
