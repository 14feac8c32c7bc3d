// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.webcheckout;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/** Colours of the web checkout. */
public class CFWebCheckoutTheme {
    private final String navigationBarBackgroundColor;

    CFWebCheckoutTheme(String navigationBarBackgroundColor) { this.navigationBarBackgroundColor = navigationBarBackgroundColor; }

    public String getNavigationBarBackgroundColor() { return navigationBarBackgroundColor; }

    public static class CFWebCheckoutThemeBuilder {
        private String navigationBarBackgroundColor = "#6A3FD3";

        public CFWebCheckoutThemeBuilder setNavigationBarBackgroundColor(String color) {
            navigationBarBackgroundColor = color;
            return this;
        }

        public CFWebCheckoutTheme build() throws CFInvalidArgumentException {
            try {
                android.graphics.Color.parseColor(navigationBarBackgroundColor);
            } catch (IllegalArgumentException e) {
                throw new CFInvalidArgumentException("invalid colour " + navigationBarBackgroundColor);
            }
            return new CFWebCheckoutTheme(navigationBarBackgroundColor);
        }
    }
}
