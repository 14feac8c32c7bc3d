/*
 * Lets the user pick the app language from a list read out of the asset supported_lang.json. The
 * current language is preselected. Tapping a row saves its name and relabels the screen's texts in
 * that language at once. Proceed records an analytics event, saves the key under "selected_lang"
 * and applies the locale. It then opens login when no session is active, opens home when the
 * screen was started with the "HOME" extra, or else returns a result to the caller. Back and close
 * reopen home only in the "HOME" case.
 */
package com.dorvavo.app.appUseCases.selectLanguage.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.login.activities.ActivityLogin;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.AppRouter;
import com.dorvavo.app.helperPackages.utils.UserSessionHelper;
import com.dorvavo.app.helperPackages.utils.StringUtils2;

import app.categories.CategoryAdapter;
import app.data.response.OptionListResponse;
import app.data.response.TitledOption;
import language.LanguageProvider;
import prefs.PreferenceStore;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ActivitySelectLanguage extends BaseActivity {

    /**
     * Sent back as the result code when a signed-in user reached this screen from somewhere other
     * than home.
     */
    private static final int REQUEST_ACTIVITY_HOME_FINISH = 10001;

    private TextView iHeadingText;
    private TextView iButtonTitle;
    private TextView iChangeSettings;
    private TitledOption selectedLanguage;
    private RelativeLayout iProceedButton;
    private OptionListResponse responseSupportedLanguage;


    /**
     * Set in onCreate when the intent carries a "HOME" extra; it decides whether leaving the
     * screen reopens home.
     */
    private boolean isDirectlyFromHome = false;

    private CardView ibackButtonContainer;
    /**
     * Returns the index of the current language key in the options, e.g. options en, hi with
     * current hi give 1; an invalid current language or no match gives 0.
     */
    private int getSelectedLanguage() {
        String currentLanguage = LanguageProvider.getLanguage();
        int selectedPosition = 0;

        if (!StringUtils2.isValidText(currentLanguage))
            return selectedPosition;
        for (int i = 0; i < responseSupportedLanguage.getOptions().size(); i++) {
            if (currentLanguage.equals(responseSupportedLanguage.getOptions().get(i).getKey())) {
                selectedPosition = i;
                break;
            }
        }
        return selectedPosition;
    }

    private void initViews() {
        // The back button shows only for a signed-in user who did not come from home; otherwise it
        // is invisible but still takes its space.
        if(UserSessionHelper.isSessionActive() && !isDirectlyFromHome) {
            ibackButtonContainer.setVisibility(View.VISIBLE);
        } else {
            ibackButtonContainer.setVisibility(View.INVISIBLE);
        }
        int position = getSelectedLanguage();
        RecyclerView recyclerViewCategories = findViewById(R.id.language_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ActivitySelectLanguage instance = this;
        CategoryAdapter categoryAdapter = new CategoryAdapter();
        // A row tap passes its position to reloadActivity, which updates the selection and
        // relabels the screen.
        categoryAdapter.listener = instance::reloadActivity;
        categoryAdapter.selectedPosition = position;
        categoryAdapter.categories = this.responseSupportedLanguage;
        recyclerViewCategories.setAdapter(categoryAdapter);
        recyclerViewCategories.setLayoutManager(linearLayoutManager);
    }

    private void handleBackClick(View v) {
        // From home, home is opened before this screen finishes.
        if(isDirectlyFromHome) {
            AppRouter.openHome(this, null);
        }
        finish();
    }

    private void handleProceedClick(View v) {
        HashMap<String, Object> eventsAttributes = new HashMap<>();
        // selectedLanguage must be set, which onCreate does whenever the options list is
        // non-empty.
        eventsAttributes.put("language", this.selectedLanguage.getKey());

        this.recordEventWithParams("language_selection", eventsAttributes);
        PreferenceStore.getInstance().putString("selected_lang", this.selectedLanguage.getKey());
        LanguageProvider.setLocale(this, this.selectedLanguage.getKey());
        if (!UserSessionHelper.isSessionActive()) {
            Intent newIntent = new Intent(this, ActivityLogin.class);
            // CLEAR_TASK together with NEW_TASK drops the existing back stack, so Back from login
            // does not return to this screen.
            int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            newIntent.setFlags(flags);
            startActivity(newIntent);
        } else if (isDirectlyFromHome) {
            AppRouter.openHome(this, null);
        } else {
            setResult(REQUEST_ACTIVITY_HOME_FINISH, null);
        }
        finish();
    }

    private void reloadActivity(int position) {
        // position must be a valid index into the options.
        this.selectedLanguage = this.responseSupportedLanguage.getOptions().get(position);
        if(this.selectedLanguage != null) {
            String languageName = this.selectedLanguage.getTitle();
            // A missing or invalid title is saved as "English".
            if(!StringUtils2.isValidText(languageName))
                languageName = "English";
            PreferenceStore.getInstance().putString("selected_lang_name", languageName);
            this.setInitialText(this.selectedLanguage.getKey());
        }
    }

    private void setInitialText(String languageCode) {
        // The strings are read from the context for the chosen locale, so the labels change
        // without restarting the activity.
        Context mLocalContext = LanguageProvider.setLocale(this, languageCode);
        Resources res = mLocalContext.getResources();
        if(this.iHeadingText != null && this.iButtonTitle != null) {
            this.iHeadingText.setText(res.getString(R.string.select_language));
            this.iButtonTitle.setText(res.getString(R.string.btn_proceed));
            this.iChangeSettings.setText(res.getString(R.string.change_in_settings));
        }
    }

    public static void onProceedClick(ActivitySelectLanguage instance, View view) {
        instance.handleProceedClick(view);
    }

    public static void onBackClick(ActivitySelectLanguage instance, View view) {
        instance.handleBackClick(view);
    }

    public String loadSupportedLanguageJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("supported_lang.json");
            // The buffer is sized from available() and filled by a single read; on an IOException
            // the error is logged and null is returned.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        }catch (IOException e) {
            HelperUtils.logException(e);
            return null;
        }

        return json;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, a launch from home reopens home before finishing.
        super.onBackPressed();
        if(isDirectlyFromHome) {
            AppRouter.openHome(this, null);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreenView("language_selection_screen");
        setContentView(R.layout.activity_select_language);
        // Only the presence of the "HOME" key counts, not its value.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && bundle.containsKey("HOME")) {
            isDirectlyFromHome = true;
        }

        // Views are looked up before the JSON is parsed because setInitialText and initViews below
        // use them.
        this.iHeadingText = findViewById(R.id.heading_text);
        this.iButtonTitle = findViewById(R.id.b_settings_info);
        this.iChangeSettings = findViewById(R.id.t_change_setting);
        this.ibackButtonContainer = findViewById(R.id.back_button_container);
        LinearLayout backButton = findViewById(R.id.close_container);
        backButton.setOnClickListener(view -> onBackClick(this, view));
        this.iProceedButton = findViewById(R.id.b_btn_proceed);
        this.iProceedButton.setOnClickListener(view -> onProceedClick(this, view));

        try {
            JSONObject obj = new JSONObject(this.loadSupportedLanguageJSONFromAsset());

            this.responseSupportedLanguage = new OptionListResponse(obj);
            // The option whose key matches the current language is preselected, falling back to
            // the first option.
            if (this.responseSupportedLanguage.getOptions().size() != 0) {
                for (TitledOption t: this.responseSupportedLanguage.getOptions()) {
                    if (t.getKey().equals(LanguageProvider.getLanguage())) {
                        this.selectedLanguage = t;
                        break;
                    }
                }
                if (this.selectedLanguage == null)
                    this.selectedLanguage = this.responseSupportedLanguage.getOptions().get(0);
            }
            this.setInitialText(this.selectedLanguage.getKey());
            this.initViews();
        }
        catch (JSONException err) {
            // A parse error is only logged, leaving the list and labels unset.
            HelperUtils.logException(err);
        }
    }
}
