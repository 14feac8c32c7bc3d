/*
 * Builds and sends the paperless KYC submission. submit shows a loader, collects device metadata
 * and the captured identity fields into a KycRequest, and hands it to the merchant API with a
 * CallbackDispatcher for results and an inline ErrorCallback. The view held in value must be
 * attached before submit, since the method calls it before anything else. An asynchronous error
 * and any exception thrown while building or starting the request end the same way: the loader is
 * hidden and a submission error is reported.
 */
package app.kyc;

import com.dorvavo.app.appUseCases.settlement.api.SettlementApi;
import com.dorvavo.app.helperPackages.baseClasses.ValueHolder;
import com.dorvavo.app.helperPackages.networking.ErrorCallback;
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls;
import api.callback.ResultCallback;
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager;
import com.google.gson.Gson;

import app.home.callbacks.CallbackDispatcher;
import app.kyc.model.AddressProof;
import app.kyc.model.KycRecord;
import app.kyc.model.OfflineKycWrapper;
import app.kyc.model.PersonalInfo;

import ekycrequest.KycRequest;
import app.kyc.view.KycView;
import prefs.PreferenceStore;

import java.util.HashMap;

public final class PaperlessKycPresenter extends ValueHolder<KycView> {

    /**
     * Passed unchanged to the API call; it stays null unless set before submit.
     */
    public String requestTag;

    public final void submit(
            OfflineKycWrapper uiDataResponse, String mId, Boolean paperlessKycStatus, String paperlessKycStatus_message, String xmlData, String share_code) {
        try {
            // Shown first so that the catch block and the error callback always have a loader to
            // hide.
            value.showLoader(Boolean.FALSE, "only_loader");
            HashMap<String, String> meta = new HashMap<>();
            meta.put("app_version", "7.2.95");
            // A missing stored location is sent as null latitude and longitude entries.
            meta.put("latitude", PreferenceStore.getString("lat", null));
            meta.put("longitude", PreferenceStore.getString("lon", null));
            meta.put("device_id", AppInfoManager.INSTANCE.getUuid());

            HashMap data = new HashMap<>();

            // The identity fields are added only when the wrapper, its record, the uid data, poa
            // and poi are all non-null; otherwise data holds just the keys set below.
            if (uiDataResponse != null) {
                KycRecord offlineKyc = uiDataResponse.OfflinePaperlessKyc;

                if (offlineKyc != null) {
                    if (offlineKyc.getUidData() != null
                            && uiDataResponse.OfflinePaperlessKyc.getUidData().getPoa() != null
                            && uiDataResponse.OfflinePaperlessKyc.getUidData().getPoi() != null) {

                        AddressProof poa = uiDataResponse.OfflinePaperlessKyc.getUidData().getPoa();
                        PersonalInfo poi = uiDataResponse.OfflinePaperlessKyc.getUidData().getPoi();

                        data.put("country", poa.getCountry());
                        data.put("state", poa.getState());
                        // Seven parts are joined with commas in a fixed order; string
                        // concatenation writes a null part as the text null, so house 12 with no
                        // landmark starts "12,null,".
                        data.put("address", poa.getHouse() + "," + poa.getLandmark() + "," + poa.getLoc() + "," + poa.getPo() + "," + poa.getDist() + "," + poa.getState() + "," + poa.getCountry());
                        data.put("pincode", poa.getPc());
                        data.put("city", poa.getDist());
                        data.put("dob", poi.getDob());
                        data.put("name", poi.getName());
                        data.put("gender", poi.getGender());
                    }
                }
            }

            data.put("m_id", mId);
            // Concatenation gives "true" or "false", or "null" when the Boolean itself is null.
            data.put("status", paperlessKycStatus + "");
            data.put("status_message", paperlessKycStatus_message);
            data.put("xml_response", xmlData);
            data.put("share_code", share_code);
            // A failed capture (null uiDataResponse) is sent with a null response.
            data.put("response", uiDataResponse == null ? null : new Gson().toJson(uiDataResponse.OfflinePaperlessKyc));

            // Kept in a local because inside the anonymous ErrorCallback this refers to the
            // callback, not the presenter.
            final PaperlessKycPresenter presenter = this;

            SettlementApi settlementApi = MerchantApiCalls.settlementApi;
            final KycRequest request = new KycRequest(meta, data);
            final ResultCallback submitCallback = new CallbackDispatcher(this, 0);
            final ErrorCallback errorCallback = new ErrorCallback() {
                @Override
                public final void onErrorResponse(Throwable throwable) {
                    presenter.value.hideLoader();
                    presenter.value.onSubmissionError();
                }
            };
            MerchantApiCalls.submitAadhaar2(requestTag, request, submitCallback, errorCallback);
        } catch (Exception e) {
            value.hideLoader();
            value.onSubmissionError();
        }
    }
}
