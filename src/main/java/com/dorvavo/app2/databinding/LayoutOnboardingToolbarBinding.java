/*
 * Binds a layout_onboarding_toolbar tree to typed fields for its back image, selected-language
 * text and vernacular LinearLayout. inflate builds the tree and hands its root to bind, which
 * checks each required child in order and throws a NullPointerException naming the first id not
 * found. headerView is not looked up: it is the root itself, so headerView and getRoot() return
 * the same ConstraintLayout.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class LayoutOnboardingToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final TextView selectedLanguageTxt;

  @NonNull
  public final LinearLayout vernacularLayout;

  private LayoutOnboardingToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull ConstraintLayout headerView,
      @NonNull TextView selectedLanguageTxt, @NonNull LinearLayout vernacularLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.headerView = headerView;
    this.selectedLanguageTxt = selectedLanguageTxt;
    this.vernacularLayout = vernacularLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the toolbar root that bind casts. Attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_onboarding_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (backIv == null) {
        break missingId;
      }

      // This cast runs after backIv is found but before the other lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, even if selectedLanguageTxt or
      // vernacularLayout is also absent.
      ConstraintLayout headerView = (ConstraintLayout) rootView;

      id = R.id.selectedLanguageTxt;
      TextView selectedLanguageTxt = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (selectedLanguageTxt == null) {
        break missingId;
      }

      id = R.id.vernacularLayout;
      LinearLayout vernacularLayout =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (vernacularLayout == null) {
        break missingId;
      }

      return new LayoutOnboardingToolbarBinding((ConstraintLayout) rootView, backIv, headerView,
          selectedLanguageTxt, vernacularLayout);
    }
    // Example: a tree with backIv and selectedLanguageTxt but no vernacularLayout leaves the block
    // with id equal to R.id.vernacularLayout, and the message carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
