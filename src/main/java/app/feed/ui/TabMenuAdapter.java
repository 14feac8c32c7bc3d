package app.feed.ui;

public final class TabMenuAdapter {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
