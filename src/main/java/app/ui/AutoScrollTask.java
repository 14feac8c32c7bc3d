/*
 * Runs on the Timer's background thread and only posts the adapter's scroll step to its handler,
 * so the step itself runs on the handler's thread.
 */
package app.ui;

import java.util.TimerTask;

public final class AutoScrollTask extends TimerTask {

    public final BannerPagerAdapter host;


    public AutoScrollTask(final BannerPagerAdapter host) {
        this.host = host;
    }


    @Override
    public final void run() {
        BannerPagerAdapter adapter = this.host;
        adapter.handler.post(adapter.scrollRunnable);
    }
}
