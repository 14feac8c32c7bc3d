/*
 * Binds image_banner_widget, a LinearLayout root holding one required ImageView, banner_iv.
 * inflate creates the view tree, attaches it only when asked, and calls bind, which either returns
 * a binding or throws naming banner_iv.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;

/**
 * A view binding class for the layout {@code image_banner_widget}.
 *
 * <p>Provides direct access to views defined in the layout.
 */
public final class ImageBannerWidgetBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; typed LinearLayout because bind casts the incoming root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@link ImageView}.
   */
  @NonNull
  public final ImageView bannerIv;

  /**
   * Private, so the only route to an instance is bind after it has confirmed that banner_iv
   * exists.
   */
  private ImageBannerWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerIv) {
    this.rootView = rootView;
    this.bannerIv = bannerIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBannerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, supplies layout params; the inflater does not attach, leaving that to
    // the check below.
    View root = inflater.inflate(R.layout.image_banner_widget, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBannerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageBannerWidgetBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.banner_iv;
      // A null here breaks out with id still R.id.banner_iv, so the error names this view.
      ImageView bannerIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (bannerIv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new ImageBannerWidgetBinding((LinearLayout) rootView, bannerIv);
    }
    // Only the break path reaches this, so id always holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
