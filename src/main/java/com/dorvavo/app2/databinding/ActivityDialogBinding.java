/*
 * Gives typed access to a close image and a ViewPager2 in R.layout.activity_dialog, plus the root
 * again as main. Inflating passes the new tree to bind, which checks two ids and reuses the root
 * for main. Only closeIV and viewPager can trigger the missing-view error.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIV,
      @NonNull ConstraintLayout main, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.main = main;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout root itself; attaching is done by hand next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (closeIV == null) {
        break missingId;
      }

      // main is the root cast, not a lookup, so it has no null check, and getRoot() and main
      // return the same object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewHelpers.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // rootView appears twice: once as the private root and once, already cast, as main.
      return new ActivityDialogBinding((ConstraintLayout) rootView, closeIV, main, viewPager);
    }
    // Since main needs no lookup, id here is always R.id.closeIV or R.id.viewPager, whichever was
    // not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
