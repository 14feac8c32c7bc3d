/*
 * Shows a card with a balance amount, its title, an optional order tile and a vertical list of
 * card items, all taken from one inflated layout. The constructor looks up every child view once
 * and sets up the list and the gradient background, so bindCard can be called again and again with
 * new data. Each bind builds a new BPCardAdapter, gives it the response's items and the screen
 * metrics, and attaches it to the list. Taps on the order tile go to the given HomeRefreshHandler
 * through ViewClickDispatcher with index 0.
 */
package com.dorvavo.app.appUseCases.components;

import app.ui.ViewClickDispatcher;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.callbacks.HomeRefreshHandler;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.home.models.BPCardResponse;
import com.dorvavo.app.helperPackages.utils.CurrencyFormatter;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.app.helperPackages.utils.ViewUtils;

public class BPCardView extends RelativeLayout {
    public final TextView amountText;
    public final TextView titleText;
    public final ImageView bpInfoIcon;
    public final ImageView refreshIcon;
    public final RecyclerView recyclerView;
    public final ConstraintLayout orderContainer;
    public final ConstraintLayout actionContainer;
    /**
     * Replaced by a new adapter on every non-null bind, and null until the first one.
     */
    public BPCardAdapter interactionListener;
    public final ImageView arrowIcon;
    public final View backgroundView;
    public final View overlayView;
    /**
     * Only dpToPx reads this, and it returns 0 while this is null.
     */
    public DisplayMetrics dpMetrics;
    /**
     * Three hex colour strings handed in this order to the background gradient in the constructor;
     * changing the array later does not redraw the background.
     */
    public String[] gradientColors = new String[]{"#24243e", "#302b63", "#0f0c29"};

    public interface CardInteraction {

    }

    public interface CardListener {

    }

    public BPCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this view as root, the layout's children are attached to this card, so the lookups
        // below search the inflated tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bp_card, this);
        amountText = view.findViewById(R.id.bpCardAmount);
        titleText = view.findViewById(R.id.availableAmountTitle);
        bpInfoIcon = view.findViewById(R.id.bpCardInfo);
        refreshIcon = view.findViewById(R.id.bpCardRefresh);
        arrowIcon = view.findViewById(R.id.arrowIcon);
        recyclerView = view.findViewById(R.id.bpCardRecycler);
        orderContainer = view.findViewById(R.id.bpCardOrderContainer);
        ConstraintLayout cardLayout = view.findViewById(R.id.bpCardLayout);
        actionContainer = view.findViewById(R.id.bpCardAction);
        overlayView = view.findViewById(R.id.bpCardRecyclerOverlay);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list does not take part in a scrolling parent's
        // nested scroll.
        recyclerView.setNestedScrollingEnabled(false);
        backgroundView = view.findViewById(R.id.bpCardBackground);
        backgroundView.setBackground(ViewUtils.createGradientDrawable(gradientColors, 6f, 0));
    }

    private void setActions(Boolean b) {
        actionContainer.setOnClickListener(view -> {
        });
    }

    /**
     * Converts density-independent pixels to pixels: at a density of 2.0, 8 dp gives 16 px. When
     * dpMetrics is null it returns 0 rather than failing.
     */
    public final float dpToPx(float dp) {
        if (dpMetrics != null) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dpMetrics);
        }
        return 0f;
    }

    /**
     * Does nothing when the response is null. The items always go to the card's list; the balance
     * and the order tile are set only when both their models are present. The listener is used
     * only when the order tile is tapped, so a null listener fails only at click time.
     */
    public final void bindCard(BPCardResponse response, HomeRefreshHandler listener) {
        if (response != null) {
            // A new adapter on each bind means the list is rebuilt from the response, not merged
            // with what was shown before.
            interactionListener = new BPCardAdapter();
            interactionListener.cardList = response.getBpCardModels();
            interactionListener.displayMetrics = getResources().getDisplayMetrics();
            recyclerView.setAdapter(interactionListener);
            if (response.getBalanceModel() != null && response.getBpCardOrderModel() != null) {
                // An empty amount, one that Double.valueOf rejects (such as "12,5"), or one that
                // fails to format shows "N/A". "1500" is parsed to 1500.0 before CurrencyFormatter
                // formats it.
                try {
                    if (StringUtils2.isValidText(response.getBalanceModel().getAmount()))
                        amountText.setText(CurrencyFormatter.formatDoubleAmount(Double.valueOf(response.getBalanceModel().getAmount())));
                    else amountText.setText("N/A");
                } catch (Exception e) {
                    amountText.setText("N/A");
                }
                // The title is set even when the amount fell back to "N/A".
                titleText.setText(response.getBalanceModel().getTitle());

                if (response.getBpCardOrderModel().isVisible()) {
                    orderContainer.setVisibility(View.VISIBLE);
                    // Each bind that shows the tile installs a new dispatcher, so the handler from
                    // the latest bind is the one used.
                    orderContainer.setOnClickListener(new ViewClickDispatcher(listener, 0));
                } else {
                    // The branch above sets the container back to VISIBLE on a later bind that
                    // shows it.
                    orderContainer.setVisibility(View.GONE);
                }
                setActions(response.getBpCardOrderModel().isVisible());
            }
        }
    }

    public ImageView getBpInfoIcon() {
        return bpInfoIcon;
    }

    public ImageView getRefreshIcon() {
        return refreshIcon;
    }
}
