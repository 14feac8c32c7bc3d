/*
 * Shows a list of order status steps, one row per step, each with an icon, a title, a date, and
 * connector views above and below. The rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder. The step that is not completed, while every step before it is, gets a medium
 * font on its title and date. Every other row gets back the typefaces its holder read from the
 * layout. The connectors are hidden on the first and last rows, so the line of steps starts and
 * ends at the outer icons.
 */
package app.qrstatus;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.foundation.gestures.b;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;

import com.dorvavo.app.appUseCases.orderQRV2.models.response.OrderStatusStep;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.ListUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.widgets.R;

import java.util.List;

public final class QrOrderStatusAdapter extends RecyclerView.Adapter {

    public final List<OrderStatusStep> items;
    /**
     * Set to true each time the highlighted row is bound; nothing in this class sets it back to
     * false.
     */
    public boolean typefaceApplied;

    public QrOrderStatusAdapter(List<OrderStatusStep> modelQrOrderStatusDetailsList) {
        items = modelQrOrderStatusDetailsList;
    }


    @Override
    public int getItemCount() {
        // The size is read only when ListUtils.isNotEmpty passes; otherwise the adapter reports
        // zero rows.
        return ListUtils.isNotEmpty(items) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QrOrderStatusViewHolder qrOrderStatusViewHolder = (QrOrderStatusViewHolder) holder;
        OrderStatusStep model = items.get(position);
        // Applied to the first incomplete step. Other steps get the layout's typeface back, so
        // recycled holders do not keep it.
        if (isFirstIncomplete(position)) {
            typefaceApplied = true;
            Typeface typeface = ResourcesCompat.getFont(qrOrderStatusViewHolder.itemView.getContext(),
                    R.font.poppins_medium
            );
            qrOrderStatusViewHolder.titleView.setTypeface(typeface);
            qrOrderStatusViewHolder.timeView.setTypeface(typeface);
        } else {
            qrOrderStatusViewHolder.titleView.setTypeface(qrOrderStatusViewHolder.titleTypeface);
            qrOrderStatusViewHolder.timeView.setTypeface(qrOrderStatusViewHolder.timeTypeface);
        }
        // INVISIBLE keeps each connector's space, so icons stay lined up. With three steps, row 0
        // shows only its bottom connector, row 2 only its top one, and row 1 both. A single step
        // shows neither.
        qrOrderStatusViewHolder.topConnector.setVisibility(position == 0
                ? View.INVISIBLE : View.VISIBLE
        );
        qrOrderStatusViewHolder.bottomConnector.setVisibility(position == items.size() - 1
                ? View.INVISIBLE : View.VISIBLE
        );

        // The icon and title are only set when valid. Otherwise they are cleared, so a recycled
        // holder does not keep the values from its earlier item.
        if (StringUtils2.isValidText(model.getStatusIcon())) {
            HelperUtils.loadImageUrl(qrOrderStatusViewHolder.itemView.getContext(),
                    qrOrderStatusViewHolder.statusIcon,
                    model.getStatusIcon()
            );
        } else {
            qrOrderStatusViewHolder.statusIcon.setImageDrawable(null);
        }

        if (StringUtils2.isValidText(model.getTitle())) {
            qrOrderStatusViewHolder.titleView.setText(model.getTitle());
        } else {
            qrOrderStatusViewHolder.titleView.setText("");
        }
        // The timestamp is scaled by 1000 to milliseconds in long arithmetic. In the pattern, the
        // doubled quote gives a literal apostrophe before the two-digit year.
        String displayDate = HelperUtils.formatPreviousDay(model.getEpochTimestamp() * 1000L, "dd MMM ''yy");
        qrOrderStatusViewHolder.timeView.setText(displayDate);
    }

    /**
     * Returns false as soon as any earlier step is incomplete, so at most one position can return
     * true. For completion flags true, true, false, false, only position 2 qualifies. Each call
     * scans every position before the given one.
     */
    private boolean isFirstIncomplete(int position) {
        for (int i = 0; i < position; i++) {
            if (!items.get(i).isCompleted()) {
                return false;
            }
        }
        return !items.get(position).isCompleted();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View qrOrderStatusView = b.a(parent,
                R.layout.item_qr_order_status,
                parent,
                false
        );
        return new QrOrderStatusViewHolder(qrOrderStatusView);
    }

    /**
     * Looks up the child views once per inflated row. It also keeps the typefaces the layout gave
     * the title and time views, so non-highlighted rows can be restored after recycling.
     */
    public final class QrOrderStatusViewHolder extends RecyclerView.ViewHolder {
        public final View topConnector;
        public final ImageView statusIcon;
        public final View bottomConnector;
        public final TextView titleView, timeView;
        private final Typeface titleTypeface, timeTypeface;

        /**
         * Instantiates a new View holder.
         *
         * @param qrOrderStatusView the item view
         */
        public QrOrderStatusViewHolder(View qrOrderStatusView) {
            super(qrOrderStatusView);
            topConnector = qrOrderStatusView.findViewById(R.id.top_connector);
            statusIcon = qrOrderStatusView.findViewById(R.id.icon);
            bottomConnector = qrOrderStatusView.findViewById(R.id.bottom_connector);
            titleView = qrOrderStatusView.findViewById(R.id.title);
            timeView = qrOrderStatusView.findViewById(R.id.time);
            // These are read before any bind changes the views, so they hold the layout's own
            // typefaces.
            titleTypeface = titleView.getTypeface();
            timeTypeface = timeView.getTypeface();

        }
    }
}
