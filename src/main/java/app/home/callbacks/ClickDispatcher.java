/*
 * Turns a click into one of three actions picked by kind, using the target plus an extra object
 * fixed at construction. Kind 0 follows a home message widget's deeplink, kind 1 asks for the
 * permissions named in the extra array, and any other kind dials the number shown in a TextView.
 */
package app.home.callbacks;

import android.view.View;
import android.widget.TextView;

import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.appUseCases.home.models.MessageWidgetModel;
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityFilterTxnsNStlmts;
import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentPendingSettlements;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ClickDispatcher(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FragmentHome home = (FragmentHome) target;
                MessageWidgetModel model = (MessageWidgetModel) extra;
                home.getClass();
                // A widget whose deeplink is not valid text ignores the click; otherwise the
                // deeplink is parsed into parameters and passed on with the value 1.
                if (StringUtils2.isValidText(model.getDeeplinkUri())) {
                    home.deeplinkHandler.performDeeplinkAction(home.getContext(),
                            model.getDeeplinkUri(),
                            HelperUtils.parseDeeplinkParams(model.getDeeplinkUri()),
                            1);
                }
                break;
            case 1:
                ActivityFilterTxnsNStlmts act = (ActivityFilterTxnsNStlmts) target;
                String[] perms = (String[]) extra;
                ActivityFilterTxnsNStlmts.requestPermission(act, perms, view);
                break;
            default:
                FragmentPendingSettlements frag = (FragmentPendingSettlements) target;
                TextView tv = (TextView) extra;
                // The number is read from the TextView at click time, so any text set after
                // construction is what gets dialled.
                HelperUtils.dialNumber(frag.getContext(), tv.getText().toString());
                break;
        }
    }
}
