/*
 * A tile for one top-level category: it inflates item_top_category into itself and offers setters
 * for the label, a square size taken from the screen width, and an icon from a drawable resource
 * or a URL. Blank text shows "-" instead. Icon failures are logged rather than thrown, and the
 * previous image is kept.
 */
package com.dorvavo.app.appUseCases.category.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class TopCategoryView extends LinearLayout {
    public final TextView categoryText;
    public final ImageView iconView;
    public final ConstraintLayout layoutContainer;

    public TopCategoryView(Context context, @Nullable AttributeSet attr) {
        super(context, attr);
        // Passing this as the root attaches the layout's children to this LinearLayout, so the
        // returned view is this view itself.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.item_top_category, this);
        layoutContainer = view.findViewById(R.id.layout_container);
        iconView = view.findViewById(R.id.img_icon);
        categoryText = view.findViewById(R.id.txt_category);
    }

    public void setCategoryText(String text) {
        if(StringUtils2.isValidText(text)) {
            categoryText.setText(text);
        } else {
            categoryText.setText("-");
        }
    }

    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        // Both sides use 24% of the screen width, which keeps the tile square. For a
        // 1080-pixel-wide screen, 1080 × 0.24 = 259.2, which truncates to 259 × 259.
        int containerWidth = (int) (displayMetrics.widthPixels * 0.24f);
        int containerHeight = (int) (displayMetrics.widthPixels * 0.24f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(containerWidth, containerHeight);
        layoutContainer.setLayoutParams(layoutParams);
    }

    @SuppressLint("ResourceType")
    public void setIconByResourceId(int resourceId) {
        // A bad resource id throws inside getDrawable; the exception is logged and the icon is
        // left unchanged.
        try {
            iconView.setImageDrawable(getContext().getDrawable(resourceId));
        } catch (Exception ex) {
            HelperUtils.logException(ex);
        }
    }

    public void setIconByUrl(String url) {
        try {
            if(StringUtils2.isValidText(url)) {
                // Disk caching is off, so the image is fetched again whenever it is not in Glide's
                // memory cache. An invalid URL leaves the current icon in place.
                Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(iconView);
            }
        } catch (Exception ex) {
            HelperUtils.logException(ex);
        }
    }

}
