/*
 * Builds an action button from the bp_action_button layout: a container view and a text label that
 * are enabled or disabled together. Label text and color come from XML attributes, and
 * setBackground decides the enabled state from which drawable it receives.
 */
package com.dorvavo.app.helperPackages.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvavo.app.R;

public class BPActionButton  extends RelativeLayout {

    public final TextView labelView;
    public final View buttonView;

    public BPActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.bp_action_button, this);

        buttonView = view.findViewById(R.id.relLayButton);
        labelView = view.findViewById(R.id.text);

        // Starts disabled; only a setBackground call with a drawable other than the off one
        // enables it.
        buttonView.setEnabled(false);
        labelView.setEnabled(false);

        if (attrs != null) {
            // Index 0 is the label text and index 1 its color, which defaults to white when the
            // attribute is absent.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BPActionButton, 0, 0);
            setButtonText(a.getString(0));
            setButtonTextColor(a.getColor(1, getResources().getColor(com.dorvavo.widgets.R.color.white)));
            a.recycle();
        }
    }

    /**
     * bgColor is a drawable resource id: it is compared against the off drawable and then loaded
     * as the background.
     */
    public void setBackground(int bgColor) {
        // this background marks the button as disabled
        if (bgColor == R.drawable.round_border_filled_button_off) {
            buttonView.setEnabled(false);
            labelView.setEnabled(false);
        } else {
            buttonView.setEnabled(true);
            labelView.setEnabled(true);
        }
        buttonView.setBackground(getResources().getDrawable(bgColor));
    }

    public void setButtonText(String label) {
        labelView.setText(label);
    }

    public void setButtonTextColor(int color) {
        labelView.setTextColor(color);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Both children get the listener, so a tap on the label or on the container fires it.
        labelView.setOnClickListener(l);
        buttonView.setOnClickListener(l);
    }
}
