/*
 * Binds the book-appointment dialog, exposing a container ConstraintLayout, two lists
 * (pick_date_rv and time_slot_rv), two Material buttons and three texts. inflate creates the
 * dialog content from its layout and defers to bind, which resolves all eight children by id in
 * declaration order and constructs the binding only when every one is found. This class sets no
 * adapter or layout manager on the two RecyclerView fields; callers configure them after bind
 * returns, and since every field is final, those instances stay fixed for the binding's life.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class DialogBookAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final MaterialButton noBtn;

  @NonNull
  public final RecyclerView pickDateRv;

  @NonNull
  public final MaterialButton scheduleBtn;

  /**
   * Named after its layout id textView, as are textView2 and textView3; bind requires all three to
   * exist.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final RecyclerView timeSlotRv;

  private DialogBookAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerCl, @NonNull MaterialButton noBtn,
      @NonNull RecyclerView pickDateRv, @NonNull MaterialButton scheduleBtn,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull RecyclerView timeSlotRv) {
    this.rootView = rootView;
    this.containerCl = containerCl;
    this.noBtn = noBtn;
    this.pickDateRv = pickDateRv;
    this.scheduleBtn = scheduleBtn;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.timeSlotRv = timeSlotRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, if non-null, only decides the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_book_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookAppointmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the same order as the constructor arguments; if, say, no_btn and time_slot_rv
    // are both absent, container_cl passes, no_btn fails and the message names no_btn.
    missingId: {
      id = R.id.container_cl;
      ConstraintLayout containerCl = (ConstraintLayout) ViewHelpers.findChildViewById(id, rootView);
      if (containerCl == null) {
        break missingId;
      }

      id = R.id.no_btn;
      MaterialButton noBtn = (MaterialButton) ViewHelpers.findChildViewById(id, rootView);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.pick_date_rv;
      // Cast to RecyclerView, so a different widget type under pick_date_rv raises
      // ClassCastException rather than the missing-view error.
      RecyclerView pickDateRv = (RecyclerView) ViewHelpers.findChildViewById(id, rootView);
      if (pickDateRv == null) {
        break missingId;
      }

      id = R.id.schedule_btn;
      MaterialButton scheduleBtn = (MaterialButton) ViewHelpers.findChildViewById(id, rootView);
      if (scheduleBtn == null) {
        break missingId;
      }

      // A missing textView, textView2 or textView3 aborts the binding just like a missing button
      // or list.
      id = R.id.textView;
      TextView textView = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewHelpers.findChildViewById(id, rootView);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.time_slot_rv;
      RecyclerView timeSlotRv = (RecyclerView) ViewHelpers.findChildViewById(id, rootView);
      if (timeSlotRv == null) {
        break missingId;
      }

      // All eight children were found non-null by this point; the root cast requires a
      // LinearLayout.
      return new DialogBookAppointmentBinding((LinearLayout) rootView, containerCl, noBtn,
          pickDateRv, scheduleBtn, textView, textView2, textView3, timeSlotRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
