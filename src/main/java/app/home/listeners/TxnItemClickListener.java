package app.home.listeners;

import com.dorvavo.app.appUseCases.home.models.SettlementModel;

/**
 * Opens the settlement behind a tapped row of a transaction list.
 */
public interface TxnItemClickListener {
    void onSettlementItemClicked(SettlementModel settlementModel);
}
