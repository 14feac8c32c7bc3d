/*
 * RecyclerView adapter that shows a list of ContactInfo rows, each with a name and a phone number.
 * It holds the list and a click callback, and updateDataSetChange can swap the list later.
 * onCreateViewHolder inflates contact_detail_item, and each holder looks up its views once. onBind
 * fills those views from the current list and hands the tapped contact to the callback.
 */
package com.dorvavo.app2.helperPackages.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app2.R;

import java.util.ArrayList;

public class RequestContactAdapter extends RecyclerView.Adapter<RequestContactAdapter.RequestTransactionHolder> {

    private ArrayList<ContactInfo> data;
    private final OnListItemClick<ContactInfo> callback;

    public RequestContactAdapter(ArrayList<ContactInfo> data, OnListItemClick<ContactInfo> callback) {
        this.data = data;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return data == null ? 0 : data.size();
    }

    /**
     * Replaces the list reference and triggers a full rebind of all visible rows.
     */
    public void updateDataSetChange(ArrayList<ContactInfo> x) {
        data = x;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RequestTransactionHolder holder, int position) {
        holder.onBind(position);
    }

    @NonNull
    @Override
    public RequestTransactionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RequestTransactionHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_detail_item, parent, false));
    }


    public class RequestTransactionHolder extends RecyclerView.ViewHolder {
        TextView contactNumber, contactName;
        ImageView contactIcon;
        ConstraintLayout mainLayout;

        public RequestTransactionHolder(View itemView) {
            super(itemView);
            contactNumber = itemView.findViewById(R.id.phone_number);
            contactName = itemView.findViewById(R.id.contact_name);
            contactIcon = itemView.findViewById(R.id.contact_icon);
            mainLayout = itemView.findViewById(R.id.main_layout);
        }

        public void onBind(int position) {

            // Reads from the adapter's current list, so it reflects the latest
            // updateDataSetChange. A null entry skips all binding.
            ContactInfo obj = data.get(position);

            if (obj == null) {
                return;
            }

            contactName.setText(obj.getName());
            // The number is set only when present, with every space removed; for example "98765
            // 43210" is shown as "9876543210".
            if(obj.getNumber() != null)
                contactNumber.setText(obj.getNumber().replaceAll(" ", ""));

            // The listener captures the bound position and reads the list again at click time, so
            // it delivers whatever item sits at that index when the tap happens.
            mainLayout.setOnClickListener(view -> {
                ContactInfo obj1 = data.get(position);
                callback.onListItemClick(obj1);
            });
        }
    }
}
