/*
 * Binds the onboarding education layout's views to typed fields so callers can use them without
 * looking each one up. The inflate overloads build the tree from
 * R.layout.temp_activity_onboarding_education and pass its root to bind. Bind resolves seven
 * children by id and returns a binding only when all of them are found. Callers may also call bind
 * on a tree they inflated themselves, and getRoot then returns that same root. Every field is
 * final and set once in the private constructor, so a binding stays tied to one view tree.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class TempActivityOnboardingEducationBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. It is typed ConstraintLayout because
   * bind casts the root to that class.
   */
  private final ConstraintLayout rootView;

  public final View dot1Vw;

  public final View dot2Vw;

  public final View dot3Vw;

  public final View dot4Vw;

  public final ViewPager2 educationVp;

  public final MaterialButton getStartedBtn;

  public final ImageView imageView;

  private TempActivityOnboardingEducationBinding(ConstraintLayout rootView,
      View dot1Vw, View dot2Vw, View dot3Vw, View dot4Vw,
      ViewPager2 educationVp, MaterialButton getStartedBtn,
      ImageView imageView) {
    this.rootView = rootView;
    this.dot1Vw = dot1Vw;
    this.dot2Vw = dot2Vw;
    this.dot3Vw = dot3Vw;
    this.dot4Vw = dot4Vw;
    this.educationVp = educationVp;
    this.getStartedBtn = getStartedBtn;
    this.imageView = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TempActivityOnboardingEducationBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the caller must attach the
    // root itself.
    return inflate(inflater, null, false);
  }

  public static TempActivityOnboardingEducationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for it. Attaching is done
    // by the next step instead, and with attachToParent true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.temp_activity_onboarding_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in field order and stops at the first one missing, so only that id reaches
   * the exception. The root must be a ConstraintLayout or the cast at the end throws
   * ClassCastException.
   */
  public static TempActivityOnboardingEducationBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dot1_vw;
      View dot1Vw = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (dot1Vw == null) {
        break missingId;
      }

      id = R.id.dot2_vw;
      View dot2Vw = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (dot2Vw == null) {
        break missingId;
      }

      id = R.id.dot3_vw;
      View dot3Vw = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (dot3Vw == null) {
        break missingId;
      }

      id = R.id.dot4_vw;
      View dot4Vw = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (dot4Vw == null) {
        break missingId;
      }

      id = R.id.education_vp;
      ViewPager2 educationVp = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (educationVp == null) {
        break missingId;
      }

      id = R.id.get_started_btn;
      MaterialButton getStartedBtn = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (getStartedBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      return new TempActivityOnboardingEducationBinding((ConstraintLayout) rootView, dot1Vw,
          dot2Vw, dot3Vw, dot4Vw, educationVp, getStartedBtn, imageView);
    }
    // getResourceName returns the full package:type/entry name. If dot3_vw is the first view
    // missing, the message names dot3_vw rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
