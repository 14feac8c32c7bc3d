package androidx.compose.ui.contentcapture;

import api.response.ApiError2;
import app.agent.AgentPresenter;

/**
 * The app's merged task on a presenter (b) with an error (c), chosen by kind: 4 ends the agents
 * screen's loader and shows why its request failed.
 */
public final class j_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final int kind;

    public j_2(Object b, Object c, int kind) {
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        AgentPresenter presenter = (AgentPresenter) b;
        presenter.view.hideLoader();
        presenter.view.showMessage(String.valueOf(((ApiError2) c).getMessage()), true, true);
    }
}
