package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.DialogClickListener;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.settings.models.AddAgentPaymentMode;

import java.util.ArrayList;

/**
 * The add-agent dialog's payment modes, one row each with title and description; the row at
 * selectedPosition (the first at the start) is checked, and tapping a row selects it
 * (DialogClickListener 4).
 */
public final class AgentAdapter extends RecyclerView.Adapter<AgentAdapter.AgentViewHolder> {
    public final ArrayList modes;
    public final AgentSelectListener listener;
    public int selectedPosition;

    /** The dialog that hosts the list. */
    public interface AgentSelectListener {
    }

    public AgentAdapter(ArrayList modes, AgentSelectListener listener) {
        this.modes = modes;
        this.listener = listener;
    }

    @Override
    public AgentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent_payment_mode, parent, false);
        return new AgentViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(AgentViewHolder holder, int position) {
        AddAgentPaymentMode mode = (AddAgentPaymentMode) modes.get(position);
        holder.titleText.setText(mode.getTitle());
        holder.descriptionText.setText(mode.getDescription());
        holder.radioButton.setChecked(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return modes.size();
    }

    public static final class AgentViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_FLAG = 0;
        public final AgentAdapter adapter;
        public final TextView titleText;
        public final TextView descriptionText;
        public final RadioButton radioButton;

        public AgentViewHolder(AgentAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            titleText = itemView.findViewById(R.id.tv_mode_title);
            descriptionText = itemView.findViewById(R.id.tv_mode_description);
            radioButton = itemView.findViewById(R.id.rb_mode);
            // The radio button is only shown; a tap anywhere on the row selects it.
            radioButton.setClickable(false);
            itemView.setOnClickListener(new DialogClickListener(this, 4));
        }
    }
}
