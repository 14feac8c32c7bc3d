/*
 * Turns a list of feature models into RecyclerView rows. The caller sets context, containerWidth,
 * itemWidth and featuresList before rows are created and bound. Each bind sets the title and
 * attaches a FeatureClickListener built from the holder and position. It then loads the icon with
 * Glide and paints the divider view with a left-to-right gradient from the item's two colors.
 * Right padding for each row comes from the gap between containerWidth and itemWidth.
 */
package com.dorvavo.app.appUseCases.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.dorvavo.app.appUseCases.home.models.FeaturesModel;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import app.ui.FeatureClickListener;

/**
 *  FeaturesAdapter shows the list of features.
*/
public final class FeaturesAdapter extends RecyclerView.Adapter<FeaturesAdapter.FeaturesViewHolder> {
    /**
     * Used with itemWidth only as the difference passed to setPadding, so the two must be in the
     * same units, pixels.
     */
    public int containerWidth;
    public List<FeaturesModel> featuresList;
    public FeaturesView.FeaturesListener featuresListener;
    /**
     * Used both to inflate rows and as the Glide context, so it must be set before the first row
     * is created.
     */
    public Context context;
    public int itemWidth;

    /**
     * FeaturesViewHolder
     */
    public final class FeaturesViewHolder extends RecyclerView.ViewHolder{
        public final RelativeLayout container;
        public final RelativeLayout divider;
        public final ImageView icon;
        public final TextView title;
        /**
         * Outer adapter instance, reachable from the holder.
         */
        public final FeaturesAdapter adapter = FeaturesAdapter.this;

        public FeaturesViewHolder(View view) {
            super(view);
            this.container = view.findViewById(com.appsflyer.R.id.margin);
            this.divider = view.findViewById(com.appsflyer.R.id.quote_icon);
            this.icon = view.findViewById(R.id.icon);
            this.title = view.findViewById(R.id.title);
        }
    }

    /**
     * Method: getItemCount
     */
    @Override
    public int getItemCount() {
        return this.featuresList == null ? 0 : this.featuresList.size();
    }


    /**
     * Method: onBindViewHolder
     */
    @Override
    public void onBindViewHolder(FeaturesViewHolder viewHolder, int position){
        ViewGroup.LayoutParams layoutParams = viewHolder.divider.getLayoutParams();
        // Every row gets right padding of containerWidth minus itemWidth, except the last row when
        // there are fewer than 5 items. With 360 and 300 every row is padded by 60. With 3 items,
        // row 2 gets 0. With 5 items, the last row still gets 60.
        int txtWidth = this.containerWidth - this.itemWidth;
        if (!(position == this.featuresList.size() - 1 && this.featuresList.size() < 5)) {
            viewHolder.container.setPadding(0, 0, txtWidth, 0);
        } else {
            viewHolder.container.setPadding(0, 0, 0, 0);
        }
        viewHolder.title.setText(this.featuresList.get(position).getTitle());
        viewHolder.container.setOnClickListener(new FeatureClickListener(viewHolder, position));
        ImageView iconImageView = viewHolder.icon;
        String imgUrl = this.featuresList.get(position).getIconUrl();
        String startColor = this.featuresList.get(position).getStartColor();
        String endColor = this.featuresList.get(position).getEndColor();
        // Half the divider's layout width becomes the corner radius, so a 40 px wide divider gets
        // radius 20 and rounded ends.
        float cornerSize = (float) layoutParams.width;
        try {
            // Loads only when the URL passes isValidText, and bypasses Glide's disk cache.
            if (StringUtils2.isValidText(imgUrl)) {
                Glide.with(this.context)
                        .load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(iconImageView);
            }
            // A color string that Color.parseColor rejects throws here. The exception is logged
            // and the divider keeps its previous background.
            int[] colorIntArray = new int[]{
                    Color.parseColor(startColor),
                    Color.parseColor(endColor)};

            GradientDrawable divider = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    colorIntArray);
            divider.setCornerRadius(cornerSize / 2.0f);
            viewHolder.divider.setBackground(divider);
        } catch (Exception e) {
            HelperUtils.logException(e);
        }
    }

    /**
     * Method: onCreateViewHolder
     */
    @Override
    public FeaturesViewHolder onCreateViewHolder(ViewGroup parent, int position){
        // Passes attachToRoot false, because the RecyclerView attaches the row itself.
        return new FeaturesViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_features, parent, false));
    }



}
