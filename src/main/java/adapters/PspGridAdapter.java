package adapters;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.baseClasses.IntCallback;

import java.util.List;

/**
 * The installed UPI apps as a grid of their icons; the first starts selected, and a tap selects
 * that app alone and hands its position to the listener.
 */
public final class PspGridAdapter extends RecyclerView.Adapter<PspGridAdapter.PspHolder> {
    public final List<String> packages;
    public final IntCallback listener;
    public int selected;

    public PspGridAdapter(List<String> packages, IntCallback listener) {
        this.packages = packages;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @NonNull
    @Override
    public PspHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PspHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_psp, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PspHolder holder, int position) {
        boolean isSelected = position == selected;
        holder.check.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        holder.parent.setBackground(ContextCompat.getDrawable(holder.parent.getContext(),
                isSelected ? R.drawable.bg_selected_circle_border_v2 : R.drawable.bg_unselected_circle_border));
        try {
            holder.logo.setBackground(holder.itemView.getContext().getPackageManager().getApplicationIcon(packages.get(position)));
        } catch (PackageManager.NameNotFoundException e) {
            // An app removed since the list was made keeps an empty icon.
        }
    }

    public final class PspHolder extends RecyclerView.ViewHolder {
        public final View parent;
        public final ImageView logo;
        public final ImageView check;

        public PspHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.psp_parent_cl);
            logo = itemView.findViewById(R.id.psp_logo_iv);
            check = itemView.findViewById(R.id.psp_check_iv);
            parent.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position > -1) {
                    int previous = selected;
                    selected = position;
                    notifyItemChanged(previous);
                    notifyItemChanged(position);
                    listener.onItemClick(position);
                }
            });
        }
    }
}
