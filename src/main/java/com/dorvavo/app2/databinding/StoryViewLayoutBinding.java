/*
 * Binds the story_view_layout layout, whose root is a FrameLayout holding ten child views looked
 * up by id. The inflate overloads produce the view tree and delegate to bind. bind resolves the
 * children in a fixed order and passes them with the root to the private constructor. The root is
 * kept in a private field because the layout itself contains a ConstraintLayout with id rootView,
 * which occupies the public rootView field.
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

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

public final class StoryViewLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is distinct from the public rootView field,
   * which is a child found by id.
   */
  @NonNull
  private final FrameLayout rootFrameLayout;

  @NonNull
  public final CardView containerCV;

  /**
   * A child ConstraintLayout looked up by R.id.rootView, not the binding's root; the root is
   * rootFrameLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView sectionBgImage;

  /**
   * Typed as a plain FrameLayout, so shimmer control is not available through this field without a
   * cast.
   */
  @NonNull
  public final FrameLayout shimmerView;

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

  private StoryViewLayoutBinding(@NonNull FrameLayout rootFrameLayout,
      @NonNull CardView containerCV, @NonNull ConstraintLayout rootView,
      @NonNull ImageView sectionBgImage, @NonNull FrameLayout shimmerView,
      @NonNull TextView testimonialTxt, @NonNull ImageView userImg,
      @NonNull TextView userLocationTxt, @NonNull TextView userNameTxt,
      @NonNull CardView videoContainer, @NonNull ImageView videoPlaceholderImg) {
    this.rootFrameLayout = rootFrameLayout;
    this.containerCV = containerCV;
    this.rootView = rootView;
    this.sectionBgImage = sectionBgImage;
    this.shimmerView = shimmerView;
    this.testimonialTxt = testimonialTxt;
    this.userImg = userImg;
    this.userLocationTxt = userLocationTxt;
    this.userNameTxt = userNameTxt;
    this.videoContainer = videoContainer;
    this.videoPlaceholderImg = videoPlaceholderImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrameLayout;
  }

  @NonNull
  public static StoryViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, if given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.story_view_layout, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup first stores its id, so a null result breaks out with that id intact. If
    // containerCV is found but the rootView child is missing, the message names rootView and the
    // eight later ids are never searched.
    missingId: {
      id = R.id.containerCV;
      CardView containerCV = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (containerCV == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView_ because the method parameter already uses rootView. The lookup searches
      // under the parameter, while this local becomes the public rootView field.
      ConstraintLayout rootView_ = (ConstraintLayout) ViewHelpers.findChildViewById(id, rootView);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.sectionBgImage;
      ImageView sectionBgImage = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (sectionBgImage == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      // A view under this id that is not a FrameLayout throws ClassCastException rather than
      // breaking out.
      FrameLayout shimmerView = (FrameLayout) ViewHelpers.findChildViewById(id, rootView);
      if (shimmerView == null) {
        break missingId;
      }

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
      CardView videoContainer = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoPlaceholderImg;
      ImageView videoPlaceholderImg = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (videoPlaceholderImg == null) {
        break missingId;
      }

      // The root cast runs only after all ten children resolve. A root that is not a FrameLayout
      // throws ClassCastException here.
      return new StoryViewLayoutBinding((FrameLayout) rootView, containerCV, rootView_,
          sectionBgImage, shimmerView, testimonialTxt, userImg, userLocationTxt, userNameTxt,
          videoContainer, videoPlaceholderImg);
    }
    // Reached only by a break; the stored id becomes a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
