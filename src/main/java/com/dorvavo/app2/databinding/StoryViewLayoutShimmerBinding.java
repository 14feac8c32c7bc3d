/*
 * Binds the story_view_layout_shimmer layout, a ShimmerFrameLayout root with seven children found
 * by id. These use the same ids as the matching fields of StoryViewLayoutBinding, without
 * containerCV, rootView and shimmerView. inflate builds the tree and passes the root to bind. bind
 * resolves each child in order and returns a complete binding, or throws naming the first absent
 * id. shimmerViewContainer is not a separate view: bind sets it to the root itself.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class StoryViewLayoutShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView sectionBgImage;

  /**
   * Refers to the same object as rootView and getRoot, because bind assigns it from the cast root.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView testimonialTxt;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userLocationTxt;

  @NonNull
  public final TextView userNameTxt;

  @NonNull
  public final CardView videoContainer;

  @NonNull
  public final ImageView videoPlaceholderImg;

  /**
   * Only bind calls this, with every argument already checked non-null, so no public field is ever
   * null.
   */
  private StoryViewLayoutShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView sectionBgImage, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView testimonialTxt, @NonNull ImageView userImg,
      @NonNull TextView userLocationTxt, @NonNull TextView userNameTxt,
      @NonNull CardView videoContainer, @NonNull ImageView videoPlaceholderImg) {
    this.rootView = rootView;
    this.sectionBgImage = sectionBgImage;
    this.shimmerViewContainer = shimmerViewContainer;
    this.testimonialTxt = testimonialTxt;
    this.userImg = userImg;
    this.userLocationTxt = userLocationTxt;
    this.userNameTxt = userNameTxt;
    this.videoContainer = videoContainer;
    this.videoPlaceholderImg = videoPlaceholderImg;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryViewLayoutShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryViewLayoutShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent, when passed, only supplies layout params, and
    // attaching is handled below.
    View root = inflater.inflate(R.layout.story_view_layout_shimmer, parent, false);
    // Requires a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryViewLayoutShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup so a break leaves the failing id. If sectionBgImage is
    // found but userImg is not, the exception names userImg and the later four ids are not
    // searched.
    missingId: {
      id = R.id.sectionBgImage;
      ImageView sectionBgImage = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (sectionBgImage == null) {
        break missingId;
      }

      // This cast runs after the first lookup and before the rest. A root that is not a
      // ShimmerFrameLayout therefore throws ClassCastException once sectionBgImage is found,
      // before testimonialTxt is searched. If sectionBgImage is missing, the missing-view
      // exception wins instead.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      id = R.id.testimonialTxt;
      TextView testimonialTxt = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (testimonialTxt == null) {
        break missingId;
      }

      id = R.id.userImg;
      ImageView userImg = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.userLocationTxt;
      TextView userLocationTxt = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (userLocationTxt == null) {
        break missingId;
      }

      id = R.id.userNameTxt;
      TextView userNameTxt = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (userNameTxt == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      // Casting to the declared field class means a view of another type under this id throws
      // ClassCastException, not the missing-view exception.
      CardView videoContainer = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoPlaceholderImg;
      ImageView videoPlaceholderImg = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (videoPlaceholderImg == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and shimmerViewContainer receive the same object.
      return new StoryViewLayoutShimmerBinding((ShimmerFrameLayout) rootView, sectionBgImage,
          shimmerViewContainer, testimonialTxt, userImg, userLocationTxt, userNameTxt,
          videoContainer, videoPlaceholderImg);
    }
    // Only reachable through a break; getResourceName converts the stored id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
