package adapters;

import android.view.View;

import app.adapters.ViewHolder;

/** A row holder that keeps its row's root view for styling. */
public abstract class BaseViewHolder extends ViewHolder {
    public final View rootView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }
}
