/*
 * Gives typed access to the activity_language_selection layout: a LoaderContainerView root holding
 * a continue control, a footer, a logo image, a languages RecyclerView and a text view. The
 * inflate overloads create the tree and pass its root to bind, which resolves the five ids in
 * order and either builds the binding or throws naming the first id without a view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;
import com.dorvavo.app2.helperPackages.customviews.LoaderContainerView;

public final class ActivityLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final LoaderContainerView rootView;

  /**
   * Typed as TextView, not Button, matching the cast in bind; any TextView subclass under
   * btn_continue passes.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final TextView textView5;

  private ActivityLanguageSelectionBinding(@NonNull LoaderContainerView rootView,
      @NonNull TextView btnContinue, @NonNull FrameLayout footer, @NonNull ImageView logoIV,
      @NonNull RecyclerView rvLanguages, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.footer = footer;
    this.logoIV = logoIV;
    this.rvLanguages = rvLanguages;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LoaderContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout parameters; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not parent, is returned for bind; if
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectionBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = (FrameLayout) ViewHelpers.findChildViewById(id, rootView);
      if (footer == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.rv_languages;
      RecyclerView rvLanguages = (RecyclerView) ViewHelpers.findChildViewById(id, rootView);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast needs rootView to be a
      // LoaderContainerView.
      return new ActivityLanguageSelectionBinding((LoaderContainerView) rootView, btnContinue,
          footer, logoIV, rvLanguages, textView5);
    }
    // id still holds the first missing id, which getResourceName renders as package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
