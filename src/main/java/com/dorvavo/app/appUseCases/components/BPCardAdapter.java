/*
 * Turns a list of card models into RecyclerView rows. The caller sets the public fields: cardList
 * is read for the row count and for each bind, and displayMetrics sets the padding. Binding a row
 * hides the card for a null entry. Otherwise it pads the card by fractions of the screen width and
 * loads the two icons with Glide. It then shows exactly one of the amount text, the active button
 * or the normal button. Finally it attaches a BannerClickHandler only when the item has a
 * deeplink.
 */
package com.dorvavo.app.appUseCases.components;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.dorvavo.app.appUseCases.home.models.BPCardModel;
import com.dorvavo.app.helperPackages.utils.CurrencyFormatter;
import com.bumptech.glide.Glide;

import app.ui.BannerClickHandler;

import java.util.List;

public final class BPCardAdapter extends RecyclerView.Adapter<BPCardAdapter.BPCardViewHolder> {

    /**
     * May be null, which getItemCount reports as zero rows. Entries may also be null, and such
     * rows are bound as hidden cards.
     */
    public List<BPCardModel> cardList;
    public BPCardView.CardListener cardListener;
    /**
     * Must be set before any non-null entry is bound, because its widthPixels drives every padding
     * value.
     */
    public DisplayMetrics displayMetrics;
    /**
     * BPCardView ViewHolder
     */
    public final class BPCardViewHolder extends RecyclerView.ViewHolder {

        public final TextView amountText;
        public final TextView titleText;
        public final ImageView leftIcon;
        public final ImageView rightIcon;
        public final ConstraintLayout normalButtonLayout;
        public final TextView normalButtonText;
        public final ConstraintLayout activeButtonLayout;
        public final TextView activeButtonText;
        public final ConstraintLayout cardLayout;

        /**
         * Resolves every child view once per holder, so binding a recycled row does no view
         * lookups.
         */
        public BPCardViewHolder(View view) {
            super(view);
            this.amountText = view.findViewById(com.appsflyer.R.id.appbar_layout);
            this.titleText = view.findViewById(R.id.title);
            this.leftIcon = view.findViewById(R.id.icon);
            this.rightIcon = view.findViewById(com.appsflyer.R.id.apple_ko_login_signup_btn);
            this.cardLayout = view.findViewById(com.appsflyer.R.id.investment_header);
            this.activeButtonLayout = view.findViewById(com.appsflyer.R.id.insurance_email_exist);
            this.activeButtonText = view.findViewById(com.appsflyer.R.id.btn_lower_limit);
            this.normalButtonLayout = view.findViewById(com.appsflyer.R.id.insurance_error_toolbar);
            this.normalButtonText = view.findViewById(com.appsflyer.R.id.btn_get_card);
        }
    }

    /**
     * Method: onCreateViewHolder
     */
    @Override
    public BPCardViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View inflatedView = androidx.compose.foundation.gestures.b.a(parent, R.layout.home_lms_view, parent, false);
        return new BPCardViewHolder(inflatedView);
    }

    /**
     * Method: onBindViewHolder
     */
    @Override
    public void onBindViewHolder(BPCardViewHolder viewHolder, int position){
        BPCardModel item  = this.cardList.get(position);
        // A null entry collapses the card and returns early, so the row's other views keep
        // whatever they showed when last bound.
        if (item == null) {
            viewHolder.cardLayout.setVisibility(View.GONE);
            return;
        }
        viewHolder.cardLayout.setVisibility(View.VISIBLE);
        // All padding is a fraction of the screen width, truncated by the int cast. At 1080 px the
        // sides are 43 (from 43.2). The bottom is 35 for a lone card (from 35.64), 21 for the last
        // card (from 21.6) and 43 for the others.
        if (this.cardList.size() == 1) {
            viewHolder.cardLayout.setPadding(
                (int) (this.displayMetrics.widthPixels * 0.04),
                0,
                (int) (this.displayMetrics.widthPixels * 0.04),
                (int) (this.displayMetrics.widthPixels * 0.033)
            );
        } else if (position == this.cardList.size() - 1) {
            viewHolder.cardLayout.setPadding(
                (int) (this.displayMetrics.widthPixels * 0.04),
                0,
                (int) (this.displayMetrics.widthPixels * 0.04),
                (int) (this.displayMetrics.widthPixels * 0.02)
            );
        } else {
            viewHolder.cardLayout.setPadding(
                (int) (this.displayMetrics.widthPixels * 0.04),
                0,
                (int) (this.displayMetrics.widthPixels * 0.04),
                (int) (this.displayMetrics.widthPixels * 0.04)
            );
        }
        BPCardModel listItem = this.cardList.get(position);

        // A null icon skips Glide, so the ImageView is left as it was.
        if (listItem.getLeftIcon() != null) {
            Glide.with(viewHolder.itemView.getContext()).load(
                listItem.getLeftIcon()
            ).into(viewHolder.leftIcon);
        }

        if (listItem.getRightIcon() != null) {
            Glide.with(viewHolder.itemView.getContext()).load(
                listItem.getRightIcon()
            ).into(viewHolder.rightIcon);
        }

        viewHolder.titleText.setText(listItem.getTitle());
        // The amount view and both button layouts start hidden, and the branches below show the
        // single view that applies.
        viewHolder.normalButtonLayout.setVisibility(View.GONE);
        viewHolder.activeButtonLayout.setVisibility(View.GONE);
        viewHolder.amountText.setVisibility(View.GONE);

        // When a button is wanted, the button type chooses what is shown: "ACTIVE", "NORMAL", or
        // the amount text for any other value.
        if (listItem.getButtonVisible()) {
            switch (listItem.getButtonType()) {
                case "ACTIVE":
                    // The button label is set only when an amount exists. Any exception hides the
                    // layout again.
                    try {
                        viewHolder.activeButtonLayout.setVisibility(View.VISIBLE);
                        if (listItem.getAmount() != null) {
                            viewHolder.activeButtonText.setText(listItem.getButtonText());
                        }
                    } catch (Exception e) {
                        viewHolder.activeButtonLayout.setVisibility(View.GONE);
                    }
                    break;
                case "NORMAL":
                    try {
                        viewHolder.normalButtonLayout.setVisibility(View.VISIBLE);
                        if (listItem.getAmount() != null) {
                            viewHolder.normalButtonText.setText(listItem.getButtonText());
                        }
                    } catch (Exception e) {
                        viewHolder.normalButtonLayout.setVisibility(View.GONE);
                    }
                    break;
                default:
                    try {
                        // Falls back to "NA" both when the amount is null and when setting the
                        // text throws.
                        viewHolder.amountText.setVisibility(View.VISIBLE);
                        if (listItem.getAmount() != null) {
                            viewHolder.amountText.setText(listItem.getButtonText());
                        } else {
                            viewHolder.amountText.setText("NA");
                        }
                    } catch (Exception e) {
                        viewHolder.amountText.setText("NA");
                    }
                    break;
            }
        } else {
            // With no button, the amount is converted with Double.valueOf and shown through
            // CurrencyFormatter. If that conversion or formatting throws, "0.0" is shown instead.
            // A null amount leaves the text unset.
            try {
                viewHolder.amountText.setVisibility(View.VISIBLE);
                if (listItem.getAmount() != null) {
                    viewHolder.amountText.setText(CurrencyFormatter.formatAmount(
                        Double.valueOf(listItem.getAmount())
                    ));
                }
            } catch (Exception e) {
                viewHolder.amountText.setText("0.0");
            }
        }
        // Setting a non-null click listener makes the view clickable. Passing null does not undo
        // that, so the else branch also calls setClickable(false) to keep a recycled row that once
        // had a deeplink from staying clickable.
        if (listItem.getDeeplink() != null) {
            viewHolder.rightIcon.setVisibility(View.VISIBLE);
            viewHolder.cardLayout.setOnClickListener(
                new BannerClickHandler(viewHolder,listItem, 0));
        } else {
            viewHolder.cardLayout.setOnClickListener(null);
            viewHolder.cardLayout.setClickable(false);
            viewHolder.rightIcon.setVisibility(View.GONE);
        }
    }


    /**
     * Method: getItemCount
     */
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the RecyclerView never calls the bind method on it.
        return this.cardList == null ? 0 : this.cardList.size();
    }
}
