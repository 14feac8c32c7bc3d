/*
 * Runs one of three WebSupportHandler actions on the stored handler: kind 0 runs showGpsPrompt,
 * kind 1 runs subscribePermissions, and any other kind runs hyperSdkPaymentProcess.
 */
package com.dorvavo.app2.websupport;

public final class SubscribePermissionsTask implements Runnable {

    public final int kind;

    public final WebSupportHandler handler;

    /**
     * Each instance is bound to one handler and one kind, so a different action needs a new task.
     */
    public SubscribePermissionsTask(WebSupportHandler webSupportHandler, int i) {
        this.kind = i;
        this.handler = webSupportHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        WebSupportHandler webSupportHandler = this.handler;
        switch (i) {
            case 0:
                WebSupportHandler.showGpsPrompt(webSupportHandler);
                return;
            case 1:
                WebSupportHandler.subscribePermissions(webSupportHandler);
                return;
            default:
                WebSupportHandler.hyperSdkPaymentProcess(webSupportHandler);
                return;
        }
    }
}
