/*
 * Binds a layout_saff_view_adoption tree to typed references for its confirm text, placeholder
 * image, and description and title texts. inflate produces the tree and passes its root to bind.
 * bind resolves the four children in order and either returns a binding or throws a
 * NullPointerException naming the first missing id. staffParent is the root view itself rather
 * than a looked-up child, so staffParent and getRoot() refer to one ConstraintLayout.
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

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class LayoutSaffViewAdoptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmCta;

  @NonNull
  public final ImageView saffImagePlaceHolder;

  @NonNull
  public final TextView staffDescriptionSubText;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout staffParent;

  @NonNull
  public final TextView staffTittleText;

  private LayoutSaffViewAdoptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmCta, @NonNull ImageView saffImagePlaceHolder,
      @NonNull TextView staffDescriptionSubText, @NonNull ConstraintLayout staffParent,
      @NonNull TextView staffTittleText) {
    this.rootView = rootView;
    this.confirmCta = confirmCta;
    this.saffImagePlaceHolder = saffImagePlaceHolder;
    this.staffDescriptionSubText = staffDescriptionSubText;
    this.staffParent = staffParent;
    this.staffTittleText = staffTittleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaffViewAdoptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaffViewAdoptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_saff_view_adoption, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaffViewAdoptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.confirmCta;
      TextView confirmCta = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (confirmCta == null) {
        break missingId;
      }

      id = R.id.saffImagePlaceHolder;
      ImageView saffImagePlaceHolder =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (saffImagePlaceHolder == null) {
        break missingId;
      }

      id = R.id.staffDescriptionSubText;
      TextView staffDescriptionSubText =
          CoroutineInterceptKt.findChildViewById(id, rootView);
      if (staffDescriptionSubText == null) {
        break missingId;
      }

      // Cast after three lookups succeed and before staffTittleText is checked. With a
      // non-ConstraintLayout root and a missing staffTittleText, the ClassCastException is what
      // surfaces.
      ConstraintLayout staffParent = (ConstraintLayout) rootView;

      id = R.id.staffTittleText;
      TextView staffTittleText = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (staffTittleText == null) {
        break missingId;
      }

      return new LayoutSaffViewAdoptionBinding((ConstraintLayout) rootView, confirmCta,
          saffImagePlaceHolder, staffDescriptionSubText, staffParent, staffTittleText);
    }
    // Example: when confirmCta is found but saffImagePlaceHolder is not, the block exits with id
    // equal to R.id.saffImagePlaceHolder, and later ids such as staffTittleText are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
