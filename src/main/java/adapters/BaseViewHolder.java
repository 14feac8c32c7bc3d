package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row holder that keeps its row's root view for styling. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }
}
