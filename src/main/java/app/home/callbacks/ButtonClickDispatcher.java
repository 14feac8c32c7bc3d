/*
 * Turns a view click into one action chosen by the kind fixed at construction, with the target
 * object cast to the type that kind expects. Kinds 0, 9 and 10 dismiss a dialog. Kind 1 records an
 * address-autofill event and asks for location permission. Kinds 2 to 8 hand the click to a static
 * handler on the target's class. Any other kind treats the target as a video container and shows
 * one overlay icon. A kind paired with a target of the wrong type fails with a ClassCastException
 * on the first click.
 */
package app.home.callbacks;

import android.media.MediaPlayer;
import android.view.View;

import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress;
import com.dorvavo.app.appUseCases.selectLanguage.activities.ActivitySelectLanguage;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityTransactionDetail;
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityQrTxnStlmt;
import com.dorvavo.app2.appUseCases.common.BpProtectBottomSheet;
import com.dorvavo.app2.appUseCases.onboarding.activities.OnboardingEducationActivity;
import com.cashfree.pg.core.api.ui.CFOTPBottomSheet;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import prefs.PreferenceStore;
import plotline.stories.StoriesDialog;
import app.video.VideoContainer;

/**
 * One listener type serves many screens: the caller pairs a target with the kind number that
 * decides how onClick casts and uses it.
 */
public final class ButtonClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BottomSheetDialog dialog = (BottomSheetDialog) target;
                dialog.dismiss();
                break;
            case 1:
                FragmentOrderQrAddress frag = (FragmentOrderQrAddress) target;
                // The event name depends on the stored register_session flag, which defaults to
                // false: with true the event is signup_enter_address_autofill_clicked, otherwise
                // orderqr_enter_address_autofill_clicked. The event is recorded before the
                // permission check, so it is logged even if permission is then refused.
                frag.recordEvent(PreferenceStore.getBoolean("register_session", false)
                        ? "signup_enter_address_autofill_clicked"
                        : "orderqr_enter_address_autofill_clicked");
                frag.listener.checkForLocationPermission(true);
                break;
            case 2:
                ActivitySelectLanguage act = (ActivitySelectLanguage) target;
                ActivitySelectLanguage.onProceedClick(act, view);
                break;
            case 3:
                ActivityTransactionDetail act2 = (ActivityTransactionDetail) target;
                act2.onBackPressed();
                break;
            case 4:
                ActivityQrTxnStlmt act3 = (ActivityQrTxnStlmt) target;
                ActivityQrTxnStlmt.onBackClicked(act3, view);
                break;
            case 5:
                BpProtectBottomSheet sheet = (BpProtectBottomSheet) target;
                BpProtectBottomSheet.onProtectClicked(sheet, view);
                break;
            case 6:
                OnboardingEducationActivity act4 = (OnboardingEducationActivity) target;
                OnboardingEducationActivity.onGetStartedClick(act4, view);
                break;
            case 7:
                CFOTPBottomSheet sheet2 = (CFOTPBottomSheet) target;
                CFOTPBottomSheet.g(sheet2, view);
                break;
            case 8:
                PVBottomSheetDialog dialog2 = (PVBottomSheetDialog) target;
                PVBottomSheetDialog.b(dialog2, view);
                break;
            case 9:
                com.cashfree.pg.ui.hidden.checkout.dialog.p_2 dialog3 =
                        (com.cashfree.pg.ui.hidden.checkout.dialog.p_2) target;
                dialog3.dismiss();
                break;
            case 10:
                StoriesDialog dialog4 = (StoriesDialog) target;
                dialog4.dismiss();
                break;
            default:
                // Shows the overlay icon that matches the playback state
                VideoContainer container = (VideoContainer) target;
                // If either overlay image is missing, the click does nothing.
                if (container.pipImage != null && container.collapseImage != null) {
                    // An icon that is already showing blocks a new one, so repeated taps don't
                    // stack extra delayed tasks or flip the icons.
                    if (container.pipImage.getVisibility() == View.VISIBLE
                            || container.collapseImage.getVisibility() == View.VISIBLE) {
                        break;
                    }
                    MediaPlayer mp = container.player.mediaPlayer;
                    // A null media player counts as not playing, so the picture-in-picture icon is
                    // shown.
                    boolean playing = mp != null && mp.isPlaying();
                    if (playing) {
                        container.collapseImage.setVisibility(View.VISIBLE);
                        container.pipImage.setVisibility(View.GONE);
                        container.collapseImage.bringToFront();
                        // Only the playing branch schedules a follow-up 2000 ms later; the paused
                        // branch leaves the pip icon visible with nothing scheduled.
                        container.postDelayed(new androidx.room.a_2(container, 14), 2000);
                    } else {
                        container.pipImage.setVisibility(View.VISIBLE);
                        container.collapseImage.setVisibility(View.GONE);
                        container.pipImage.bringToFront();
                    }
                }
                break;
        }
    }
}
