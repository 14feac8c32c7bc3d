/*
 * Converts dp to pixels from the app's display density, parses colours with a grey fallback, and
 * hides a TextView when its text is invalid. It also sets a view's visibility from a BooleanCheck
 * and builds a gradient background from colour strings. createGradientDrawable skips colours that
 * fail to parse and returns null when none remain. It converts a positive corner radius from dp
 * through dpToPx.
 */
package com.dorvavo.app.helperPackages.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;

import java.util.ArrayList;

public final class ViewUtils {
    public static float dpToPx(float dp) {
        // The scale is densityDpi / 160, so at 480 dpi, 10 dp gives 10 * 480 / 160 = 30 px. The
        // float result is not rounded.
        return (dp * (float) DorvaVoApplication.instance.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    public static int parseColorOrDefault(String color) {
        try {
            // Any parse failure, including null or an unknown colour name, is logged and gives
            // Color.GRAY.
            return Color.parseColor(color);
        } catch (Exception e) {
            HelperUtils.logException(e);
            return Color.GRAY;
        }
    }

    public static void setTextOrHide(TextView textView, String text) {
        if (!StringUtils2.isValidText(text)) {
            // INVISIBLE keeps the view's space. The other branch sets the text but not the
            // visibility, so a view hidden by an earlier call stays hidden.
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setText(text);
        }
    }

    public static void applyVisibility(View view, BooleanCheck checker, boolean useGone) {
        // onVisible is called only after the view is made visible, and the hidden branches call
        // nothing on the checker.
        if (checker.check()) {
            view.setVisibility(View.VISIBLE);
            checker.onVisible();
        } else {
            if (useGone) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static GradientDrawable createGradientDrawable(String[] colorStrArray, float cornerRadius, int gradOrientation) {
        if (colorStrArray == null || colorStrArray.length == 0) {
            return null;
        }

        ArrayList<Integer> colors = new ArrayList<>();
        for (String colorStr : colorStrArray) {
            try {
                // Invalid entries are logged and skipped, e.g. {"#FF0000", "bad", "#0000FF"} gives
                // a two-colour gradient.
                colors.add(Color.parseColor(colorStr));
            } catch (Exception e) {
                HelperUtils.logException(e);
            }
        }

        int[] colorArr = new int[colors.size()];

        for (int i = 0; i < colors.size(); i++) {
            colorArr[i] = colors.get(i);
        }

        GradientDrawable gradientDrawable;
        if (colorArr.length == 0) {
            return null;
        } else {
            // 1 means top to bottom, 2 means top-left to bottom-right, and any other value means
            // left to right.
            switch (gradOrientation) {
                case 1:
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorArr);
                    break;
                case 2:
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colorArr);
                    break;
                default:
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorArr);
            }
        }
        // A zero or negative radius leaves the corners square.
        if (cornerRadius <= 0) {
            return gradientDrawable;
        }
        gradientDrawable.setCornerRadius(ViewUtils.dpToPx(cornerRadius));
        return gradientDrawable;
    }
}
