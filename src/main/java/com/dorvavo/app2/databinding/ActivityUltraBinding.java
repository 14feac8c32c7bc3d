/*
 * Binds the activity_ultra layout, a LinearLayout root with three required LinearLayout children,
 * to typed fields. Both inflate overloads lead into bind. bind checks check_vpa, init_simbind and
 * list_acc in that order and throws a NullPointerException naming the first one that is absent.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.app2.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityUltraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkVpa;

  @NonNull
  public final LinearLayout initSimbind;

  @NonNull
  public final LinearLayout listAcc;

  /**
   * Private; only bind calls it, after all three lookups have returned non-null.
   */
  private ActivityUltraBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkVpa,
      @NonNull LinearLayout initSimbind, @NonNull LinearLayout listAcc) {
    this.rootView = rootView;
    this.checkVpa = checkVpa;
    this.initSimbind = initSimbind;
    this.listAcc = listAcc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUltraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters here. The root is added to it by hand when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityUltraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ultra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if check_vpa is found but init_simbind is not, id is R.id.init_simbind at the break.
   * list_acc is never looked up, and the message names init_simbind. A root that is not a
   * LinearLayout makes the final cast throw ClassCastException instead.
   */
  @NonNull
  public static ActivityUltraBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check_vpa;
      LinearLayout checkVpa = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (checkVpa == null) {
        break missingId;
      }

      id = R.id.init_simbind;
      LinearLayout initSimbind = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (initSimbind == null) {
        break missingId;
      }

      id = R.id.list_acc;
      LinearLayout listAcc = CoroutineInterceptKt.findChildViewById(id, rootView);
      if (listAcc == null) {
        break missingId;
      }

      return new ActivityUltraBinding((LinearLayout) rootView, checkVpa, initSimbind, listAcc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
