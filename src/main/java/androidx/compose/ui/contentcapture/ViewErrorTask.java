package androidx.compose.ui.contentcapture;

import api.response.ApiError;
import app.paymentstatus.ViewPresenter;

/**
 * The app's merged task on a presenter (b) with an error (c), chosen by kind: 4 hands the paywall
 * payment-status check's error to its screen, which receives API errors (ApiLoaderView).
 */
public final class ViewErrorTask implements Runnable {
    public final Object b;
    public final Object c;
    public final int kind;

    public ViewErrorTask(Object b, Object c, int kind) {
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        ViewPresenter presenter = (ViewPresenter) b;
        presenter.getView().onError((ApiError) c, null);
    }
}
