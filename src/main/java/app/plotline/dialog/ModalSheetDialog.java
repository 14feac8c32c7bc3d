/*
 * Bottom-sheet dialog for one campaign: the constructor inflates plotline_dialog_layout into a
 * sheet with the transparent modal style and installs a DialogCancelListener. That listener reads
 * cancelCallback and campaign only at cancel time, so both can be set after construction.
 */
package app.plotline.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import model.CampaignData;

import so.plotline.insights.CampaignLauncher;
import so.plotline.insights.R;

public final class ModalSheetDialog extends BottomSheetDialog {
    public CampaignLauncher.ActionListener cancelCallback;
    public CampaignData campaign;

    public ModalSheetDialog(Context context) {
        super(context, R.style.plotline_modal_transparent);
        View contentView = LayoutInflater.from(context).inflate(R.layout.plotline_dialog_layout, null);
        setContentView(contentView);
        setOnCancelListener(new DialogCancelListener(this));
    }
}
