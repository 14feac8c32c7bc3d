package contracts;

import app.home.listeners.TxnItemClickListener;

/** The screen that holds a transaction list: it opens clicked rows and loads further pages. */
public interface TransactionListCallback extends TxnItemClickListener {
    void requestPage(int type);
}
