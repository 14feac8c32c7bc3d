/*
 * Fills a home grid with feature tiles from a features menu and turns a tile tap into an analytics
 * event plus deep-link navigation. setHomePageFeatureTilesMenu copies the menu's tile list into
 * the inherited items list and builds displayItems from it. It then asks the inherited adapter to
 * redraw and the grid to resize. createItemView, bindItemView and onItemSelected override the
 * grid's hooks. bindItemView reads the more/less labels and colours from the stored menu, so that
 * menu must be set before the placeholder is bound.
 */
package com.dorvavo.app.appUseCases.components;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.d_2;
import androidx.constraintlayout.widget.e_2;

import app.deeplink.DeepLinkRouter;
import app.ui.GridTilesView;
import app.ui.mode.ExpandMode;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.home.models.ResponseHomepageFList;
import com.dorvavo.app.appUseCases.home.models.ResponseHomepageFeaturesTilesMenu;
import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.bumptech.glide.Glide;

import lazy.LazyValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Grid of home feature tiles. When the list is longer than pageSize, a trailing null entry
 * holds the more/less tile.
 */
public class BpTilesView extends GridTilesView {


    /**
     * Kept after every set so bindItemView can read the more/less labels and colours; null until
     * the first call.
     */
    public ResponseHomepageFeaturesTilesMenu featuresMenu;
    /**
     * Supplies the DeepLinkRouter that onItemSelected uses to open a tile's deeplink.
     */
    public final LazyValue<DeepLinkRouter> tileFactory = LazyValue.of(new e_2());

    public BpTilesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    public final View createItemView(@Nullable ViewGroup container) {
        return androidx.compose.foundation.gestures.b.a(container, R.layout.home_view_feature_item, container, false);
    }

    @Override
    public final void bindItemView(@NonNull View view, int adapterIndex, @NonNull Object item) {
        ResponseHomepageFList list = ((ResponseHomepageFList) item);
        String text = null, iconUrl = null, tagIcon = null;
        ImageView icon = view.findViewById(R.id.icon);
        TextView title = view.findViewById(R.id.title);
        ImageView tag_icon = view.findViewById(R.id.tags_icon);
        // adapterIndex is compared with ExpandMode ordinals to pick the kind of entry: NORMAL is a
        // feature tile, MORE is the expand tile, and any other value is the collapse tile.
        if (adapterIndex == ExpandMode.NORMAL.ordinal()) {
            text = list.getTitle();
            iconUrl = list.getIcon();
            // The tag icon is used only when a new-tag model exists and is flagged visible.
            // Otherwise tagIcon stays null and the tag image is cleared below.
            tagIcon = list.getNewTag() != null && list.getNewTag().getIsVisible() ? list.getNewTag().getTagIcon() : null;
        } else if (featuresMenu != null) {
            if (adapterIndex == ExpandMode.MORE.ordinal()) {
                text = featuresMenu.getFeatureExtra().getMoreAction().getMoreText();
                iconUrl = featuresMenu.getFeatureExtra().getMoreAction().getMoreIcon();
                String textColor = featuresMenu.getFeatureExtra().getMoreAction().getTextColor();
                // A colour string that Color.parseColor rejects is logged, and the title keeps its
                // current colour.
                try {
                    title.setTextColor(Color.parseColor(textColor));
                } catch (Exception e) {
                    HelperUtils.logException(e);
                }
            } else {
                text = featuresMenu.getFeatureExtra().getLessAction().getLessText();
                iconUrl = featuresMenu.getFeatureExtra().getLessAction().getLessIcon();
                String lessColor = featuresMenu.getFeatureExtra().getLessAction().getLessColor();
                try {
                    title.setTextColor(Color.parseColor(lessColor));
                } catch (Exception e) {
                    HelperUtils.logException(e);
                }
            }
        }
        // Every field is set or cleared on each bind, so nothing from an earlier bind of the same
        // view stays on screen.
        if (StringUtils2.isValidText(text)) {
            title.setText(text);
        } else {
            title.setText("");
        }
        if (StringUtils2.isValidText(iconUrl)) {
            Glide.with(view.getContext()).load(iconUrl).into(icon);
        } else {
            Glide.with(view.getContext()).clear(icon);
        }
        if (StringUtils2.isValidText(tagIcon)) {
            Glide.with(view.getContext()).load(tagIcon).into(tag_icon);
        } else {
            Glide.with(view.getContext()).clear(tag_icon);
        }
    }

    @Override
    public final void onItemSelected(@NonNull Object item) {
        ResponseHomepageFList list = (ResponseHomepageFList) item;
        // A tile without a valid deeplink does nothing when tapped: no event is sent and there is
        // no navigation.
        if (StringUtils2.isValidText(list.getDeeplink())) {

            HashMap extras = d_2
                    .i("source", HelperUtils.extractDeeplinkKey(list.getDeeplink()));
            BPAnalyticsHelper.getInstance().trackEventWithNfcSupport("bpb_feature_tile_click", extras);

            // The router gets this view's context, the full deeplink and the parameters
            // HelperUtils parses from it.
            tileFactory.get().openDeeplink(getContext(),
                    list.getDeeplink(),
                    HelperUtils.parseDeeplinkParams(list.getDeeplink()), 1);
        }
    }

    /**
     * menu must be non-null because getFList is called on it at once. A null tile list leaves the
     * grid unchanged, but featuresMenu is still replaced.
     */
    public void setHomePageFeatureTilesMenu(ResponseHomepageFeaturesTilesMenu menu) {
        featuresMenu = menu;

        if (featuresMenu.getFList() != null) {
            List fList = featuresMenu.getFList();
            // currentItems is the inherited items list itself, so clear and addAll below change it
            // in place.
            List currentItems = items;
            // Nothing to do when the new list holds the same tiles
            if (currentItems != null && fList != null) {
                if (currentItems == fList) {
                    return;
                }
                // When the lengths match and equals holds at every position, the method returns
                // early. The first mismatch breaks out and the lists are rebuilt. Lists of
                // different lengths are always rebuilt.
                if (currentItems.size() == fList.size()) {
                    int i = 0;
                    while (true) {
                        if (i >= currentItems.size()) {
                            return;
                        }
                        if (!currentItems.get(i).equals(fList.get(i))) {
                            break;
                        }
                        i++;
                    }
                }
            }
            currentItems.clear();
            currentItems.addAll(fList);
            // Too many tiles: the collapsed grid shows pageSize - 1 tiles plus the null
            // placeholder. With a max of 8 and 12 tiles, that is 7 tiles plus the placeholder. If
            // the grid was already expanded for the same count (13 entries for 12 tiles), it stays
            // expanded with the new tiles.
            if (currentItems.size() > pageSize) {
                // A trailing null entry stands for the more/less tile
                if (displayItems.size() - 1 != currentItems.size()) {
                    displayItems.clear();
                    // Taking pageSize - 1 tiles leaves room for the null slot, so the collapsed
                    // grid holds exactly pageSize entries.
                    displayItems.addAll(currentItems.subList(0, pageSize - 1));
                } else {
                    displayItems.clear();
                    displayItems.addAll(currentItems);
                }
                displayItems.add(null);
            } else {
                // At or under pageSize no placeholder is added. With a max of 8 and 8 tiles, all 8
                // show and displayItems becomes a new list.
                displayItems = new ArrayList<>(currentItems);
            }
            // The grid is redrawn and its height recomputed after every rebuild, because the
            // number of entries may have changed.
            adapter.notifyDataSetChanged();
            updateHeight();
        }
    }
}
