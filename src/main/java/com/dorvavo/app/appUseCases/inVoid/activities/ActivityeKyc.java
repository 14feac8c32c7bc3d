/*
 * Runs an identity-verification flow in two server steps around an external verification screen.
 * onCreate builds a PaperlessKycPresenter that points back to this activity and starts the
 * initiate request through MerchantApiCalls. onInitSuccess stores the mid and launches
 * OfflineAadhaarHelper using keys from native methods. The result arrives in onActivityResult,
 * which re-serialises the returned XML file, parses the JSON data with Gson and hands everything
 * to the presenter's submit. onSubmitSuccess and onSubmissionError close the screen with RESULT_OK
 * or RESULT_CANCELED.
 */
package com.dorvavo.app.appUseCases.inVoid.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import co.quarofen.offlineaadhaar.AadhaarData;
import co.quarofen.offlineaadhaar.OfflineAadhaarHelper;

import app.kyc.model.OfflineKycWrapper;
import app.kyc.ErrorHandler;
import app.kyc.PaperlessKycPresenter;
import app.kyc.ResponseHandler;

import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.app2.R;
import com.google.gson.Gson;

import app.kyc.view.KycView;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class ActivityeKyc extends BaseActivity implements KycView {

    private static final String TAG = ActivityeKyc.class.getSimpleName();
    /**
     * Created once in onCreate; its requestTag holds the intent's type extra and its value field
     * points back to this activity.
     */
    private PaperlessKycPresenter iPresenterFragmenteKYC;
    /**
     * Set only in onInitSuccess and sent with every submit call, so a result arriving before
     * initiation succeeds would submit null.
     */
    private String requestMid;
    private LoaderView iloaderView;

    // keys used for initiating aadhaar verification
    static {
        // Runs once when the class is initialised, before either native method below can be
        // called.
        try {
            System.loadLibrary("native-lib");
        } catch (Exception e) {

        }
    }

    /**
     * Both values come from native-lib and are only read in onInitSuccess.
     */
    public native static String invoidCustomerId();

    public native static String invoidAuthKey();

    public static final String TYPE_CENTRAL_KYC = "kaasekyc";
    public static final String TYPE_CENTRAL_KYC_V2 = "kaasekycv2";
    public static final String TYPE_BP_EKYC = "bpekyc";

    /**
     * Key of the intent extra read in onCreate; its value becomes the presenter's requestTag.
     */
    public static final String EKYC_TYPE = "type";

    /**
     * Static entry used by the loader's retry listener to restart initiation.
     */
    public static void performKycOperationFrom(ActivityeKyc activitye_kyc) {
        activitye_kyc.performeKycOperation();
    }

    private void performeKycOperation() {
        PaperlessKycPresenter presenter = iPresenterFragmenteKYC;
        try {
            // false means no error text, and "only_loader" selects the plain loading state.
            presenter.value.showLoader(false, "only_loader");
            MerchantApiCalls.initiateKyc2(presenter.requestTag, new ResponseHandler(presenter, 0), new ErrorHandler(presenter));
        } catch (Exception e) {
            // If the request cannot be sent, the loader is reset and then the error view with back
            // and retry buttons is shown.
            presenter.value.onInitFailure();
            presenter.value.showLoader(true, "error_view_with_back_with_retry");
        }
    }

    @Override
    public void hideLoader() {
        iloaderView.reset();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 616 is handled here; every other result goes to the superclass.
        if (requestCode == 616) {
            // Both default to empty strings, which is what the failure submissions below send.
            String shareCode = "";
            String zip_string = "";
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    AadhaarData aadhaarData = data.getParcelableExtra("invoid_aadhaar_data");
                    // Without the parcelable extra nothing is submitted or recorded.
                    if (aadhaarData != null) {

                        String path = aadhaarData.getXmlFileUri().getPath();
                        if (StringUtils2.isValidText(path)) {
                            // try-with-resources closes the writer even when parsing fails.
                            try (StringWriter sw = new StringWriter()) {


                                File xmlFile = new File(path);
                                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                                DocumentBuilder db = dbf.newDocumentBuilder();
                                // External DTDs and entities are not fetched: each reads as empty.
                                db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                                Document doc = db.parse(xmlFile);
                                // normalize merges adjacent text nodes before the document is
                                // written back out.
                                doc.getDocumentElement().normalize();

                                DOMSource source = new DOMSource(doc);
                                StreamResult result = new StreamResult(sw);
                                TransformerFactory tf = TransformerFactory.newInstance();
                                // A transformer created without a stylesheet copies its input
                                // unchanged, so zip_string ends up as the parsed document written
                                // out as XML text.
                                Transformer transformer = tf.newTransformer();
                                transformer.transform(source, result);
                                zip_string = sw.toString();
                            } catch (Exception e) {
                                // On any parse or transform failure zip_string stays empty, and
                                // the submission below still goes ahead.
                                HelperUtils.logException(e);
                            }
                        }
                        if (StringUtils2.isValidText(aadhaarData.getShareCode())) {
                            shareCode = aadhaarData.getShareCode();
                        }

                        OfflineKycWrapper offlineKycWrapper = new Gson().fromJson(aadhaarData.getJsonString(), OfflineKycWrapper.class);
                        // Marks the result as successful with status "SUCCESS", passing the XML
                        // text and share code gathered above.
                        iPresenterFragmenteKYC.submit(offlineKycWrapper, requestMid, true, "SUCCESS", zip_string, shareCode);

                        recordEvent("ekyc_result_success");
                    }
                } else {
                    // An OK result without data records an event but submits nothing and leaves
                    // the screen open.
                    recordEvent("ekyc_result_success_no_data");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                iPresenterFragmenteKYC.submit(null, requestMid, false, "Cancelled by user", zip_string, shareCode);
                recordEvent("ekyc_result_cancelled");

            } else if (resultCode == 3) {
                iPresenterFragmenteKYC.submit(null, requestMid, false, "Internet error", zip_string, shareCode);
                recordEvent("ekyc_result_internet_error");


            } else if (resultCode == 2) {
                iPresenterFragmenteKYC.submit(null, requestMid, false, "invoid auth error", zip_string, shareCode);
                recordEvent("ekyc_result_invoid_auth_error");

            } else if (resultCode == 1) {
                iPresenterFragmenteKYC.submit(null, requestMid, false, "UIDAI server error", zip_string, shareCode);
                recordEvent("ekyc_result_uidai_error");

            }


        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_kyc);
        iloaderView = findViewById(R.id.loaderView);
        // Retry re-runs initiation, and the back button simply finishes the activity.
        iloaderView.setRetryListener(() -> performKycOperationFrom(this));
        iloaderView.setBackButtonListener(this::finish);
        // May be null when the extra is absent; the presenter then gets a null requestTag.
        String type = getIntent().getStringExtra(EKYC_TYPE);
        PaperlessKycPresenter paperlessKycPresenter = new PaperlessKycPresenter();
        paperlessKycPresenter.requestTag = type;
        this.iPresenterFragmenteKYC = paperlessKycPresenter;
        // Must be set before performeKycOperation, which reads presenter.value to show the loader.
        paperlessKycPresenter.value = ActivityeKyc.this;
        performeKycOperation();
        trackScreenView("ekyc_screen");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onInitFailure() {
        hideLoader();
    }

    @Override
    public void onInitSuccess(String mid, String shareCode) {
        // Kept so that onActivityResult can send the same mid with the submission.
        requestMid = mid;
        OfflineAadhaarHelper.with(this, "Acmepay eKyc process", invoidAuthKey(), invoidCustomerId(), requestMid)
                .prefillShareCode(shareCode)
                .start();
        recordEvent("ekyc_init_success");

    }

    @Override
    public void onSubmissionError() {
        // Reports failure to the calling activity before closing this screen.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onSubmitSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showLoader(Boolean showSOmethingWentWrong, String state) {
        // Looked up again here so the loader can be shown even if this is called before onCreate
        // has stored the view.
        if (iloaderView == null) {
            iloaderView = findViewById(R.id.loaderView);
        }
        // true shows the retry error text, and false passes no message; state picks which loader
        // view is shown.
        iloaderView.showState(showSOmethingWentWrong ? getResources().getString(R.string.oops_something_went_wrong_retry) : null, state);
    }
}
