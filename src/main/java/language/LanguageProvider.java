package language;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import prefs.PreferenceStore;

/**
 * The app language the merchant chose ("selected_lang"), and contexts whose resources use it.
 */
public final class LanguageProvider {

    /** The chosen language code, else the device's. */
    public static String getLanguage() {
        return PreferenceStore.getString("selected_lang", Locale.getDefault().getLanguage());
    }

    /** Makes language the default and returns a context whose strings are in it. */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
