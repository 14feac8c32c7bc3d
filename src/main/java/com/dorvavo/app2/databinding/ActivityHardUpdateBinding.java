/*
 * Holds typed references to nine views of the activity_hard_update layout and to its FrameLayout
 * root, so an activity can use them without its own id lookups. Callers either use an inflate
 * overload, which builds the view tree and hands its root to bind, or call bind on a tree that
 * already exists. bind resolves each id in a fixed order and stops at the first id with no view,
 * throwing an exception that names it. It calls the private constructor only when every lookup
 * returned a view.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

public final class ActivityHardUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dorvavoLogo;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView subHeadingTv;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Button updateNowButton;

  @NonNull
  public final View view8;

  /**
   * Private, so bind is the only path to an instance and every field it receives has already been
   * checked non-null.
   */
  private ActivityHardUpdateBinding(@NonNull FrameLayout rootView, @NonNull ImageView dorvavoLogo,
      @NonNull FrameLayout frameLayout, @NonNull TextView headingTv, @NonNull ImageView imageView2,
      @NonNull TextView subHeadingTv, @NonNull TextView textView6, @NonNull TextView textView8,
      @NonNull Button updateNowButton, @NonNull View view8) {
    this.rootView = rootView;
    this.dorvavoLogo = dorvavoLogo;
    this.frameLayout = frameLayout;
    this.headingTv = headingTv;
    this.imageView2 = imageView2;
    this.subHeadingTv = subHeadingTv;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.updateNowButton = updateNowButton;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHardUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // unattached until the caller adds getRoot() somewhere, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHardUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so LayoutInflater returns the layout's own root rather than
    // parent; parent only supplies layout parameters, and attaching is done by hand below so that
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_hard_update, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // binding is built.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHardUpdateBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.dorvavo_logo;
      ImageView dorvavoLogo = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (dorvavoLogo == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewHelpers.findChildViewById(id, rootView);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.sub_heading_tv;
      TextView subHeadingTv = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (subHeadingTv == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.update_now_button;
      Button updateNowButton = (Button) ViewHelpers.findChildViewById(id, rootView);
      if (updateNowButton == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewHelpers.findChildViewById(id, rootView);
      if (view8 == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout: another type throws ClassCastException here even
      // after all nine children were found.
      return new ActivityHardUpdateBinding((FrameLayout) rootView, dorvavoLogo, frameLayout,
          headingTv, imageView2, subHeadingTv, textView6, textView8, updateNowButton, view8);
    }
    // Reached only by a break, with id holding the first id in lookup order that had no view;
    // getResourceName turns it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
