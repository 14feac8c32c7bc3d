/*
 * Handles settlement list item clicks by reading the pending settlements fragment's DEFAULT_VALUE
 * into a local current page value.
 */
package app.ui.settlements;

import app.home.adapters.SettlementAdapter;
import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentPendingSettlements;

public final class PendingSettlementsListener
    implements SettlementAdapter.ItemClickListener
{
    @Override
    public final void onItemClick() {
        int currentPage = FragmentPendingSettlements.DEFAULT_VALUE;
    }
}
