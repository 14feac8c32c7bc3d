/*
 * Inflates home_features_view into this layout and keeps the inflated root. recyclerView is not
 * looked up here and stays null unless a caller sets it.
 */
package com.dorvavo.app.appUseCases.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.R;

public class FeaturesView extends RelativeLayout{
    public final View rootView;
    public RecyclerView recyclerView;

    public FeaturesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.home_features_view, this);

    }


    public interface FeaturesListener {

    }
}
