/*
 * Handles a tap in the business details city picker: it writes the chosen city into the fragment's
 * input, hides the picker dialog, and sets the fragment's selectedState. The state is found by
 * scanning the presenter's list of states and their city names for the picked name.
 */
package app.garroro.listeners;

import app.city.CityListAdapter.CityClickListener;
import app.networking.callbacks.BusinessDetailsPresenter;
import com.dorvavo.app.appUseCases.garroro.fragments.FragmentBusinessDetails;
import com.dorvavo.app.helperPackages.utils.NamedStringList;
import com.dorvavo.app.helperPackages.utils.StringUtils2;

import java.util.HashMap;
import java.util.List;

public final class BusinessCityPickListener implements CityClickListener {

    public final FragmentBusinessDetails fragment;
    /**
     * Raw list whose entries are each cast to a HashMap and read under the "city_name" key.
     */
    public final List cities;

    public BusinessCityPickListener(FragmentBusinessDetails fragment, List cities) {
        this.fragment = fragment;
        this.cities = cities;
    }

    @Override
    public void onCityClick(int position) {
        int DEFAULT_FLAG = FragmentBusinessDetails.DEFAULT_FLAG;
        FragmentBusinessDetails fragment = this.fragment;

        // Positions outside the list are ignored, leaving the input, the dialog and the state
        // untouched.
        if (position < 0 || position >= cities.size())
            return;
        HashMap cityData = (HashMap) this.cities.get(position);
        fragment.cityInput.setText(String.valueOf(cityData.get("city_name")));
        fragment.cityPickerDialog.hide();
        BusinessDetailsPresenter presenter = fragment.presenter;
        String cityName = String.valueOf(cityData.get("city_name"));

        // Find the state whose city list contains the picked city
        String state = "";
        if (StringUtils2.isValidText(cityName)) {
            List<NamedStringList> states = presenter.states;
            if (states != null && states.size() > 0) {
                search:
                for (NamedStringList entry : presenter.states) {
                    for (int i = 0; i < entry.values.size(); i++) {
                        // The match ignores case and works by substring, and the first hit in list
                        // order wins: picking "Pur" matches a listed "Rampur" as well.
                        if (entry.values.get(i).toLowerCase().contains(cityName.toLowerCase())) {
                            state = entry.name;
                            break search;
                        }
                    }
                }
            }
        }
        // Written even when nothing matched, so an unmatched or invalid city name resets any
        // earlier state to an empty string.
        fragment.selectedState = state;
    }

}
