// Stand-in for the Lokalise SDK (not served): strings come from the app's own resources; the
// locale switch sets the process's default locale.
package com.lokalise.sdk;

import java.util.Locale;

public final class Lokalise {
    private Lokalise() { }

    public static void setLocale(String language, String country, String variant) {
        Locale.setDefault(new Locale(language == null ? "" : language, country == null ? "" : country, variant == null ? "" : variant));
    }
}
