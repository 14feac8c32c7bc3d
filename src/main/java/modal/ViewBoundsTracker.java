package modal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import model.CampaignData;
import so.plotline.insights.CampaignLauncher;

/**
 * A campaign shown as a modal dialog. When the campaign's view holds a web view, its bounds on
 * screen are taken once it is laid out (androidx.room.f0_2 case 11).
 */
public final class ViewBoundsTracker extends Dialog {
    public CampaignData campaign;
    public CampaignLauncher.ActionListener actionListener;
    public WebView webView;
    public RectF bounds;

    public ViewBoundsTracker(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The first web view in the tree under view, depth first, or null. */
    public static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
