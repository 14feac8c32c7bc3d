/*
 * Binds the activity_merchant_profile layout, whose root is a LoaderContainerView, to twelve typed
 * fields. These cover a back image, an error container and a group of fab views (card, layout,
 * background, icon and title). The rest are a header, an inner ConstraintLayout with id main, a
 * profile RecyclerView, a selected-language text and a vernacular layout. Unlike
 * ActivityHomeV2Binding it holds no sub-bindings: every field is a view found directly by id.
 * inflate builds the tree and passes it to bind, which checks the ids in a fixed order and throws
 * naming the first one without a view.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;
import com.dorvavo.app2.helperPackages.customviews.LoaderContainerView;

public final class ActivityMerchantProfileBinding implements ViewBinding {
  @NonNull
  private final LoaderContainerView rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * R.id.errorLayout is an app-wide id constant shared with ActivityHomeV2Binding; which view it
   * resolves to depends on the root passed to bind.
   */
  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ImageView fabBgImg;

  @NonNull
  public final ImageView fabIcon;

  @NonNull
  public final ConstraintLayout fabLayout;

  @NonNull
  public final CardView fabParent;

  @NonNull
  public final TextView fabTitle;

  @NonNull
  public final ConstraintLayout headerView;

  /**
   * A child ConstraintLayout under R.id.main, distinct from rootView, which is the
   * LoaderContainerView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView merchantProfileRv;

  @NonNull
  public final TextView selectedLanguageTxt;

  @NonNull
  public final LinearLayout vernacularLayout;

  /**
   * Private, so instances come only from bind after all twelve lookups returned views.
   */
  private ActivityMerchantProfileBinding(@NonNull LoaderContainerView rootView,
      @NonNull ImageView backIv, @NonNull FrameLayout errorLayout, @NonNull ImageView fabBgImg,
      @NonNull ImageView fabIcon, @NonNull ConstraintLayout fabLayout,
      @NonNull CardView fabParent, @NonNull TextView fabTitle,
      @NonNull ConstraintLayout headerView, @NonNull ConstraintLayout main,
      @NonNull RecyclerView merchantProfileRv, @NonNull TextView selectedLanguageTxt,
      @NonNull LinearLayout vernacularLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.errorLayout = errorLayout;
    this.fabBgImg = fabBgImg;
    this.fabIcon = fabIcon;
    this.fabLayout = fabLayout;
    this.fabParent = fabParent;
    this.fabTitle = fabTitle;
    this.headerView = headerView;
    this.main = main;
    this.merchantProfileRv = merchantProfileRv;
    this.selectedLanguageTxt = selectedLanguageTxt;
    this.vernacularLayout = vernacularLayout;
  }

  @Override
  @NonNull
  public LoaderContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout parameters; getRoot() must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back for bind; parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_merchant_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantProfileBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      FrameLayout errorLayout = (FrameLayout) ViewHelpers.findChildViewById(id, rootView);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fabBgImg;
      ImageView fabBgImg = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (fabBgImg == null) {
        break missingId;
      }

      id = R.id.fabIcon;
      ImageView fabIcon = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (fabIcon == null) {
        break missingId;
      }

      id = R.id.fabLayout;
      ConstraintLayout fabLayout = (ConstraintLayout) ViewHelpers.findChildViewById(id, rootView);
      if (fabLayout == null) {
        break missingId;
      }

      id = R.id.fabParent;
      // The view under fabParent must be a CardView or one of its subclasses, otherwise this cast
      // throws ClassCastException.
      CardView fabParent = (CardView) ViewHelpers.findChildViewById(id, rootView);
      if (fabParent == null) {
        break missingId;
      }

      id = R.id.fabTitle;
      TextView fabTitle = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (fabTitle == null) {
        break missingId;
      }

      id = R.id.headerView;
      ConstraintLayout headerView = (ConstraintLayout) ViewHelpers.findChildViewById(id, rootView);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = (ConstraintLayout) ViewHelpers.findChildViewById(id, rootView);
      if (main == null) {
        break missingId;
      }

      id = R.id.merchantProfileRv;
      RecyclerView merchantProfileRv = (RecyclerView) ViewHelpers.findChildViewById(id, rootView);
      if (merchantProfileRv == null) {
        break missingId;
      }

      id = R.id.selectedLanguageTxt;
      TextView selectedLanguageTxt = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (selectedLanguageTxt == null) {
        break missingId;
      }

      id = R.id.vernacularLayout;
      LinearLayout vernacularLayout = (LinearLayout) ViewHelpers.findChildViewById(id, rootView);
      if (vernacularLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; rootView must be a LoaderContainerView for
      // this cast to succeed.
      return new ActivityMerchantProfileBinding((LoaderContainerView) rootView, backIv, errorLayout,
          fabBgImg, fabIcon, fabLayout, fabParent, fabTitle, headerView, main, merchantProfileRv,
          selectedLanguageTxt, vernacularLayout);
    }
    // Reached only by a break; id is the first id in lookup order with no view, so a layout
    // missing both backIv and main reports only backIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
