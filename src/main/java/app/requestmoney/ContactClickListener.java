/*
 * Reports the contact at a position fixed at bind time to the owning adapter's item listener,
 * reaching that adapter through the holder's outer reference.
 */
package app.requestmoney;

import android.view.View;

import androidx.annotation.NonNull;

public final class ContactClickListener implements View.OnClickListener {

  public final int position;
  public final ContactListAdapter.ContactViewHolder holder;

  public ContactClickListener(@NonNull ContactListAdapter.ContactViewHolder holder, int position) {
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    ContactListAdapter outer = holder.outer;
    outer.itemClickListener.onListItemClick(outer.contacts.get(position));
  }
}
