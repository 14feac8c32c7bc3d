/*
 * Activity shell that only declares two public string constants.
 */
package com.dorvavo.app2.appUseCases.devconsole;

public class DevConsoleActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final String DEV_URL = "";
    public static final String DEV_TOKEN = "";
}
