/*
 * Wraps one RecyclerView row and keeps the row view in an itemView field of its own.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
  public final View itemView;

  public ViewHolder(View itemview) {
    super(itemview);
    this.itemView = itemview;
  }
}
