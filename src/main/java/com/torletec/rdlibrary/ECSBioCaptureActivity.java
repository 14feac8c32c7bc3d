/*
 * Launches an external RD service capture screen and hands its PID XML back to whoever started
 * this activity. onCreate copies options from the launching intent's extras into the public
 * fields. It then builds a DeviceRequest on the UI thread, holding the Wadh hash, the custom
 * options and the demographics, serializes it with serializeRequest and starts the face,
 * fingerprint or iris capture action for a result. onActivityResult checks that the returned XML
 * parses as a CaptureResponse and passes the intent back with RESULT_OK. Failures go through
 * finishWithError, which returns result code -999 with an ERROR_MESSAGE extra.
 */
package com.torletec.rdlibrary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Base64;

import androidx.compose.ui.graphics.y_2;

import pidoptions.CustomOptions;
import pidoptions.Demographics;
import pidoptions.DeviceRequest;
import pidoptions.NameValuePair;

import rdservice.CaptureResponse;

import java.io.StringReader;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import xml.XmlSerializer;

import xmlformat.Format;
import xmlformat.Style;

public class ECSBioCaptureActivity extends Activity {
    /**
     * Request code for fingerprint and iris captures; for this code onActivityResult reads the PID
     * XML from the PID_DATA extra.
     */
    private static final int FP_CAPTURE_RESULT_CODE = 1;

    /**
     * Request code for face capture, whose result carries the XML under the response extra instead
     * of PID_DATA.
     */
    private static final int FACE_CAPTURE_RESULT_CODE = 3;


    /**
     * Set from the OPERATION extra; only the value "K" makes onCreate compute a Wadh hash.
     */
    public String operation = "K";

    /**
     * Set from DEVICETYPE: "F" and "I" choose fingerprint or iris, "FACE" sets isFaceDevice, and
     * any other value ends the activity with an error.
     */
    public String deviceType = "F";


    /**
     * Only whether this is null matters: a non-null value adds the O flag to the Wadh input, and
     * the value itself is not read anywhere in this class.
     */
    public String otp = null;


    /**
     * Demographic XML from DEMOXML; when non-empty it must parse as Demographics or the activity
     * ends with an error, otherwise an empty Demographics element is sent.
     */
    public String demoXml = null;


    /**
     * Version prefix of the string that computeWadhHash hashes, taken from KYCVER.
     */
    public String kycVersion = "2.5";

    /**
     * Together with deEnabled and pfrEnabled, this becomes one Y/N character of the Wadh input;
     * with all three at their default of true the tail is "YYY".
     */
    public boolean lrEnabled = true;

    public boolean deEnabled = true;

    public boolean pfrEnabled = true;

    /**
     * Name/value pairs from CUSTPOTS, copied into the request's CustOpts; the face path also
     * appends txnId and language entries to this same list.
     */
    public List<NameValuePair> customOptions = null;

    /**
     * True only when DEVICETYPE is exactly "FACE", which routes onCreate to the face capture
     * branch.
     */
    public boolean isFaceDevice = false;

    /**
     * Set only on the face path, either from a txnId custom option or from a fresh random UUID.
     */
    public String txnId = null;

    /**
     * Defaults to "en" when extras exist but lack LANGUAGE; it stays null when the intent carries
     * no extras at all.
     */
    public String language = null;

    /**
     * When set, the fingerprint/iris intent is restricted to this package; the face path does not
     * use it.
     */
    public String packageName = null;

    /**
     * Caller-supplied base64 Wadh from WADH. The fingerprint/iris path computes one only when this
     * is null, while the face path with operation K always replaces it.
     */
    public String wadh = null;


    /**
     * Builds ver + flags + "Y" + three Y/N characters and returns the SHA-256 digest (32 bytes) of
     * that string. Flags are appended in the fixed order F, I, O, P. For example, ver "2.5" with
     * only finger set and lr, de and pfr true gives "2.5FYYYY". Throws when none of finger, iris,
     * otp or pin is set. getBytes uses the platform default charset.
     */
    public static byte[] computeWadhHash(String ver, boolean finger, boolean iris,
                                         boolean otp,
                                         boolean pin, boolean lr, boolean de,
                                         boolean pfr) throws Exception {
        String Ra = "";

        if (finger) {
            Ra += "F";
        }
        if (iris) {
            Ra += "I";
        }
        if (otp) {
            Ra += "O";
        }
        if (pin) {
            Ra += "P";
        }

        if (Ra.isEmpty()) {
            throw new Exception("Invalid value for Ra for generating Wadh");
        } else {
            String wadh = ver + Ra + "Y" + (lr ? "Y" : "N") + (de ? "Y" : "N") + (pfr ? "Y" : "N");
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.reset();
            byte[] wadhHash = md.digest(wadh.getBytes());
            return wadhHash;
        }
    }

    /**
     * Writes the request as XML into a string. A serializer error is printed and rethrown so that
     * callers can finish with its message.
     */
    public static String serializeRequest(DeviceRequest request) throws Exception {
        StringWriter writer = new StringWriter();

        Format format = new Format(0, new y_2(), Style.LOW);
        XmlSerializer _serializer = new XmlSerializer(format);

        try {
            _serializer.write(writer, request);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }


        return writer.toString();
    }

    /**
     * Reads an object of the given class from the XML string; callers cast the result and rely on
     * read failures surfacing as exceptions.
     */
    public static Object parseXml(Class type, String xml) throws Exception {
        return new XmlSerializer().read(type, new StringReader(xml));
    }

    /**
     * Ends the activity with result code -999 and the message under ERROR_MESSAGE. The message can
     * be null when it comes from an exception that has none.
     */
    public final void finishWithError(String errorMessage) {
        Intent errorData = new Intent();
        Bundle resData = new Bundle();
        resData.putString("ERROR_MESSAGE", errorMessage);
        errorData.putExtras(resData);
        setResult(-999, errorData);
        finish();
    }

    /**
     * Validates the PID XML returned by the capture service and relays it. A non-OK result becomes
     * "RD Service Error. Code : n"; a cancel, for example, gives "Code : 0". Exceptions from a
     * failed parse or a null data intent are caught and end the activity with the exception
     * message. A request code other than the two capture codes sets no message, so the activity
     * stays open.
     */
    @Override
    public final void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String errorMsg = null;


        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == FP_CAPTURE_RESULT_CODE) {
                    String pidXml = data.getStringExtra("PID_DATA");
                    if (pidXml != null) {
                        // The parse only validates; the caller receives the original intent, not
                        // the parsed object.
                        CaptureResponse resp = (CaptureResponse) parseXml(CaptureResponse.class, pidXml);
                        // throws when no response could be read
                        resp.getClass();
                        // data is forwarded as received, so the caller gets PID_DATA along with
                        // any other extras the service set.
                        setResult(Activity.RESULT_OK, data);
                        finish();
                        return;
                    } else {
                        errorMsg = "Unable to capture fingerprint. pidData is Null";
                    }
                } else if (requestCode == FACE_CAPTURE_RESULT_CODE) {
                    String pidXml = data.getStringExtra("response");
                    if (pidXml != null) {
                        CaptureResponse resp = (CaptureResponse) parseXml(CaptureResponse.class, pidXml);
                        // throws when no response could be read
                        resp.getClass();
                        // The face service answers under "response"; the caller reads "PID_DATA".
                        data.putExtra("PID_DATA", pidXml);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                        return;
                    } else {
                        errorMsg = "Unable to capture face. pidOption is Null";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                finishWithError(e.getMessage());
                return;
            }
        } else {
            errorMsg = "RD Service Error. Code : " + resultCode;
        }

        if (errorMsg != null) {
            finishWithError(errorMsg);
        }
    }

    /**
     * Copies recognised extras into the fields, then builds and launches the capture request. Most
     * extras are read with getSerializable and cast, so a value of another type throws
     * ClassCastException here; PACKAGE_NAME and WADH are read as plain strings.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("OPERATION")) {
                operation = (String) extras.getSerializable("OPERATION");
            }

            if (extras.containsKey("DEVICETYPE")) {
                deviceType = (String) extras.getSerializable("DEVICETYPE");

                // The comparison is case-sensitive; deviceType keeps the value "FACE", so the F/I
                // check in the other branch is never reached for it.
                isFaceDevice = deviceType.equals("FACE");
            }

            if (extras.containsKey("BCOUNT")) {
                String bCount = (String) extras.getSerializable("BCOUNT");
            }

            if (extras.containsKey("BTYPE")) {
                String bType = (String) extras.getSerializable("BTYPE");
            }

            if (extras.containsKey("FORMAT")) {
                String format = (String) extras.getSerializable("FORMAT");
            }

            if (extras.containsKey("PIDVER")) {
                String pidVersion = (String) extras.getSerializable("PIDVER");
            }

            if (extras.containsKey("KYCVER")) {
                kycVersion = (String) extras.getSerializable("KYCVER");
            }

            if (extras.containsKey("TIMEOUT")) {
                String timeout = (String) extras.getSerializable("TIMEOUT");
            }

            if (extras.containsKey("POSH")) {
                String posh = (String) extras.getSerializable("POSH");
            }

            if (extras.containsKey("UIDAIENVIRONMENT")) {
                String uidaiEnvironment = (String) extras.getSerializable("UIDAIENVIRONMENT");
            }

            if (extras.containsKey("OTP")) {
                otp = (String) extras.getSerializable("OTP");
            }

            if (extras.containsKey("DEMOXML")) {
                demoXml = (String) extras.getSerializable("DEMOXML");
            }

            if (extras.containsKey("LR")) {
                lrEnabled = (Boolean) extras.getSerializable("LR");
            }

            if (extras.containsKey("DE")) {
                deEnabled = (Boolean) extras.getSerializable("DE");
            }

            if (extras.containsKey("PFR")) {
                pfrEnabled = (Boolean) extras.getSerializable("PFR");
            }

            if (extras.containsKey("CUSTPOTS")) {
                customOptions = (List<NameValuePair>) extras.getSerializable("CUSTPOTS");
            }

            if (extras.containsKey("LANGUAGE")) {
                language = (String) extras.getSerializable("LANGUAGE");
            } else {
                language = "en";
            }

            if (extras.containsKey("PACKAGE_NAME")) {
                packageName = extras.getString("PACKAGE_NAME");
            }

            if (extras.containsKey("WADH")) {
                wadh = extras.getString("WADH");
            }
        }

        // The Runnable is posted back to the UI thread from a new thread, so it runs only after
        // onCreate has returned; startActivityForResult and finishWithError are therefore called
        // on the UI thread.
        new Thread() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFaceDevice) {
                            Intent pidDataIntent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");

                            // The list is created when absent because txnId and language entries
                            // are appended to it below.
                            if (customOptions == null) {
                                customOptions = new ArrayList<NameValuePair>();
                            }

                            boolean txnIdFound = false;
                            if (customOptions != null) {
                                // The first option named txnId wins, and its value becomes txnId.
                                for (NameValuePair opts : customOptions) {
                                    if (opts.getName().equals("txnId")) {
                                        txnId = opts.getValue();
                                        txnIdFound = true;
                                        break;
                                    }
                                }
                            }

                            // Without a caller-supplied txnId, a random UUID is generated and
                            // added, so the face request always carries a txnId option.
                            if (!txnIdFound) {
                                txnId = UUID.randomUUID().toString();
                                NameValuePair nameValuePair = new NameValuePair();
                                nameValuePair.setName("txnId");
                                nameValuePair.setValue(txnId);
                                customOptions.add(nameValuePair);
                            }

                            // language is appended unconditionally, so a list that already has its
                            // own language entry ends up with two.
                            NameValuePair nameValuePair = new NameValuePair();
                            nameValuePair.setName("language");
                            nameValuePair.setValue(language);
                            customOptions.add(nameValuePair);

                            // For operation K the face path always computes Wadh with pin as the
                            // biometric flag, plus O when otp is set. kycVersion "2.5" with no otp
                            // and the defaults gives "2.5PYYYY", and with otp "2.5OPYYYY". A
                            // failure is printed and leaves wadh unchanged.
                            if (operation.equals("K")) {
                                String pWadh = null;
                                try {
                                    boolean ra_finger = false;
                                    boolean ra_iris = false;
                                    boolean ra_pin = true;
                                    boolean ra_otp = otp == null ? false : true;
                                    pWadh = Base64.encodeToString(computeWadhHash(kycVersion, ra_finger, ra_iris, ra_otp, ra_pin,
                                            lrEnabled, deEnabled, pfrEnabled), Base64.NO_WRAP);
                                    wadh = pWadh;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // The request gets its own list, but it holds the same option objects.
                            CustomOptions custOpts = new CustomOptions();
                            custOpts.items = new ArrayList<NameValuePair>();
                            if (customOptions != null) {
                                for (NameValuePair nvp : customOptions) {
                                    custOpts.items.add(nvp);
                                }
                            }

                            Demographics demo = null;
                            if (demoXml != null && !demoXml.isEmpty()) {
                                try {
                                    demo = (Demographics) parseXml(Demographics.class, demoXml);
                                } catch (Exception e) {
                                    finishWithError("Invalid Demographic XML specified");
                                    return;
                                }
                            }

                            DeviceRequest deviceRequest = new DeviceRequest();
                            deviceRequest.opts.wadh = wadh;
                            deviceRequest.custOpts = custOpts;
                            // An empty Demographics is used when none was given, so the serialized
                            // request always contains a Demo element.
                            deviceRequest.demo = demo != null ? demo : new Demographics();

                            String finalData = null;
                            try {
                                finalData = serializeRequest(deviceRequest);
                            } catch (Exception e) {
                                finishWithError(e.getMessage());
                                return;
                            }

                            String pidOptions = finalData;
                            // Self-closing empty elements are rewritten as open/close pairs before
                            // the XML is sent.
                            pidOptions = pidOptions.replace("<CustOpts/>", "<CustOpts></CustOpts>");
                            pidOptions = pidOptions.replace("<Demo/>", "<Demo></Demo>");

                            // The face action gets the XML under the request extra, whereas the
                            // fingerprint/iris branch uses PID_OPTIONS.
                            pidDataIntent.putExtra("request", pidOptions);
                            try {
                                // The face intent is not restricted to a package; if no activity
                                // handles the action, ActivityNotFoundException ends the activity
                                // with an error.
                                startActivityForResult(pidDataIntent, FACE_CAPTURE_RESULT_CODE);
                            } catch (ActivityNotFoundException e) {
                                finishWithError("Face Support not available. Please install and configure RD Services for your device from google playstore");
                            }
                        } else {
                            String errMsg = null;

                            Intent pidDataIntent = null;
                            String _deviceType = null;
                            boolean irisCapture = false;
                            // Only exactly "F" or "I" reach a capture; any other value finishes
                            // with the error below.
                            if (deviceType.equals("F")) {
                                _deviceType = "Fingerprint";
                                pidDataIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                irisCapture = false;
                            } else if (deviceType.equals("I")) {
                                _deviceType = "Iris";
                                pidDataIntent = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");
                                irisCapture = true;
                            } else {
                                errMsg = "Invalid Device Type specified. Supported values are I for Iris or F for Fingerprint or FACE for Face Authentication";
                                finishWithError(errMsg);
                                return;
                            }


                            // Checks that an installed app handles the action before launching, so
                            // a missing service produces a message naming the device type.
                            List<ResolveInfo> infoList = getPackageManager().queryIntentActivities(pidDataIntent, PackageManager.MATCH_DEFAULT_ONLY);

                            if (infoList.size() > 0) {
                                // Wadh is computed here only when the caller did not pass one. The
                                // finger or iris flag follows the device type and pin is false, so
                                // iris with no otp and the defaults gives "2.5IYYYY".
                                if (operation.equals("K") && wadh == null) {
                                    try {
                                        boolean ra_finger = !irisCapture;
                                        boolean ra_iris = irisCapture;
                                        boolean ra_pin = false;
                                        boolean ra_otp = otp == null ? false : true;
                                        String pWadh = Base64.encodeToString(computeWadhHash(kycVersion, ra_finger, ra_iris, ra_otp, ra_pin,
                                                lrEnabled, deEnabled, pfrEnabled), Base64.NO_WRAP);

                                        wadh = pWadh;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                CustomOptions custOpts = new CustomOptions();
                                custOpts.items = new ArrayList<NameValuePair>();
                                if (customOptions != null) {
                                    for (NameValuePair nvp : customOptions) {
                                        custOpts.items.add(nvp);
                                    }
                                }

                                Demographics demo = null;
                                if (demoXml != null && !demoXml.isEmpty()) {
                                    try {
                                        demo = (Demographics) parseXml(Demographics.class, demoXml);
                                    } catch (Exception e) {
                                        finishWithError("Invalid Demographic XML specified");
                                        return;
                                    }
                                }

                                DeviceRequest deviceRequest = new DeviceRequest();
                                deviceRequest.opts.wadh = wadh;
                                deviceRequest.custOpts = custOpts;
                                deviceRequest.demo = demo != null ? demo : new Demographics();

                                String finalData = null;
                                try {
                                    finalData = serializeRequest(deviceRequest);
                                } catch (Exception e) {
                                    errMsg = e.getMessage();
                                    finishWithError(errMsg);
                                    return;
                                }

                                String pidOptions = finalData;
                                pidOptions = pidOptions.replace("<CustOpts/>", "<CustOpts></CustOpts>");
                                pidOptions = pidOptions.replace("<Demo/>", "<Demo></Demo>");

                                // packageName, when set, makes only that app eligible to handle
                                // the capture.
                                pidDataIntent.putExtra("PID_OPTIONS", pidOptions);
                                if (packageName != null) {
                                    pidDataIntent.setPackage(packageName);
                                }
                                startActivityForResult(pidDataIntent, FP_CAPTURE_RESULT_CODE);
                            } else {
                                // _deviceType names the modality, giving for example "Iris Support
                                // not available...".
                                errMsg = _deviceType + " Support not available. Please install and configure RD Services for your device from google playstore";
                            }

                            if (errMsg != null) {
                                finishWithError(errMsg);
                                return;
                            }
                        }
                    }
                });
            }
        }.start();
    }
}
