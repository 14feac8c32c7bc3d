package s;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.appUseCases.components.ActivityFaqApi;

/**
 * The app's merged task on a view, chosen by kind: 1 redraws the FAQ screen's list once the support
 * details have come with the app config.
 */
public final class e_2 implements Runnable {
    public final Object view;
    public final int kind;

    public e_2(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecyclerView.Adapter<?> adapter = ((ActivityFaqApi) view).faqList.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
