// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package savedcards;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The checkout's saved-cards section, added to its container: b the list view, c the cards it
 * shows (one row each, by instrument id), e the list's adapter.
 */
public class SavedCardsView {
    public final RecyclerView b;
    public final List<SavedCardsResponse.SavedCards> c;
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> e;

    public SavedCardsView(ViewGroup container, List<SavedCardsResponse.SavedCards> cards, Object checkout, Object theme) {
        c = new ArrayList<>(cards);
        b = new RecyclerView(container.getContext());
        b.setLayoutManager(new LinearLayoutManager(container.getContext()));
        e = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(c.get(position).getInstrumentID());
            }

            @Override
            public int getItemCount() {
                return c.size();
            }
        };
        b.setAdapter(e);
        container.addView(b);
    }
}
