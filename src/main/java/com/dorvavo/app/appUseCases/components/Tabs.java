/*
 * Two-tab switcher. A tap on a tab records an analytics event, tells the home fragment which
 * transaction tab to show, then restyles both tabs. Each tab has an icon, a selected-state icon, a
 * label and an indicator bar. setTab gives exactly one tab the selected look and dims the other
 * label. The listener must be a TabsListener, because the click handlers cast it to reach its home
 * fragment. With no listener a tap does nothing, not even restyling.
 */
package com.dorvavo.app.appUseCases.components;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.home.callbacks.TabsListener;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.helperPackages.utils.StringUtils2;

public class Tabs extends RelativeLayout {
    public final RelativeLayout tab1Container;
    public final RelativeLayout tab2Container;
    public final ImageView tab1Icon;
    public final ImageView tab2Icon;
    public final TextView tab1Text;
    public final TextView tab2Text;
    public final View tab1Indicator;
    public final View tab2Indicator;
    public final ImageView tab1SelectedIcon;
    public final ImageView tab2SelectedIcon;

    public interface TabListener {

    }

    /**
     * Must be a TabsListener when set, or the click handlers throw ClassCastException.
     */
    public TabListener tabListener;

    public Tabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_tabs_layout,  this);
        tab1Container = view.findViewById(R.id.tab1Container);
        tab1Icon = view.findViewById(R.id.tab1Icon);
        tab1SelectedIcon = view.findViewById(R.id.tab1SelectedIcon);
        tab1Text = view.findViewById(R.id.tab1Text);
        tab1Indicator = view.findViewById(R.id.tab1Indicator);
        tab2Container = view.findViewById(R.id.tab2Container);
        tab2Icon = view.findViewById(R.id.tab2Icon);
        tab2SelectedIcon = view.findViewById(R.id.tab2SelectedIcon);
        tab2Text = view.findViewById(R.id.tab2Text);
        tab2Indicator = view.findViewById(R.id.tab2Indicator);
        // The lambdas pass this view to static handlers that read tabListener at click time, so a
        // listener set after construction is still used.
        tab1Container.setOnClickListener(v -> onFirstTabClicked(this));
        tab2Container.setOnClickListener(v -> onSecondTabClicked(this));
    }

    public void setTabListener(TabListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * The event is recorded first, then the fragment switches, and the tabs are restyled last. If
     * selectTransactionTab throws, the tabs keep their old look.
     */
    public static void onFirstTabClicked(Tabs self) {
        //click tab1
        if (self.tabListener != null) {
            ((TabsListener) self.tabListener).home.recordEvent("bpb_upi_tab_transaction_select");
            FragmentHome.selectTransactionTab(((TabsListener) self.tabListener).home, true);
            self.setTab(true);
        }

    }

    /**
     * Works like onFirstTabClicked for tab 2: it records its own event and passes false.
     */
    public static void onSecondTabClicked(Tabs self) {
        //click tab2
        if (self.tabListener != null) {
            ((TabsListener) self.tabListener).home.recordEvent("bpb_settlement_tab_transaction_select");
            FragmentHome.selectTransactionTab(((TabsListener) self.tabListener).home, false);
            self.setTab(false);
        }
    }

    /**
     * true selects tab 1: its label turns #3b2a98 at full opacity, its selected icon replaces the
     * plain one, and its indicator shows. Tab 2 then gets a black label at 0.7 alpha and its plain
     * icon. false swaps the two.
     */
    private void setTab(boolean isTab1) {
        if (tab1Text != null) {
            tab1Text.setTextColor((isTab1 ? Color.parseColor("#3b2a98") : Color.parseColor("#000000")));
            tab1Text.setAlpha((isTab1 ? 1f : 0.7f));

            // The icons are toggled only inside the label check, so a tab without a label also
            // keeps its icons as they were.
            tab1Icon.setVisibility(isTab1 ? GONE : VISIBLE);
            tab1SelectedIcon.setVisibility(isTab1 ? VISIBLE : GONE);
        }

        if (tab2Text != null) {
            tab2Text.setTextColor((isTab1 ? Color.parseColor("#000000") : Color.parseColor("#3b2a98")));
            tab2Text.setAlpha((isTab1 ? 0.7f : 1f));

            tab2Icon.setVisibility(isTab1 ? VISIBLE : GONE);
            tab2SelectedIcon.setVisibility(isTab1 ? GONE : VISIBLE);
        }
        if (tab1Indicator != null) {
            tab1Indicator.setVisibility(isTab1 ? VISIBLE : GONE);
        }
        if (tab2Indicator != null) {
            tab2Indicator.setVisibility(isTab1 ? GONE : VISIBLE);
        }
    }

    /**
     * Text that fails the check is ignored, which keeps the label from the layout or an earlier
     * call.
     */
    public void setTabText1(String text) {
        if (StringUtils2.isValidText(text)) {
            if (tab1Text != null) {
                tab1Text.setText(text);
            }
        }
    }

    public void setTabText2(String text) {
        if (StringUtils2.isValidText(text)) {
            if (tab2Text != null) {
                tab2Text.setText(text);
            }
        }
    }
}
