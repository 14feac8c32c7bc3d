/*
 * Runs one WebSupportHandler step on the stored handler: kind 0 calls onInitTpapSdkExistingUser,
 * and any other kind calls initOtpReader.
 */
package com.dorvavo.app2.websupport;

public final class HandlerTask implements Runnable {

    public final int kind;

    public final WebSupportHandler handler;

    public HandlerTask(WebSupportHandler webSupportHandler, int i) {
        this.kind = i;
        this.handler = webSupportHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        WebSupportHandler webSupportHandler = this.handler;
        // Kind is set once in the constructor, so each instance takes the same branch on every
        // run.
        switch (i) {
            case 0:
                WebSupportHandler.onInitTpapSdkExistingUser(webSupportHandler);
                return;
            default:
                WebSupportHandler.initOtpReader(webSupportHandler);
                return;
        }
    }
}
