/*
 * Wraps one of two WebSupportHandler actions in a Runnable: kind 0 runs openPspDialog, and any
 * other kind runs hideLoaderOnSuccess, both on the stored handler.
 */
package com.dorvavo.app2.websupport;

public final class DownloadShareFileTask implements Runnable {

    public final int kind;

    public final WebSupportHandler handler;

    public DownloadShareFileTask(WebSupportHandler webSupportHandler, int i) {
        this.kind = i;
        this.handler = webSupportHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        WebSupportHandler webSupportHandler = this.handler;
        // Kind is not range-checked, so values such as 2 or -1 land in the default branch.
        switch (i) {
            case 0:
                WebSupportHandler.openPspDialog(webSupportHandler);
                return;
            default:
                WebSupportHandler.hideLoaderOnSuccess(webSupportHandler);
                return;
        }
    }
}
