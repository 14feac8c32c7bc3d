/*
 * Binds the shimmer_image_text_vertical_round_item layout: a ConstraintLayout root holding one
 * ImageView and one TextView. inflate builds the tree and passes the root to bind. bind finds both
 * children by id and either returns a binding holding them or throws, naming the absent one.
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
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

public final class ShimmerImageTextVerticalRoundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icImageTextVerticalRoundItem;

  @NonNull
  public final TextView txtImageTextVerticalRoundItem;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ShimmerImageTextVerticalRoundItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icImageTextVerticalRoundItem,
      @NonNull TextView txtImageTextVerticalRoundItem) {
    this.rootView = rootView;
    this.icImageTextVerticalRoundItem = icImageTextVerticalRoundItem;
    this.txtImageTextVerticalRoundItem = txtImageTextVerticalRoundItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerImageTextVerticalRoundItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerImageTextVerticalRoundItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a given parent only provides layout params for the
    // root.
    View root = inflater.inflate(R.layout.shimmer_image_text_vertical_round_item, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerImageTextVerticalRoundItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so a break leaves the failing id behind. If the image is
    // found but the text view is not, the message names txt_image_text_vertical_round_item; if the
    // image is missing, the text view is not looked up at all.
    missingId: {
      id = R.id.ic_image_text_vertical_round_item;
      // A view under this id that is not an ImageView throws ClassCastException rather than the
      // missing-view exception.
      ImageView icImageTextVerticalRoundItem = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (icImageTextVerticalRoundItem == null) {
        break missingId;
      }

      id = R.id.txt_image_text_vertical_round_item;
      TextView txtImageTextVerticalRoundItem = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (txtImageTextVerticalRoundItem == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root of another class throws
      // ClassCastException here.
      return new ShimmerImageTextVerticalRoundItemBinding((ConstraintLayout) rootView,
          icImageTextVerticalRoundItem, txtImageTextVerticalRoundItem);
    }
    // Reached only by break; converts the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
