/*
 * Binds Customer objects to contact rows, showing name and phone number, and gives each bound row
 * a ContactClickListener that passes the tapped customer to the ItemClickListener supplied at
 * construction. A null contact leaves its row's views and click handler as they were.
 */
package app.requestmoney;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.appUseCases.requestMoney.model.Customer;
import com.dorvavo.app2.R;

import java.util.ArrayList;

import app.views.ItemClickListener;

public final class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ContactViewHolder> {

    public ArrayList<Customer> contacts;
    public final ItemClickListener<Customer> itemClickListener;

    public ContactListAdapter(ArrayList<Customer> allContacts, ItemClickListener<Customer> itemClickListener) {
        contacts = allContacts;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public final ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = androidx.compose.foundation.gestures.b.a(parent, R.layout.item_contact, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        Customer customer = contacts.get(position);
        if (customer != null) {
            holder.nameView.setText(customer.getName());
            if (customer.getPhoneNumber() != null) {
                // Every space is removed, so "12 34 56" shows as "123456"; a null number leaves
                // the previous text in place.
                String number = customer.getPhoneNumber().replaceAll(" ", "");
                holder.phoneView.setText(number);
            }
            // A fresh listener on each bind keeps its stored position matching this binding and
            // replaces the one from the row's earlier use.
            holder.rowLayout.setOnClickListener(new ContactClickListener(holder, position));
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return contacts == null ? 0 : contacts.size();
    }

    public final class ContactViewHolder extends RecyclerView.ViewHolder {
        public final TextView phoneView;
        public final TextView nameView;
        public final ConstraintLayout rowLayout;
        /**
         * Lets ContactClickListener reach contacts and itemClickListener from the holder.
         */
        final ContactListAdapter outer = ContactListAdapter.this;

        public ContactViewHolder(View itemView) {
            super(itemView);

            phoneView = itemView.findViewById(R.id.tv_number);
            nameView = itemView.findViewById(R.id.tv_contact_name);
            ImageView profile_pic = itemView.findViewById(R.id.img_person);
            rowLayout = itemView.findViewById(R.id.row_layout);
        }
    }
}
