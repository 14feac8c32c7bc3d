/*
 * Shows one selectable row per SIM. Each row is described by a map with a carrier_name entry, and
 * one radio choice is tracked in selectedPosition. onCreateViewHolder inflates a row and remembers
 * the parent, which onBindViewHolder needs in order to load a carrier logo. A recognised carrier
 * shows its logo; any other shows its name and slot number. A click stores the position, rebinds
 * every row so only one radio stays checked, and notifies the listener, unless disabled is set.
 */
package app.sim.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app2.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import app.ui.handlers.SwitchClickListener;

public final class SimSelectionAdapter extends RecyclerView.Adapter<SimSelectionAdapter.SimViewHolder> {

    /**
     * Each holder reads this once, when it is built, so it must be assigned before rows are
     * created; a later change does not reach existing holders.
     */
    public SimSelectionListener listener;
    /**
     * When true, clicks are ignored and binding disables each radio without touching its checked
     * state.
     */
    public boolean disabled;
    /**
     * Defaults to 0, so the first row is checked until a click changes it; -1 leaves every row
     * unchecked.
     */
    public int selectedPosition;
    /**
     * Null until the first onCreateViewHolder call, and while it is null no logos are loaded.
     */
    public ViewGroup parent;
    public ArrayList<HashMap<String, String>> items;
    /**
     * Width written into each row's layout params when its holder is built, so it must be set
     * before rows are created.
     */
    public int itemWidth;

    /**
     * Reads the drawable through the parent's resources, so it only works after onCreateViewHolder
     * has stored parent.
     */
    public final Drawable loadDrawable(int id) {
        return parent.getContext().getResources().getDrawable(id);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(SimViewHolder holder, final int position) {
        ArrayList<HashMap<String, String>> itemsList = items;
        // Every item needs a carrier_name entry, because the lowercase checks below call methods
        // on it.
        String carrierName = itemsList.get(position).get("carrier_name");
        Drawable drawable = null;
        if (parent != null) {
            // Matching is a case-insensitive substring test in this order, and the first hit wins.
            // For example, "Airtel 4G" gets the Airtel logo.
            if (carrierName.toLowerCase().contains("airtel")) {
                drawable = loadDrawable(R.drawable.ic_sb_airtel);
            } else if (carrierName.toLowerCase().contains("bsnl")) {
                drawable = loadDrawable(R.drawable.ic_sb_bsnl);
            } else if (carrierName.toLowerCase().contains("idea")) {
                drawable = loadDrawable(R.drawable.ic_sb_idea);
            } else if (carrierName.toLowerCase().contains("jio")) {
                drawable = loadDrawable(R.drawable.ic_sb_jio);
            } else if (carrierName.toLowerCase().contains("mtnl")) {
                drawable = loadDrawable(R.drawable.ic_sb_mtnl);
            } else if (carrierName.toLowerCase().contains("vodafone")) {
                drawable = loadDrawable(R.drawable.ic_sb_vodafone);
            }
        }
        if (disabled) {
            holder.radioButton.setEnabled(false);
        } else {
            // With selectedPosition 2, only the row at position 2 is checked, and every other
            // bound row is set to unchecked.
            holder.radioButton.setChecked(selectedPosition == position);
            holder.radioButton.setEnabled(true);
        }
        if (drawable != null) {
            // The logo replaces the name and slot block.
            holder.container.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageDrawable(drawable);
            // Returning early leaves the name and slot text unset for logo rows.
            return;
        }
        // No carrier logo: show the carrier name and slot number instead
        holder.container.setVisibility(View.VISIBLE);
        holder.icon.setVisibility(View.GONE);
        ArrayList<HashMap<String, String>> itemsList2 = items;
        holder.carrierName.setText(itemsList2.get(position).get("carrier_name"));
        // Slots are shown one-based, so position 0 displays "1".
        holder.slotNumber.setText(String.valueOf(position + 1));
    }

    @Override
    public final SimViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sim_selection, parent, false);
        // Stored so that loadDrawable can reach resources during binding.
        this.parent = parent;
        return new SimViewHolder(view);
    }

    /**
     * Receives the adapter position of the row the user picked.
     */
    public interface SimSelectionListener {
        void onCategorySelected(int position);
    }

    /**
     * Holds one row's views and handles clicks on the whole row. The radio button gets its own
     * SwitchClickListener, which is given this holder.
     */
    public final class SimViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final LinearLayout container;
        public final ImageView icon;
        public final TextView carrierName;
        public final TextView slotNumber;
        public final RadioButton radioButton;
        public final WeakReference<SimSelectionListener> listenerRef;

        public SimViewHolder(View itemView) {
            super(itemView);
            // Inflating with the parent and attachToRoot false gives the view layout params, so
            // only the width needs overriding here.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = SimSelectionAdapter.this.itemWidth;
            itemView.setLayoutParams(layoutParams);
            this.container = itemView.findViewById(R.id.sim_container);
            this.icon = itemView.findViewById(R.id.iv_icon);
            this.carrierName = itemView.findViewById(R.id.tv_carrier_name);
            this.slotNumber = itemView.findViewById(R.id.tv_slot);
            this.radioButton = itemView.findViewById(R.id.rb_sim);
            // The listener is captured once here, so a listener assigned to the adapter later is
            // not seen by this holder.
            this.listenerRef = new WeakReference<>(SimSelectionAdapter.this.listener);
            itemView.setOnClickListener(this);
            this.radioButton.setOnClickListener(new SwitchClickListener(this, 4));
        }

        /**
         * Gives code that holds only this holder access to the owning adapter.
         */
        public SimSelectionAdapter getAdapter() {
            return SimSelectionAdapter.this;
        }

        @Override
        public final void onClick(View v) {
            SimSelectionAdapter adapter = SimSelectionAdapter.this;
            if (!adapter.disabled) {
                // getAdapterPosition returns -1 when the row is no longer bound to data, and that
                // -1 is stored too, leaving no row checked.
                adapter.selectedPosition = getAdapterPosition();
                int pos = getAdapterPosition();
                // A full rebind clears the previous row's check, because each bind recomputes the
                // checked state from selectedPosition.
                adapter.notifyDataSetChanged();
                // The listener is told only about real positions and is skipped for -1.
                if (pos > -1) {
                    this.listenerRef.get().onCategorySelected(pos);
                }
            }
        }
    }
}
