package app.networking.callbacks;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.dorvavo.app.appUseCases.garroro.fragments.FragmentReferral;
import com.dorvavo.app.appUseCases.garroro.models.ResponseGarroRo;
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue;
import com.dorvavo.app.helperPackages.networking.NetworkUtils;
import com.dorvavo.app.helperPackages.networking.RetrofitFactory;
import com.dorvavo.app.helperPackages.utils.UserSessionHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The referral step of the business sign-up: sends the business address with the referral code;
 * ResponseDispatcher (kind 0) reads the answer and RetryErrorHandler a failed call.
 */
public final class ReferralPresenter extends LifecycleTaskQueue {
    public final FragmentReferral view;
    public final View rootView;
    public final Context context;

    public ReferralPresenter(Lifecycle lifecycle, FragmentReferral view, View rootView) {
        super(lifecycle);
        this.view = view;
        this.rootView = rootView;
        this.context = rootView.getContext();
    }

    public interface Api {
        @FormUrlEncoded
        @POST("handshake")
        Call<ResponseGarroRo> submitReferral(@FieldMap Map<String, String> params);
    }

    public void submit(String lat, String lng, String shopNo, String streetAddress, String city, String state, String pincode, String referralCode) {
        view.showLoader();
        Map<String, String> params = new HashMap<>();
        params.put("key", "submitReferral");
        params.put("visa", UserSessionHelper.getVisaId());
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("shop_no", shopNo);
        params.put("street_address", streetAddress);
        params.put("city", city);
        params.put("state", state);
        params.put("pincode", pincode);
        params.put("referral_code", referralCode);
        Api api = RetrofitFactory.createRetrofit(androidx.collection.x0_2.B().toString()).create(Api.class);
        NetworkUtils.INSTANCE.enqueueWithListener(api.submitReferral(params), new ResponseDispatcher(this, 0), new RetryErrorHandler(this));
    }
}
