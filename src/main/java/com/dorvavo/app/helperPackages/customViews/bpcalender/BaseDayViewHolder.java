/*
 * Holds the cell's TextView, looked up by R.id.text_view, and shows a DayModel's text in it, empty
 * when the model's text is null.
 */
package com.dorvavo.app.helperPackages.customViews.bpcalender;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.widgets.R;

public class BaseDayViewHolder extends RecyclerView.ViewHolder {
   public TextView dayText;


    public BaseDayViewHolder(View view) {
        super(view);
        dayText = view.findViewById(R.id.text_view);
    }

    public void bind(DayModel dayModel) {

        dayText.setText(dayModel.getText());
    }
}
