/*
 * Runs one of two WebSupportHandler calls that take the stored handler and String:
 * getRecentTransactionTimestamp for kind 0 and copyClipboard for kind 1.
 */
package com.dorvavo.app2.websupport;

public final class WebSupportTask implements Runnable {

    public final int kind;

    public final String url;

    public final WebSupportHandler handler;

    /**
     * Parameter order picks the kind: (handler, str) gives kind 1 and copyClipboard, while (str,
     * handler) gives kind 0 and getRecentTransactionTimestamp.
     */
    public WebSupportTask(WebSupportHandler webSupportHandler, String str) {
        this.kind = 1;
        this.handler = webSupportHandler;
        this.url = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.url;
        WebSupportHandler webSupportHandler = this.handler;
        switch (i) {
            case 0:
                WebSupportHandler.getRecentTransactionTimestamp(webSupportHandler, str);
                return;
            default:
                WebSupportHandler.copyClipboard(webSupportHandler, str);
                return;
        }
    }

    public WebSupportTask(String str, WebSupportHandler webSupportHandler) {
        this.kind = 0;
        this.url = str;
        this.handler = webSupportHandler;
    }
}
