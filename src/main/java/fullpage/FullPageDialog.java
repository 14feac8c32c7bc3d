package fullpage;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import model.ButtonElement;
import model.CampaignData;
import so.plotline.insights.CampaignLauncher;

/**
 * A full-screen campaign: its content (the first element, or the whole campaign for FULLPAGEMODAL)
 * scrolls in container, the optional second element lies over it.
 */
public final class FullPageDialog extends Dialog {
    public CampaignData campaign;
    public CampaignLauncher.ActionListener actionListener;
    public ButtonElement primaryElement;
    public ButtonElement overlayElement;
    public View overlayView;
    public View contentView;
    public FrameLayout container;

    public FullPageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
