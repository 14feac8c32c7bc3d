/*
 * Shows a grid of apps, named by package, drawing each app's icon from the package manager and
 * marking selected entries when checks are turned on. The constructor sizes the selection flags to
 * the package array and preselects the first entry. onBindViewHolder reads both arrays by the same
 * position, so they must stay the same length. A cell whose package cannot be resolved skips all
 * styling in that bind.
 */
package app.payment.ui;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.ui.graphics.colorspace.m_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.ThemeResources;

import app.click.ViewClickAdapter;

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.baseClasses.IntCallback;
import com.dorvavo.app2.R;

public final class AppListAdapter extends RecyclerView.Adapter {
    public final String[] appPackages;
    /**
     * One flag per package, matched by index to appPackages; only index 0 starts true.
     */
    public final boolean[] selectedItems;
    public final IntCallback clickListener;
    public int checkedPosition = 0;
    /**
     * While false, every cell draws as unselected whatever selectedItems holds;
     * PaymentOptionAdapter sets it from the owning option's selection state.
     */
    public boolean showChecks = false;

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final ConstraintLayout container;
        public final ImageView checkView;

        public AppViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.upi_pay_app_icon);
            checkView = itemView.findViewById(R.id.app_select_icon);
            container = itemView.findViewById(R.id.app_container);
            // The click handler is built per holder, so each cell's clicks carry their own holder.
            container.setOnClickListener(new ViewClickAdapter(this, 3));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = androidx.compose.foundation.gestures.b.a(parent, R.layout.payment_app_suggestion, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder h = (AppViewHolder) holder;
        try {
            // getApplicationIcon throws NameNotFoundException for an unknown package, which jumps
            // past the check and background updates below, so a recycled holder keeps what its
            // previous bind set.
            Drawable app_icon = DorvaVoApplication.appContext.getPackageManager().getApplicationIcon(appPackages[position]);
            h.iconView.setBackground(app_icon);
            // Both conditions must hold: with checks on and selectedItems = {true, false}, cell 0
            // gets the tick and app_selected background while cell 1 hides the tick and gets the
            // plain background.
            if(showChecks && selectedItems[position]) {
                h.checkView.setVisibility(View.VISIBLE);
                h.container.setBackground(ThemeResources.DrawableLoader.getDrawable(h.container.getContext(), R.drawable.app_selected));
            } else {
                h.checkView.setVisibility(View.GONE);
                h.container.setBackground(ThemeResources.DrawableLoader.getDrawable(h.container.getContext(), R.drawable.whatsapp_button));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // App is not installed: leave the item unbound
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the array, so an empty package array yields no cells.
        return appPackages.length;
    }

    public AppListAdapter(String[] appPackages, m_2 iItemClicked) {
        this.appPackages = appPackages;
        this.selectedItems = new boolean[appPackages.length];
        // The guard keeps an empty package array from indexing past its end.
        if(appPackages.length > 0) {
            selectedItems[0] = true;
        }
        this.clickListener = iItemClicked;
    }
}
