/*
 * Holds the one text view of a header row, which TxnListAdapter fills from a String item.
 */
package app.home.adapters;

import android.view.View;
import android.widget.TextView;

public final class HeaderViewHolder extends BaseViewHolder<String>
{

    public final TextView headerText;

    public HeaderViewHolder(View itemView)
    {
        super(itemView);
        headerText = itemView.findViewById(0x7f0a047a);
    }
}
