// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;

import java.util.List;

/** The native checkout's list of saved cards, reporting to host; each row is a CardHolder. */
public class SavedCardsAdapter {
    public List<SavedCardsResponse.SavedCards> cards;
    public Object host;

    /** A saved card's row in adapter. */
    public static class CardHolder extends RecyclerView.ViewHolder {
        public SavedCardsAdapter adapter;

        public CardHolder(View itemView) {
            super(itemView);
        }
    }
}
