/*
 * Calls one static WebSupportHandler method on the stored handler when run: kind 0 selects
 * accessAppLock, and any other kind selects showLoaderAction2.
 */
package com.dorvavo.app2.websupport;

public final class ShutdownHandlerTask implements Runnable {

    public final int kind;

    public final WebSupportHandler handler;

    public ShutdownHandlerTask(WebSupportHandler webSupportHandler, int i) {
        this.kind = i;
        this.handler = webSupportHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        WebSupportHandler webSupportHandler = this.handler;
        // Kind is unchecked, so values such as 1, 5 or -1 all run showLoaderAction2.
        switch (i) {
            case 0:
                WebSupportHandler.accessAppLock(webSupportHandler);
                return;
            default:
                WebSupportHandler.showLoaderAction2(webSupportHandler);
                return;
        }
    }
}
