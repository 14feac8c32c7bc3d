package carbon.widget;

import android.view.View;

import app.feed.ui.TxnListAdapter;
import app.ui.GridTilesView;

import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactSearchHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Click listener shared by several screens; kind selects the target: 1 a tile of a GridTilesView,
 * 3 the transaction list footer, any other the contact search header's back button.
 */
public final class n_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public n_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                GridTilesView.TileViewHolder holder = (GridTilesView.TileViewHolder) target;
                GridTilesView owner = holder.owner;
                int position = holder.getAdapterPosition();
                if (position < 0 || position >= owner.displayItems.size()) return;
                Object item = owner.displayItems.get(position);
                if (item != null) {
                    owner.onItemSelected(item);
                    return;
                }
                // The null tile is more/less: more shows every tile, less folds back to a page.
                List all = owner.items;
                boolean expand = owner.displayItems.size() - 1 != all.size();
                owner.displayItems = new ArrayList<>(expand ? all : all.subList(0, owner.pageSize - 1));
                owner.displayItems.add(null);
                owner.adapter.notifyDataSetChanged();
                owner.updateHeight();
                return;
            }
            case 3: {
                // The footer asks the list's owner to fetch again.
                TxnListAdapter.TxnListener listener = ((TxnListAdapter.TxnViewHolder) target).listenerRef.get();
                if (listener != null) listener.onReset();
                return;
            }
            default: {
                FragmentContactSearchHeader header = (FragmentContactSearchHeader) target;
                // Without a host that listens, the tap does nothing.
                if (header.listener != null) header.listener.onBackPressed();
            }
        }
    }
}
