/*
 * Binds the appointment card layout, whose only required child is a MaterialButton. inflate
 * produces the tree, and bind returns a binding that holds the CardView root and that button.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class AppointmentWidgetBinding implements ViewBinding {
    public final MaterialButton btnAppointment;
    private final CardView rootView;

    private AppointmentWidgetBinding(CardView cardView, MaterialButton materialButton) {
        this.rootView = cardView;
        this.btnAppointment = materialButton;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static AppointmentWidgetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing the parent while attaching false lets the inflater use its layout parameters. The
     * view joins the parent only when z is true, which then needs a non-null parent.
     */
    public static AppointmentWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.appointment_widget, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AppointmentWidgetBinding bind(View view) {
        // If the button lookup returns null, the NullPointerException message names
        // btn_appointment through the resource name of i. A root that is not a CardView fails at
        // the cast instead.
        int i = R.id.btn_appointment;
        MaterialButton materialButton = (MaterialButton) CoroutineInterceptKt.findChildView(i, view);
        if (materialButton != null) {
            return new AppointmentWidgetBinding((CardView) view, materialButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
