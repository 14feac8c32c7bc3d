// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package savedcards;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;

import java.util.List;

/** The saved cards with a CVV field, reporting a card paid for to listener; each row is a SavedCardViewHolder. */
public class SavedCardsAdapter {
    public List<SavedCardsResponse.SavedCards> cards;
    public SavedCardListener listener;

    /** A saved card's row in owner, with the CVV typed for it. */
    public static class SavedCardViewHolder extends RecyclerView.ViewHolder {
        public SavedCardsAdapter owner;
        public EditText cvvInput;

        public SavedCardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
