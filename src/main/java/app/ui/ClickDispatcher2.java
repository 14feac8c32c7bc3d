/*
 * Serves as one click listener class for many screens. The actionId chosen at construction picks a
 * branch, and the target is cast to the screen object that branch needs, so the pair must match.
 * Most branches delegate to a screen handler. Others dismiss a dialog, reload the home web view,
 * open the contact list, or toggle scanner flash.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;

import com.dorvavo.app.R;
import dialog.OrderQrDialog;
import app.dialogs2.OtpDialog;
import app.lifecycle.ThemeResources;
import com.dorvavo.app.appUseCases.components.ViewContentButton;
import com.dorvavo.app.appUseCases.home.activities.ActivityHome;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.appUseCases.home.presenters.HomePresenter;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney;
import com.dorvavo.app.helperPackages.scanner.BpScannerActivity;
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity;
import com.dorvavo.app2.helperPackages.camera.CameraActivity;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    /**
     * A target whose type does not match actionId fails with ClassCastException only when the view
     * is clicked.
     */
    public ClickDispatcher2(Object target, int actionId) {
        this.target = target;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                {
                    ViewContentButton.ButtonListener clickListener = ((ViewContentButton) target).btnListener;
                    // With no listener set on the button, the click is ignored.
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                    break;
                }
            case 1:
                ActivityHome.onViewClicked((ActivityHome) target, view);
                break;
            case 2:
                {
                    FragmentHome home = (FragmentHome) target;
                    // The fragment is flagged as having a web action before the shared page URL is
                    // loaded into its web view.
                    home.webActionClicked = Boolean.TRUE;
                    WebView webView = home.webView;
                    String pageUrl = FragmentHome.pageUrl;
                    HomePresenter.loadWebView(webView, pageUrl);
                    break;
                }
            case 3:
                {
                    Dialog dialog = (OrderQrDialog) target;
                    // reading the static field makes sure the dialog class is initialized
                    int initMarker = OrderQrDialog.initMarker;
                    // The class field is read first so the dialog class is initialized before
                    // dismiss runs.
                    dialog.dismiss();
                    break;
                }
            case 4:
                ((FragmentRequestMoney) target).navigator.openContactListFragment();
                break;
            case 5:
                {
                    Dialog dialog = (OtpDialog) target;
                    int initMarker = OtpDialog.defaultMode;
                    dialog.dismiss();
                    break;
                }
            case 6:
                {
                    BpScannerActivity activity = (BpScannerActivity) target;
                    // Flips the activity's flag in place and uses the new value. Turning the flash
                    // on shows the flash-off drawable, and turning it off shows the flash-on
                    // drawable.
                    boolean flashOn = activity.isFlashOn ^= true;
                    View flashToggleView = activity.flashIcon;
                    Drawable drawable;
                    if (flashOn) {
                        Object lock = ThemeResources.lock;
                        drawable = ThemeResources.DrawableLoader.getDrawable(activity, R.drawable.ic_flash_off);
                    } else {
                        Object lock = ThemeResources.lock;
                        drawable = ThemeResources.DrawableLoader.getDrawable(activity, R.drawable.ic_flash_on);
                    }
                    flashToggleView.setBackground(drawable);
                    // The scanner reads the already-flipped field, so the icon and the flash state
                    // stay in step.
                    activity.scannerView.setFlash(activity.isFlashOn);
                    break;
                }
            case 7:
                HomeActivity.onVernacularIconClick((HomeActivity) target, view);
                break;
            // Any actionId outside 0 to 7 reaches the camera flash handler, so the target must
            // then be a CameraActivity.
            default:
                CameraActivity.onFlashClick((CameraActivity) target, view);
                break;
        }
    }
}
