/*
 * Styles one calendar day cell from its DayModel using the day text, a round badge drawable behind
 * it, and two bar views on its left and right whose colour marks the cell's place in a selected
 * range. The five colours are resolved once into static fields. bind then picks a look from the
 * state's ordinal, and a cell with empty text is drawn as a blank filler.
 */
package com.dorvavo.app.helperPackages.customViews.bpcalender;

import android.content.Context;
import android.view.View;

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.widgets.R;

import app.lifecycle.ThemeResources;

public final class DayViewHolder extends BaseDayViewHolder {
    /**
     * Resolved once, when the class loads, from DorvaVoApplication.appContext. That context must
     * be set before the first DayViewHolder is touched.
     */
    public static final int colorWhite;
    public static final int colorText;
    public static final int colorAccent;
    public static final int colorRange;
    public static final int colorSelectedText;
    /**
     * Must be assigned by whoever creates the holder before bind runs; the constructor does not
     * look these bars up, and bind sets their colour on every matched path.
     */
    public View rightBar;
    public View leftBar;

    static {
        Context appContext = DorvaVoApplication.appContext;
        colorWhite = ThemeResources.ColorResolver.resolve(appContext, R.color.white);
        colorRange = ThemeResources.ColorResolver.resolve(DorvaVoApplication.appContext, R.color.colorRange);
        colorText = ThemeResources.ColorResolver.resolve(DorvaVoApplication.appContext, R.color.colorDarkTextPrimary);
        colorAccent = ThemeResources.ColorResolver.resolve(DorvaVoApplication.appContext, R.color.colorAccent);
        colorSelectedText = ThemeResources.ColorResolver.resolve(DorvaVoApplication.appContext, R.color.colorDarkBGPrimary);

    }

    public DayViewHolder(View view) {
        super(view);
    }

    /**
     * Each matched case sets the background, both bars and the text colour, so a recycled holder
     * carries nothing over from the day it showed before.
     */
    @Override
    public final void bind(DayModel dayModel) {

        dayText.setText(dayModel.getText());

        // Empty text marks a filler cell: no badge, white bars and plain text colour whatever its
        // state, and state is never read on this path.
        if (dayModel.getText().isEmpty()) {
            dayText.setBackground(null);
            leftBar.setBackgroundColor(colorWhite);
            rightBar.setBackgroundColor(colorWhite);
            dayText.setText("");
            dayText.setTextColor(colorText);
        } else {
            // cases follow the declaration order of DayState
            switch (dayModel.state.ordinal()) {
                // Range start: badge, left bar white and right bar in range colour. START_SELECTED
                // gets white text and the other state in this pair gets colorSelectedText.
                // Reordering DayState shifts these numbers onto other looks.
                case 6:
                case 7:
                    View view = dayText;
                    view.setBackground(ThemeResources.DrawableResolver.resolve(view.getContext(), R.drawable.round_button));
                    leftBar.setBackgroundColor(colorWhite);
                    rightBar.setBackgroundColor(colorRange);
                    if (dayModel.state == DayState.START_SELECTED)
                        dayText.setTextColor(colorWhite);
                    else
                        dayText.setTextColor(colorSelectedText);
                    break;
                // Range end mirrors the start: left bar in range colour and right bar white.
                // END_SELECTED has white text and its partner has colorSelectedText.
                case 8:
                case 9:
                    View view2 = dayText;
                    view2.setBackground(ThemeResources.DrawableResolver.resolve(view2.getContext(), R.drawable.round_button));
                    leftBar.setBackgroundColor(colorRange);
                    rightBar.setBackgroundColor(colorWhite);
                    if (dayModel.state == DayState.END_SELECTED)
                        dayText.setTextColor(colorWhite);
                    else
                        dayText.setTextColor(colorSelectedText);
                    break;
                // Single badge with both bars white; PRESENT_SELECTED uses colorSelectedText and
                // the other three states use white text.
                case 2:
                case 3:
                case 10:
                case 11:
                    View view3 = dayText;
                    view3.setBackground(ThemeResources.DrawableResolver.resolve(view3.getContext(), R.drawable.round_button));
                    leftBar.setBackgroundColor(colorWhite);
                    rightBar.setBackgroundColor(colorWhite);
                    if (dayModel.state == DayState.PRESENT_SELECTED)
                        dayText.setTextColor(colorSelectedText);
                    else
                        dayText.setTextColor(colorWhite);
                    break;

                // Days between start and end get no badge and both bars in range colour. INRANGE
                // keeps colorText and its partner uses colorSelectedText.
                case 4:
                case 5:
                    dayText.setBackground(null);
                    leftBar.setBackgroundColor(colorRange);
                    rightBar.setBackgroundColor(colorRange);
                    if (dayModel.state == DayState.INRANGE)
                        dayText.setTextColor(colorText);
                    else
                        dayText.setTextColor(colorSelectedText);
                    break;

                // Plain day: no badge and white bars. UNSELECTED uses colorText and the other
                // state uses colorSelectedText.
                case 0:
                case 1:
                    dayText.setBackground(null);
                    leftBar.setBackgroundColor(colorWhite);
                    rightBar.setBackgroundColor(colorWhite);
                    if (dayModel.state == DayState.UNSELECTED) {
                        dayText.setTextColor(colorText);
                    } else {
                        dayText.setTextColor(colorSelectedText);
                    }
                    break;
                // This is the last case, so no break is needed. An ordinal above 12 matches no
                // case and leaves the views styled as the previous bind left them.
                case 12:
                    dayText.setBackground(null);
                    leftBar.setBackgroundColor(colorWhite);
                    rightBar.setBackgroundColor(colorWhite);
                    dayText.setTextColor(colorAccent);
            }
        }
    }
}
