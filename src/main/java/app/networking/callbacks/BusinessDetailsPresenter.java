package app.networking.callbacks;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.dorvavo.app.appUseCases.garroro.fragments.FragmentBusinessDetails;
import com.dorvavo.app.appUseCases.garroro.models.ResponseRefCities;
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue;
import com.dorvavo.app.helperPackages.networking.ErrorCallback;
import com.dorvavo.app.helperPackages.networking.NetworkUtils;
import com.dorvavo.app.helperPackages.networking.RetrofitFactory;
import com.dorvavo.app.helperPackages.utils.CityListResponse;
import com.dorvavo.app.helperPackages.utils.AppGlobalState;
import com.dorvavo.app.helperPackages.utils.NamedStringList;
import com.dorvavo.app.helperPackages.utils.UserSessionHelper;
import com.dorvavo.app2.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The business details step: loads the cities the picker offers and the cities of each state, from
 * which the picked city's state follows. The state lists are fetched once per process.
 */
public final class BusinessDetailsPresenter extends LifecycleTaskQueue {
    public final FragmentBusinessDetails view;
    public final View rootView;
    public List<NamedStringList> states;

    public BusinessDetailsPresenter(Lifecycle lifecycle, FragmentBusinessDetails view, View rootView) {
        super(lifecycle);
        this.view = view;
        this.rootView = rootView;
    }

    public interface Api {
        @FormUrlEncoded
        @POST("handshake")
        Call<ResponseRefCities> fetchCities(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("handshake")
        Call<CityListResponse> fetchStateCities(@FieldMap Map<String, String> params);
    }

    public void load() {
        view.showLoader();
        Api api = RetrofitFactory.INSTANCE.createRetrofit(androidx.collection.x0_2.B().toString()).create(Api.class);
        // A failed call offers the retry, which resets and loads again.
        ErrorCallback onError = error -> view.loaderView.showState(
                rootView.getResources().getString(R.string.oops_something_went_wrong_retry), "error_view_with_back_with_retry");
        NetworkUtils.INSTANCE.enqueueWithListener(api.fetchCities(params("referralcities")), new RefCitiesCallback(this), onError);
        if (AppGlobalState.enabled) {
            states = AppGlobalState.groups;
        } else {
            NetworkUtils.INSTANCE.enqueueWithListener(api.fetchStateCities(params("statecities")), new CityListCallback(this), onError);
        }
    }

    public void reset() {
        states = null;
    }

    private static Map<String, String> params(String key) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("visa", UserSessionHelper.getVisaId());
        return params;
    }
}
