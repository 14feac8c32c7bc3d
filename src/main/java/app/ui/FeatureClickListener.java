/*
 * Opens the deeplink of a tapped feature tile. The item is looked up by the adapter position
 * captured when the listener was created, and the home fragment is reached through the adapter's
 * listener, which must be a CallbackRouter whose target is a FragmentHome.
 */
package app.ui;

import android.view.View;

import com.dorvavo.app.appUseCases.components.FeaturesAdapter;
import com.dorvavo.app.appUseCases.components.FeaturesView;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.appUseCases.home.models.FeaturesModel;
import com.dorvavo.app.helperPackages.utils.HelperUtils;

import app.home.callbacks.CallbackRouter;

public final class FeatureClickListener implements View.OnClickListener {

    public final FeaturesAdapter.FeaturesViewHolder holder;
    public final int position;


    public FeatureClickListener(FeaturesAdapter.FeaturesViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }


    @Override
    public final void onClick(View v) {
        FeaturesAdapter adapter = this.holder.adapter;
        FeaturesView.FeaturesListener listener = adapter.featuresListener;
        FeaturesModel data = adapter.featuresList.get(this.position);
        FragmentHome home = (FragmentHome) ((CallbackRouter) listener).target;
        home.recordDeeplinkEvent("bpb_feature_item_click", data.getDeeplink());
        // The same deeplink string is parsed for its parameters and passed together with them,
        // after the click event has been recorded.
        home.deeplinkHandler.performDeeplinkAction(home.getContext(),
                data.getDeeplink(), HelperUtils.parseDeeplinkParams(data.getDeeplink()), 1);
    }
}
