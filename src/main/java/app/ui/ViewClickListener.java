package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.agent.RemoveAgentDialog;
import app.config.ConfigRepository;

import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentPendingSettlements;

/**
 * Click listener shared by several screens; kind selects the target: 5 dials the support number
 * from the pending settlements screen, 8 closes the remove-agent dialog without removing. Kind 3
 * (the order status amount) has no action.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                FragmentPendingSettlements fragment = (FragmentPendingSettlements) target;
                String contact = ConfigRepository.config.getSupportInfo().getSupportContact();
                fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact)));
                break;
            }
            case 8:
                ((RemoveAgentDialog) target).dismiss();
                break;
        }
    }
}
