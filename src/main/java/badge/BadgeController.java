/*
 * Shows and hides a Material badge on an anchor view for a campaign, as an implementation of
 * CampaignLauncher.DialogHandle. Callers fill the public fields activity, anchorView, config and
 * listener before calling show(). show styles a BadgeDrawable from config.badgeStyle, may fire the
 * campaign action, then posts a runnable to the anchor view; dismiss posts a different runnable.
 * The shown flag read by isShowing changes only after a post call returns without throwing, and
 * both methods do nothing when anchorView is null.
 */
package badge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.badge.BadgeDrawable;

import app.fonts.UiStyles;

import model.CampaignData;

import so.plotline.insights.R;
import so.plotline.insights.CampaignLauncher;

import app.dispatch3.UiActionRunnable;

import app.video.DimenUtils;

import app.window.DispatchRunnable;

public final class BadgeController implements CampaignLauncher.DialogHandle {
    /** Whether the badge is showing. */
    public boolean shown;

    /** View to anchor on. */
    public View anchorView;

    /** Activity instance. */
    public Activity activity;

    /** Campaign input. */
    public CampaignData config;

    /** Listener instance. */
    public CampaignLauncher.ActionListener listener;

    /** Badge drawable instance. */
    public BadgeDrawable badgeDrawable;

    @Override
    public boolean isShowing() {
        return shown;
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    @Override
    public void show() {
        if (anchorView == null)
            return;

        // The theme wrapper makes BadgeDrawable.create resolve its attributes from the
        // plotline_modal style rather than the activity's own theme.
        final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(activity, R.style.plotline_modal);

        badgeDrawable = BadgeDrawable.create(contextThemeWrapper);

        badgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);

        // Offsets are stored in dp; intValue drops any fraction before conversion, and the int
        // cast truncates the pixel result.
        final int xOffset = (int) DimenUtils.dpToPx(config.badgeStyle.horizontalOffset.intValue());

        badgeDrawable.setHorizontalOffset(xOffset);

        final int yOffset = (int) DimenUtils.dpToPx(config.badgeStyle.verticalOffset.intValue());

        badgeDrawable.setVerticalOffset(yOffset);

        // Colors that fail UiStyles.isHexColor are never handed to Color.parseColor, so the
        // drawable keeps its default colour.
        if (UiStyles.isHexColor(config.badgeStyle.colors.backgroundColor)) {
            final int backgroundColor = Color.parseColor(config.badgeStyle.colors.backgroundColor);

            badgeDrawable.setBackgroundColor(backgroundColor);
        }

        // An empty string means no limit is set; any other value must parse as an integer, or
        // Integer.valueOf throws before the badge is posted.
        if (!config.badgeStyle.maxCharacterCount.equals(""))
            badgeDrawable.setMaxCharacterCount(Integer.valueOf(config.badgeStyle.maxCharacterCount));

        if (UiStyles.isHexColor(config.badgeStyle.colors.textColor)) {
            final int textColor = Color.parseColor(config.badgeStyle.colors.textColor);

            badgeDrawable.setBadgeTextColor(textColor);
        }

        // With actionType 0 the action fires at show time, before the badge is posted, with
        // linkOpen and exitApp both false.
        if (config.actionType == 0) {
            performAction(config.actionLink, false, false);
        }

        /* code to show badges.*/
        try {
            // If post throws, the exception is printed and shown keeps its previous value.
            anchorView.post(new DispatchRunnable(this, 12));
            shown = true;
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    @Override
    public void dismiss() {
        if (anchorView == null)
            return;

        /* code to dismiss badges.*/
        try {
            anchorView.post(new UiActionRunnable(this, 9));
            shown = false;
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void performAction(final String actionLink, final boolean linkOpen, final boolean exitApp) {
        // With no listener the action is dropped; the remaining three arguments are always passed
        // as null.
        if (listener != null)
            listener.handleAction(actionLink, null, null, null, linkOpen, exitApp, null);
    }
}
