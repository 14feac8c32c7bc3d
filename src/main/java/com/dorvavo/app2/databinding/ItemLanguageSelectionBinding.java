/*
 * Holds one inflated item_language_selection layout: its ConstraintLayout root, and two
 * ImageViews, a nested ConstraintLayout and two TextViews found inside that root. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing view to bind. Both
 * routes end in bind, which looks up each child by id and only then calls the private constructor.
 * If any lookup comes back null, bind throws instead of returning a partly filled object, so each
 * public field of a returned instance is non-null.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class ItemLanguageSelectionBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivSelected;

  public final ImageView langIV;

  public final ConstraintLayout mainContainer;

  public final TextView tvLanguageSubtitle;

  public final TextView tvLanguageTitle;

  private ItemLanguageSelectionBinding(ConstraintLayout rootView,
      ImageView ivSelected, ImageView langIV,
      ConstraintLayout mainContainer, TextView tvLanguageSubtitle,
      TextView tvLanguageTitle) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.langIV = langIV;
    this.mainContainer = mainContainer;
    this.tvLanguageSubtitle = tvLanguageSubtitle;
    this.tvLanguageTitle = tvLanguageTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new view gets no parent to size its layout params
   * against and stays detached.
   */
  public static ItemLanguageSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLanguageSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so root is the item's own view and not
    // the parent. The parent only supplies layout params here. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLanguageSelectionBinding bind(View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    // A null lookup breaks out of this block, which skips the return and lands on the throw with
    // id still holding the failed lookup. For example, if langIV is absent, the second check
    // breaks out, so mainContainer and both text views are never looked up.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.langIV;
      ImageView langIV = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (langIV == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tv_language_subtitle;
      TextView tvLanguageSubtitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (tvLanguageSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_language_title;
      TextView tvLanguageTitle = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      // Even when every child is found, this cast throws ClassCastException if the passed root is
      // not a ConstraintLayout.
      return new ItemLanguageSelectionBinding((ConstraintLayout) rootView, ivSelected, langIV,
          mainContainer, tvLanguageSubtitle, tvLanguageTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing langIV yields a message
    // ending in id/langIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
