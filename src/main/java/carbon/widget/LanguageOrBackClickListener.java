package carbon.widget;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorvavo.app.appUseCases.selectLanguage.activities.ActivitySelectLanguage;

/**
 * Click listener shared by several screens; kind selects the target: 6 opens the language choice
 * from the alert settings, 9 leaves the pending settlements screen.
 */
public final class LanguageOrBackClickListener implements View.OnClickListener {
    public final Fragment target;
    public final int kind;

    public LanguageOrBackClickListener(Fragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 6) {
            // "HOME" marks a change made from inside the app, not the first choice at sign-in.
            target.startActivity(new Intent(target.requireContext(), ActivitySelectLanguage.class).putExtra("HOME", true));
        } else if (target.getActivity() != null) {
            target.getActivity().onBackPressed();
        }
    }
}
