/*
 * Wraps an inflated critical_carousel_index_item view tree and exposes its single required child,
 * index_txt, as a typed field. Both inflate overloads create the view tree, attach it only on
 * request, and pass the root to bind. bind looks up the child, throws if it is absent, and
 * otherwise builds an immutable binding.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;

/**
 * A view binding class for the layout {@code critical_carousel_index_item}.
 *
 * <p>Provides direct access to views defined in the layout.
 */
public final class CriticalCarouselIndexItemBinding implements ViewBinding {
  /**
   * Typed as the concrete LinearLayout so getRoot returns it without a cast; bind supplies it by
   * casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@link TextView}.
   */
  @NonNull
  public final TextView indexTxt;

  /**
   * Private, so instances come only from bind, which has already checked that index_txt is
   * present.
   */
  private CriticalCarouselIndexItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView indexTxt) {
    this.rootView = rootView;
    this.indexTxt = indexTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CriticalCarouselIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view; the next step does the adding, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.critical_carousel_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriticalCarouselIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached; false keeps
    // addView from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriticalCarouselIndexItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.index_txt;
      // A null result sends control to the error path after the block instead of building a
      // half-filled binding.
      TextView indexTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (indexTxt == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view error.
      return new CriticalCarouselIndexItemBinding((LinearLayout) rootView, indexTxt);
    }
    // Reached only through break, so id still holds the ID whose lookup came back null; it is
    // turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
