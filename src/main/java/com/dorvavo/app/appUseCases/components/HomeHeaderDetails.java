/*
 * Header bar that shows a merchant name, a bank account line and a bank logo, next to a menu icon
 * and a notification icon. The constructor looks up all child views once and wires two click
 * targets. The merchant-name container goes through ClickDispatcher with index 0, and the menu
 * icon through DispatchingClickListener with index 1, each given this view. Each text and image
 * setter ignores input that StringUtils2.isValidText rejects, so the earlier value stays on
 * screen.
 */
package com.dorvavo.app.appUseCases.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.home.models.BpClubModel;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.bumptech.glide.Glide;

import app.ui.ClickDispatcher;
import app.ui.handlers.DispatchingClickListener;

public class HomeHeaderDetails extends RelativeLayout {
    public final TextView merchantNameView;
    public HeaderListener headerListener;
    public final ImageView bankImageView;
    public final TextView bankAccountView;
    public final ImageView menuIcon;
    public final ImageView notificationIcon;
    public final View topDivider;
    public final View bottomDivider;

    public interface HeaderListener {

    }

    public HomeHeaderDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_header,  this,true);
        LinearLayout merchantNameContainer = view.findViewById(R.id.merchantNameView);
        merchantNameView = view.findViewById(R.id.merchantName);
        bankImageView = view.findViewById(R.id.bankLogo);
        menuIcon = view.findViewById(R.id.icon1);
        notificationIcon = view.findViewById(R.id.icon2);
        topDivider = view.findViewById(R.id.topDivider);
        bottomDivider = view.findViewById(R.id.bottomDivider);
        bankAccountView = view.findViewById(R.id.bankAccount);

        merchantNameContainer.setOnClickListener(new ClickDispatcher(this, 0));
        menuIcon.setOnClickListener(new DispatchingClickListener(this, 1));
    }

    /**
     * A name that fails the check is ignored rather than cleared, so the last valid name stays
     * visible.
     */
    public void setMerchantName(String name) {
        if (StringUtils2.isValidText(name)) {
            if (merchantNameView != null) {
                merchantNameView.setText(name);
            }
        }
    }

    /**
     * Only the drawable changes: true shows the unlink icon and false the menu icon. The click
     * handler set in the constructor stays, so the icon still dispatches index 1.
     */
    public void setHomeTopNavMenuIcon(boolean isUnlink) {
        if (menuIcon != null) {
            menuIcon.setImageDrawable(isUnlink ? getResources().getDrawable(R.drawable.ic_unlink) : getResources().getDrawable(R.drawable.ic_upi_menu));
        }
    }


    public void setBankAccount(String name) {
        if (StringUtils2.isValidText(name)) {
            if (bankAccountView != null) {
                bankAccountView.setText(name);
            }
        }
    }

    /**
     * Glide loads the logo with this view as the request owner; a URL that fails the check leaves
     * the current image in place.
     */
    public void setBankImage(String url) {
        if (StringUtils2.isValidText(url)) {
            if (bankImageView != null) {
                Glide.with(this).load(url).into(bankImageView);
            }
        }
    }

    public void setBpClub(BpClubModel bpClubModel) {
        if (bpClubModel != null) {
            if (bpClubModel.getLogoUrl() != null) {
                throw new NullPointerException();
            }
        }
        throw new NullPointerException();
    }
    public void setHeaderListener(HeaderListener headerListener) {
        this.headerListener = headerListener;
    }
}
