/*
 * Handles the city-list response for the business-details presenter, and always hides the loader
 * first. A body whose response equals "success" becomes a list of name-to-values groups, stored
 * both in AppGlobalState and on the presenter. Any other body shows its alert message. A null
 * response or body shows the generic error string.
 */
package app.networking.callbacks;

import api.callback.ResultCallback;
import com.dorvavo.app.helperPackages.utils.CityListResponse;
import com.dorvavo.app.helperPackages.utils.AppGlobalState;
import com.dorvavo.app.helperPackages.utils.NamedStringList;
import com.dorvavo.app2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public final class CityListCallback implements ResultCallback {
    public final BusinessDetailsPresenter presenter;

    public CityListCallback(BusinessDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object result) {
        Response value = (Response) result;
        presenter.view.hideLoader();

        if (value != null && value.body() != null) {
            if (((CityListResponse) value.body()).getResponse().equals("success")) {
                List<HashMap> responseList = ((CityListResponse) value.body()).getData();
                ArrayList<NamedStringList> cityList = new ArrayList<>();
                // Each map is read as one entry: its first key becomes the group name and its
                // value the group's list. Any further entries are ignored, and an empty map throws
                // NoSuchElementException from next().
                for (HashMap map : responseList) {
                    NamedStringList cityModel = new NamedStringList();
                    cityModel.name = (String) ((Map.Entry) map.entrySet().iterator().next()).getKey();
                    cityModel.values = (List) ((Map.Entry) map.entrySet().iterator().next()).getValue();
                    cityList.add(cityModel);
                }
                // The global field and the presenter field refer to the same list object, and the
                // enabled flag is set only on this success path.
                AppGlobalState.groups = cityList;
                AppGlobalState.enabled = true;
                presenter.states = cityList;
            } else {
                presenter.view.showMessage(presenter.rootView, ((CityListResponse) value.body()).getAlertmsg(), true);
            }
        } else {
            presenter.view.showMessage(presenter.rootView, presenter.rootView.getResources().getString(R.string.oops_something_went_wrong), true);
        }
    }
}
