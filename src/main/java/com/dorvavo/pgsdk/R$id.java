/*
 * Holds integer resource identifiers for four views, including the web view and the progress bar.
 */
package com.dorvavo.pgsdk;

public final class R$id {
    public static final int logo = 2131363271;
    public static final int main = 2131363288;
    public static final int progressBar = 2131363789;
    public static final int webView = 2131364603;

    private R$id() {
    }
}
