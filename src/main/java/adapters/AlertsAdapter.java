package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.SettingsClickListener;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.settings.models.ListAlertsModel;

import java.util.List;

/**
 * The alerts screen's agents, one row each with name and mobile; tapping a row opens the agent in
 * the edit dialog (SettingsClickListener 2).
 */
public final class AlertsAdapter extends RecyclerView.Adapter<AlertsAdapter.AlertsViewHolder> {
    public final List<ListAlertsModel> alerts;
    public final Listener fragment;

    /** The screen that hosts the list. */
    public interface Listener {
    }

    public AlertsAdapter(List<ListAlertsModel> alerts, Listener fragment) {
        this.alerts = alerts;
        this.fragment = fragment;
    }

    @Override
    public AlertsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_agent, parent, false);
        return new AlertsViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(AlertsViewHolder holder, int position) {
        ListAlertsModel alert = alerts.get(position);
        holder.nameText.setText(alert.getName());
        holder.mobileText.setText(alert.getMobile());
    }

    @Override
    public int getItemCount() {
        return alerts == null ? 0 : alerts.size();
    }

    public static final class AlertsViewHolder extends RecyclerView.ViewHolder {
        public final AlertsAdapter adapter;
        public final TextView nameText;
        public final TextView mobileText;

        public AlertsViewHolder(AlertsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            nameText = itemView.findViewById(R.id.tv_agent_name);
            mobileText = itemView.findViewById(R.id.tv_agent_mobile);
            itemView.setOnClickListener(new SettingsClickListener(this, 2));
        }
    }
}
