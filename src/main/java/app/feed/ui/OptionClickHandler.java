/*
 * Routes a tap to one of three behaviours, chosen by the action code given at construction, and
 * casts target and data to the types that action expects. For option rows (action 0) it closes the
 * home drawer first. It then dials support, composes a support email, or opens the option's
 * deeplink. Language rows (action 1) go back to their LanguagesAdapter, and quick links (any other
 * code) go to their holder.
 */
package app.feed.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.home.activities.ActivityHome;
import com.dorvavo.app.appUseCases.home.models.ResponseBottomFixedSection;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.MerchantInfo;
import com.dorvavo.app2.appUseCases.onboarding.adapters.LanguagesAdapter;
import com.dorvavo.app2.appUseCases.onboarding.models.Language;
import com.dorvavo.widgets.views.QuickLinksWidget;
import app.config.ConfigRepository;
import listeners.OptionsListenerImpl;

public final class OptionClickHandler implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final int action;// 0 = option item; 1 = languages adapter item; anything else = quick link

    /**
     * target and data must match the action code, for example an OptionItemBinder and an
     * OptionItems for 0; any other pairing throws ClassCastException in onClick.
     */
    public OptionClickHandler(Object target, Object data, int act) {
        this.action = act;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0:
                OptionItemBinder binder = (OptionItemBinder) target;
                ResponseBottomFixedSection.OptionItems optionItem = (ResponseBottomFixedSection.OptionItems) data;
                // The activity used by every step below comes through the holder's adapter, whose
                // listener must be an OptionsListenerImpl whose callback is an
                // ActivityHome.SectionBinder.
                ActivityHome.SectionBinder mListener = (ActivityHome.SectionBinder) ((OptionsListenerImpl) binder.holder.getAdapter().listener).callback;
                // The drawer closes before any branch runs, so it closes even when nothing else
                // follows, such as a CALL tap with no support contact configured.
                ActivityHome.getDrawer(mListener.activity).closeDrawers();
                if (optionItem.getDeeplinkType() != null) {
                    switch (optionItem.getDeeplinkType()) {
                        case "CALL":
                            // Each link of the config chain is checked, so a missing config,
                            // support info or contact makes the tap do nothing beyond closing the
                            // drawer.
                            if (ConfigRepository.config != null && ConfigRepository.config.getSupportInfo() != null && ConfigRepository.config.getSupportInfo().getSupportContact() != null) {
                                HelperUtils.dialNumber(mListener.activity, ConfigRepository.config.getSupportInfo().getSupportContact());
                            }
                            break;

                        case "EMAIL":
                            String messageToSend = mListener.activity.getString(R.string.need_help_question);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // This local Uri shadows the data field only within this case.
                            Uri data = Uri.parse("mailto:");
                            intent.setData(data);
                            // The recipient is taken from the text currently shown in the home
                            // screen's support email view.
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ActivityHome.getSupportEmailView(mListener.activity).getText().toString()});
                            // The subject reads "Issue by", then the merchant name, a bar, and the
                            // merchant id.
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Issue by " + MerchantInfo.getMerchantName() + " | " + MerchantInfo.merchantId);
                            intent.putExtra(Intent.EXTRA_TEXT, messageToSend);
                            // The chooser lets the user pick which app handles the mailto intent.
                            Intent mailer = Intent.createChooser(intent, mListener.activity.getResources().getString(R.string.select_app));
                            mListener.activity.startActivity(mailer);
                            break;

                        default:
                            // Any other type, and a null type in the else branch below, opens the
                            // option's deeplink in the same way.
                            ActivityHome.getDeeplinkManager(mListener.activity).openDeeplink(mListener.activity, optionItem.getOptionDeepLink(), null, 1);
                            break;
                    }
                } else
                    ActivityHome.getDeeplinkManager(mListener.activity).openDeeplink(mListener.activity, optionItem.getOptionDeepLink(), null, 1);
                break;

            case 1:
                LanguagesAdapter.onLanguageClick((LanguagesAdapter)target,(Language)data,v);
                break;
            default:
                ((QuickLinksWidget.QuickLinkHolder) target).handleParentClick(v);
                break;
        }
    }
}
