/*
 * View binding for the widget_image_text_vertical_round_item layout. Callers inflate through
 * either inflate overload, which both end in bind, or call bind on a view they already have. bind
 * looks up the five child views by id and builds an instance holding them with the root. Each
 * field is final and set once in the private constructor, so a binding never changes after bind
 * returns. If any child is not found, bind throws instead of returning a partly filled binding.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class WidgetImageTextVerticalRoundItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icImageTextVerticalRoundItem;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ConstraintLayout imageTextVerticalRoundRoot;

  @NonNull
  public final FrameLayout shimmerView;

  @NonNull
  public final TextView txtImageTextVerticalRoundItem;

  /**
   * Private, so every instance comes from bind, which checks each argument for null before calling
   * here.
   */
  private WidgetImageTextVerticalRoundItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icImageTextVerticalRoundItem, @NonNull CardView imageContainer,
      @NonNull ConstraintLayout imageTextVerticalRoundRoot, @NonNull FrameLayout shimmerView,
      @NonNull TextView txtImageTextVerticalRoundItem) {
    this.rootView = rootView;
    this.icImageTextVerticalRoundItem = icImageTextVerticalRoundItem;
    this.imageContainer = imageContainer;
    this.imageTextVerticalRoundRoot = imageTextVerticalRoundRoot;
    this.shimmerView = shimmerView;
    this.txtImageTextVerticalRoundItem = txtImageTextVerticalRoundItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind was given, which is the root view of the inflated layout.
    return rootView;
  }

  @NonNull
  public static WidgetImageTextVerticalRoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not derived from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetImageTextVerticalRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach, and then
    // adds the view itself. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.widget_image_text_vertical_round_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImageTextVerticalRoundItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each lookup leaves its id in id before the null check. The first missing view
    // breaks out with id still naming that view, so the code after the block can report exactly
    // which one is absent.
    missingId: {
      id = R.id.ic_image_text_vertical_round_item;
      ImageView icImageTextVerticalRoundItem = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (icImageTextVerticalRoundItem == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      CardView imageContainer = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_text_vertical_round_root;
      ConstraintLayout imageTextVerticalRoundRoot = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (imageTextVerticalRoundRoot == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      FrameLayout shimmerView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.txt_image_text_vertical_round_item;
      TextView txtImageTextVerticalRoundItem = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (txtImageTextVerticalRoundItem == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new WidgetImageTextVerticalRoundItemBinding((FrameLayout) rootView,
          icImageTextVerticalRoundItem, imageContainer, imageTextVerticalRoundRoot, shimmerView,
          txtImageTextVerticalRoundItem);
    }
    // getResourceName turns the numeric id back into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
