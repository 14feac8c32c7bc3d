/*
 * Shows a list of strings in a RecyclerView, one permission_item row per string, and binds each
 * string into the row's title TextView.
 */
package com.dorvavo.app2.websupport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app2.R;
import com.dorvavo.app2.helperPackages.utils.StringUtils;

import java.util.List;

public class AdapterPermission extends RecyclerView.Adapter<AdapterPermission.PermissionViewHolder> {
    /**
     * Stored as given, without a copy, so the adapter reads the caller's list directly.
     */
    private List<String> data;

    public AdapterPermission(List<String> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never indexes into null.
        return (data != null && data.size() > 0) ? data.size() : 0;
    }

    public void updateItems(List<String> data) {
        this.data = data;
        // Redraws every row, since no per-item change is worked out.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PermissionViewHolder permissionViewHolder, int i) {
        permissionViewHolder.onBind(data.get(i));
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View txnsView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.permission_item, viewGroup, false);
        return new PermissionViewHolder(txnsView);
    }

    public class PermissionViewHolder extends RecyclerView.ViewHolder {
        TextView iMenuTitle;

        public PermissionViewHolder(View txnsView) {
            super(txnsView);
            iMenuTitle = txnsView.findViewById(R.id.title);
        }

        public void onBind(String data) {
            // A string that fails isValidString leaves the TextView with whatever text it already
            // shows.
            if (StringUtils.isValidString(data)) {
                iMenuTitle.setText(data);
            }

        }
    }
}
