/*
 * Holds typed references to the views of the personalised_widget_v3_shimmer layout: a
 * ShimmerFrameLayout root with seven CardView children found by id. Both inflate overloads inflate
 * the layout and pass its root to bind. bind resolves every child in a fixed order and hands them
 * to the private constructor, so bind is the only way to get an instance. If a child is absent,
 * bind throws rather than returning a partial binding.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class PersonalisedWidgetV3ShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView shimmerS1;

  @NonNull
  public final CardView shimmerS2;

  @NonNull
  public final CardView shimmerS3;

  @NonNull
  public final CardView shimmerS4;

  @NonNull
  public final CardView shimmerS5;

  @NonNull
  public final CardView shimmerS6;

  @NonNull
  public final CardView shimmerS7;

  /**
   * Same object as the root. bind fills it by casting rootView itself rather than looking up a
   * child, so it has no missing-id check.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private PersonalisedWidgetV3ShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView shimmerS1, @NonNull CardView shimmerS2, @NonNull CardView shimmerS3,
      @NonNull CardView shimmerS4, @NonNull CardView shimmerS5, @NonNull CardView shimmerS6,
      @NonNull CardView shimmerS7, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerS1 = shimmerS1;
    this.shimmerS2 = shimmerS2;
    this.shimmerS3 = shimmerS3;
    this.shimmerS4 = shimmerS4;
    this.shimmerS5 = shimmerS5;
    this.shimmerS6 = shimmerS6;
    this.shimmerS7 = shimmerS7;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalisedWidgetV3ShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalisedWidgetV3ShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; a given parent only supplies layout params.
    // Attaching is done below, so bind always receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.personalised_widget_v3_shimmer, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalisedWidgetV3ShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // If shimmer_s3 and shimmer_s5 are both absent, the break happens at shimmer_s3, only that
    // name reaches the message, and shimmer_s4 onward are never looked up.
    missingId: {
      id = R.id.shimmer_s1;
      // A view of another class under this id makes the cast throw ClassCastException instead of
      // taking the missing-id path.
      CardView shimmerS1 = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (shimmerS1 == null) {
        break missingId;
      }

      id = R.id.shimmer_s2;
      CardView shimmerS2 = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (shimmerS2 == null) {
        break missingId;
      }

      id = R.id.shimmer_s3;
      CardView shimmerS3 = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (shimmerS3 == null) {
        break missingId;
      }

      id = R.id.shimmer_s4;
      CardView shimmerS4 = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (shimmerS4 == null) {
        break missingId;
      }

      id = R.id.shimmer_s5;
      CardView shimmerS5 = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (shimmerS5 == null) {
        break missingId;
      }

      id = R.id.shimmer_s6;
      CardView shimmerS6 = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (shimmerS6 == null) {
        break missingId;
      }

      id = R.id.shimmer_s7;
      CardView shimmerS7 = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (shimmerS7 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a ShimmerFrameLayout
      // fails here with ClassCastException.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      return new PersonalisedWidgetV3ShimmerBinding((ShimmerFrameLayout) rootView, shimmerS1,
          shimmerS2, shimmerS3, shimmerS4, shimmerS5, shimmerS6, shimmerS7, shimmerViewContainer);
    }
    // Reached only through a break. Turns the recorded id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
