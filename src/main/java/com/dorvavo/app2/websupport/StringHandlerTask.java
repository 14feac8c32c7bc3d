/*
 * Binds a String and a WebSupportHandler for a later call: kind 0 runs getProfileDetails(handler,
 * text), and any other kind runs deregisterProfile(handler, text).
 */
package com.dorvavo.app2.websupport;

public final class StringHandlerTask implements Runnable {

    public final int kind;

    public final String text;

    public final WebSupportHandler handler;

    /**
     * The String comes first and the handler second here, but run passes them to WebSupportHandler
     * in the reverse order.
     */
    public StringHandlerTask(String str, WebSupportHandler webSupportHandler, int i) {
        this.kind = i;
        this.text = str;
        this.handler = webSupportHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        WebSupportHandler webSupportHandler = this.handler;
        String str = this.text;
        switch (i) {
            case 0:
                WebSupportHandler.getProfileDetails(webSupportHandler, str);
                return;
            default:
                WebSupportHandler.deregisterProfile(webSupportHandler, str);
                return;
        }
    }
}
