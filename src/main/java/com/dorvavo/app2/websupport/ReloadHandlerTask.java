/*
 * Runs a single handler action as a Runnable: kind 0 calls reloadPage on the stored
 * WebSupportHandler, and any other kind calls onActivityResultDone.
 */
package com.dorvavo.app2.websupport;

public final class ReloadHandlerTask implements Runnable {

    public final int kind;

    public final WebSupportHandler handler;

    /**
     * The handler is passed first and kind second, the same order as the other handler-and-kind
     * tasks in this package.
     */
    public ReloadHandlerTask(WebSupportHandler webSupportHandler, int i) {
        this.kind = i;
        this.handler = webSupportHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        WebSupportHandler webSupportHandler = this.handler;
        switch (i) {
            case 0:
                WebSupportHandler.reloadPage(webSupportHandler);
                return;
            default:
                WebSupportHandler.onActivityResultDone(webSupportHandler);
                return;
        }
    }
}
