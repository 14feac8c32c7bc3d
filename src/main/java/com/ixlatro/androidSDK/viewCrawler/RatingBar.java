package com.ixlatro.androidSDK.viewCrawler;

import android.content.Context;
import android.util.AttributeSet;

/** The survey forms' star rating; tells its listener of each change. */
public class RatingBar extends android.widget.RatingBar {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        super.setOnRatingBarChangeListener(listener == null ? null
                : (bar, rating, fromUser) -> listener.onRatingChanged(this, rating, fromUser));
    }
}
