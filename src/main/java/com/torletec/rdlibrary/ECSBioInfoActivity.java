/*
 * Asks each installed fingerprint and iris RD service app for its device info and returns the
 * collected results as JSON. onCreate calls queryServices for the fp and iris INFO actions, which
 * launches one intent per matching app, limited to that app's package, with a request code of 100
 * plus a counter value, and stores a ServiceInfo under the counter value. onActivityResult parses
 * each returned RD_SERVICE_INFO XML into its entry and decrements the counter; at zero,
 * finishWithResults returns the list as JSON under DEVICE_INFOS. With no matching apps the
 * activity finishes at once with result -999 and an error message.
 */
package com.torletec.rdlibrary;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.gson.Gson;

import rdservice.RdServiceInfo;
import rdservice.ServiceInfo;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import xml.XmlSerializer;

public class ECSBioInfoActivity extends Activity {

    public boolean logEnabled = false;

    /**
     * Keyed by the counter value assigned to each launch, which is the request code minus 100.
     */
    public final HashMap<Integer, ServiceInfo> serviceInfos = new HashMap<>();

    /**
     * Supplies the per-app request codes and counts outstanding replies. Results arrive only after
     * onCreate returns, so every increment happens before the first decrement.
     */
    public final AtomicInteger pendingResponses = new AtomicInteger(0);



    /**
     * List order follows the HashMap's iteration, not launch order; apps that failed or returned
     * nothing keep an unset rdServiceInfo.
     */
    public final void finishWithResults() {
        if (logEnabled) {
            serviceInfos.values().size();
        }

        ArrayList<ServiceInfo> infos = new ArrayList<>();
        for (ServiceInfo serviceInfo : serviceInfos.values()) {
            infos.add(serviceInfo);
            if (logEnabled) {
                String packageName = serviceInfo.packageName;
            }
        }

        if (logEnabled) {
            try {
                Gson gson = new Gson();
                gson.toJson(infos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Intent resIntent = new Intent();
        Bundle resData = new Bundle();
        resData.putString("DEVICE_INFOS", new Gson().toJson(infos));
        resIntent.putExtras(resData);
        setResult(Activity.RESULT_OK, resIntent);
        finish();
    }

    /**
     * Returns the number of apps that handle the action, which is also the number of requests
     * launched for it.
     */
    public final int queryServices(String action) {
        Intent intent = new Intent(action);
        List<ResolveInfo> info = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : info) {
            Intent subIntent = new Intent(action);
            subIntent.setPackage(ri.activityInfo.packageName);

            Integer requestCode = pendingResponses.incrementAndGet();
            ServiceInfo serviceInfo = new ServiceInfo();
            serviceInfo.packageName = ri.activityInfo.packageName;
            serviceInfos.put(requestCode, serviceInfo);
            if (logEnabled) {
                String packageName = ri.activityInfo.packageName;
            }
            // onActivityResult subtracts 100 to find the entry; the second app launched, for
            // example, uses request code 102 and key 2.
            startActivityForResult(subIntent, requestCode + 100);
        }
        return info.size();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with parseable XML fill in rdServiceInfo; other results and exceptions
        // still count toward completion.
        if (resultCode == Activity.RESULT_OK) {
            try {
                String rdServiceInfoStr = data.getStringExtra("RD_SERVICE_INFO");
                if (rdServiceInfoStr != null) {
                    RdServiceInfo rdServiceInfo = new XmlSerializer().read(RdServiceInfo.class, new StringReader(rdServiceInfoStr));
                    rdServiceInfo.getClass();
                    serviceInfos.get(requestCode - 100).rdServiceInfo = rdServiceInfo;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int negRespCount = pendingResponses.decrementAndGet();
        if (logEnabled) {
            pendingResponses.get();
        }
        if (negRespCount == 0) {
            finishWithResults();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("LOG")) {
                logEnabled = extras.getBoolean("LOG");
            }
        }

        int fpResp = queryServices("in.gov.uidai.rdservice.fp.INFO");
        int irisResp = queryServices("in.gov.uidai.rdservice.iris.INFO");

        if (logEnabled) {
            pendingResponses.get();
        }

        // With no matching apps no result will arrive, so the activity finishes here; otherwise it
        // stays open until the last reply decrements the counter to zero.
        if (fpResp == 0 && irisResp == 0) {
            Intent errorData = new Intent();
            Bundle resData = new Bundle();
            resData.putString("ERROR_MESSAGE", "No Fingerprint or Iris RD Services installed on this device");
            errorData.putExtras(resData);
            setResult(-999, errorData);
            finish();
            return;
        }
    }
}
