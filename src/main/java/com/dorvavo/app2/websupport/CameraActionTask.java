/*
 * Defers a call on a WebSupportHandler to a Runnable: kind 0 runs getBindedMobileNumber and any
 * other kind runs subscribePermissionsRetry, each with the stored handler.
 */
package com.dorvavo.app2.websupport;

public final class CameraActionTask implements Runnable {

    public final int kind;

    public final WebSupportHandler handler;

    /**
     * The kind argument comes last, after the handler, and stays fixed for the task's life.
     */
    public CameraActionTask(WebSupportHandler webSupportHandler, int i) {
        this.kind = i;
        this.handler = webSupportHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        WebSupportHandler webSupportHandler = this.handler;
        switch (i) {
            case 0:
                WebSupportHandler.getBindedMobileNumber(webSupportHandler);
                return;
            default:
                WebSupportHandler.subscribePermissionsRetry(webSupportHandler);
                return;
        }
    }
}
