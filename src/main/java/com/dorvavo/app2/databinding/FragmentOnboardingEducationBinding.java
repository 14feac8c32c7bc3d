/*
 * Wraps the fragment_onboarding_education layout: a LinearLayout root with an image view and two
 * text views. inflate builds the view tree and hands its root to bind. bind resolves the three
 * children by id in a fixed order and builds the binding from them. The first child that is not
 * found stops the lookups and becomes a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

public final class FragmentOnboardingEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView educationGif;

  @NonNull
  public final TextView educationSubTitleTv;

  @NonNull
  public final TextView educationTitleTv;

  private FragmentOnboardingEducationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView educationGif, @NonNull TextView educationSubTitleTv,
      @NonNull TextView educationTitleTv) {
    this.rootView = rootView;
    this.educationGif = educationGif;
    this.educationSubTitleTv = educationSubTitleTv;
    this.educationTitleTv = educationTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the call returns the layout itself. The later addView is
    // the only attach step, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingEducationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run gif, subtitle, then title. If the subtitle is missing, id holds
    // R.id.education_sub_title_tv when break fires, and the title lookup never runs.
    missingId: {
      id = R.id.education_gif;
      ImageView educationGif = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (educationGif == null) {
        break missingId;
      }

      id = R.id.education_sub_title_tv;
      TextView educationSubTitleTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (educationSubTitleTv == null) {
        break missingId;
      }

      id = R.id.education_title_tv;
      TextView educationTitleTv = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (educationTitleTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout.
      return new FragmentOnboardingEducationBinding((LinearLayout) rootView, educationGif,
          educationSubTitleTv, educationTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
