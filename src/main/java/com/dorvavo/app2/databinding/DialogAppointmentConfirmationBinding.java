/*
 * Wraps an appointment confirmation dialog's content: a left image, a title text and a Material OK
 * button under a LinearLayout root. The layout is inflated by one of the inflate methods or
 * supplied to bind directly. bind resolves the three children in order and builds the binding only
 * when all are present, so the fields can be used without null checks.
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

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class DialogAppointmentConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftIv;

  /**
   * Typed as MaterialButton, so a plain Button under ok_btn makes bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final TextView titleTv;

  private DialogAppointmentConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftIv, @NonNull MaterialButton okBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.leftIv = leftIv;
    this.okBtn = okBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, the same as inflate(inflater, null,
    // false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_appointment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is left_iv, ok_btn, title_tv; the first null stops the search and decides the id in
    // the error.
    missingId: {
      id = R.id.left_iv;
      ImageView leftIv = (ImageView) ViewHelpers.findChildViewById(id, rootView);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      MaterialButton okBtn = (MaterialButton) ViewHelpers.findChildViewById(id, rootView);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the inflated dialog is not a LinearLayout.
      return new DialogAppointmentConfirmationBinding((LinearLayout) rootView, leftIv, okBtn,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
