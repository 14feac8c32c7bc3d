package com.ixlatro.androidSDK.viewCrawler.surveyForms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlatro.androidSDK.networking.models.survey.Datum;
import com.ixlatro.androidSDK.viewCrawler.RatingBar;

/**
 * The survey form's steps, run by the merged click listeners and tasks: the close buttons, the
 * option and rating answers, the submit button, and the tasks that close the form or show the
 * outcome.
 */
public final class SurveyFormDialog {

    private SurveyFormDialog() {
    }

    /** A close button: the form goes without an answer. */
    public static void onCloseClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /** A tap beside the form's text field hides the keyboard. */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The submit button: an answered form closes; without an answer it stays. */
    public static void onSubmitClick(Datum survey, Dialog dialog, View view) {
        if (survey.answer != null) {
            dialog.dismiss();
        }
    }

    /** An option of the form: its text is the answer, and it shows as chosen. */
    public static void onOptionClick(TextView option, Dialog dialog, Datum survey, View view) {
        survey.answer = option.getText().toString();
        option.setSelected(true);
    }

    /** A rating given by the user is the answer. */
    public static void onRatingChanged(Dialog dialog, Datum survey, RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            survey.answer = String.valueOf(rating);
        }
    }

    /** Posted once the survey is answered: the form closes if it still shows. */
    public static void closeIfShowing(Dialog dialog, Datum survey) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Shows the outcome the survey server sent: its title on the form and its message. */
    public static void showOutcome(Dialog dialog, String title, String message) {
        dialog.setTitle(title);
        Toast.makeText(dialog.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
