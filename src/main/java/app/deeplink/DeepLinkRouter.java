/*
 * Turns a deep link string into a started screen. openDeeplink screens out blank input and UPI
 * links. It then calls createIntentFromDeepLink, which asks createIntent to map the URI host to an
 * Activity intent and adds optional result-request extras. Finally openDeeplink chooses between a
 * plain start and a start for result. Some hosts also forward the link's parsed parameters as an
 * "extra" bundle. An unmatched host yields null, and then no routed screen is launched.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorvavo.app.appUseCases.category.ui.ActivityBusinessCategory;
import com.dorvavo.app.appUseCases.torvenor.activity.ActivityInitiateTorvenorNach;
import com.dorvavo.app.appUseCases.downloadQRV2.activities.ActivityDownloadQRV2;
import com.dorvavo.app.appUseCases.home.activities.ActivityHome;
import com.dorvavo.app.appUseCases.inVoid.activities.ActivityeKyc;
import com.dorvavo.app.appUseCases.orderQRV2.activities.ActivityOrderQrStatus;
import com.dorvavo.app.appUseCases.belbevel.taltaRo.activity.ActivityInitiateNach;
import com.dorvavo.app.appUseCases.requestMoney.ui.activity.ActivityRequestMoney;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityContact;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivitySendMoney;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityTransactionDetail;
import com.dorvavo.app.appUseCases.settings.activities.ActivitySettings;
import com.dorvavo.app.appUseCases.simCardBinding.activities.ActivitySimBinding;
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityPendingSettlements;
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityQrTxnStlmt;
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivitySettlementDetails;
import com.dorvavo.app.appUseCases.webview.activities.ActivityWebView;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.app2.appUseCases.notification.activity.CleverTapNotificationActivity;
import com.dorvavo.app2.appUseCases.onboarding.activities.AuthActivity;

public final class DeepLinkRouter {

    /**
     * Maps the URI host to the matching screen's intent. Returns null for a null context, for an
     * unmatched host, or for notifcenter, which launches its screen itself. A NullPointerException
     * inside the switch is swallowed and control drops to the dynamic check below; a null host or
     * a null args bundle in the sd case can cause one.
     */
    public static Intent createIntent(Context context, Uri data, Bundle args) {
        if (context == null) return null;
        try {
            switch (data.getHost()) {
                case "pstlt":
                    return new Intent(context, ActivityPendingSettlements.class);

                case "sd":
                    // Example: host sd with args holding id "42" opens the settlement details with
                    // settlementId "42".
                    if (args.get("id") != null) {
                        String id = args.getString("id");
                        Intent intentCashback = new Intent(context, ActivitySettlementDetails.class);
                        intentCashback.putExtra("settlementId", id);
                        return intentCashback;
                    }
                    // Without a settlement id, show the pending settlements list
                    return new Intent(context, ActivityPendingSettlements.class);

                case "download-qr":
                case "qrimg.html":
                    return new Intent(context, ActivityDownloadQRV2.class);

                case "QR-sticker.html":
                case "orderqr":
                    return new Intent(context, ActivityOrderQrStatus.class);

                case "notifcenter":
                    Intent intent = new Intent(context, CleverTapNotificationActivity.class);
                    // Starting the screen here lets an Activity context receive its result under
                    // request code 1501. Returning null stops the caller from starting it a second
                    // time.
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(intent, 1501);
                    } else {
                        context.startActivity(intent);
                    }
                    return null;

                case "settings":
                case "sms_setting.html":
                    return new Intent(context, ActivitySettings.class);

                case "ttxn":
                    Intent intentQR = new Intent(context, ActivityQrTxnStlmt.class);
                    // The whole link is parsed into a Bundle and passed under extra, so the target
                    // screen reads the query values itself. The smtd, enachtp, enachdigio and
                    // dynamic routes do the same.
                    intentQR.putExtra("extra", HelperUtils.parseDeeplinkParams(data.toString()));
                    return intentQR;
                case "login":
                    return new Intent(context, AuthActivity.class);
                case "home":
                    return new Intent(context, ActivityHome.class);
                case "businessCategory":
                    return new Intent(context, ActivityBusinessCategory.class);
                case "smtd":
                    Intent transactionIntent = new Intent(context, ActivityTransactionDetail.class);
                    transactionIntent.putExtra("extra", HelperUtils.parseDeeplinkParams(data.toString()));
                    return transactionIntent;
                case "phoneContact":
                    return new Intent(context, ActivityContact.class);
                case "sendmoney":
                    return new Intent(context, ActivitySendMoney.class);
                case "requestmoney":
                    return new Intent(context, ActivityRequestMoney.class);
                case "sbind":
                    return new Intent(context, ActivitySimBinding.class);
                case "enachtp":
                    Intent taltaroIntent = new Intent(context, ActivityInitiateNach.class);
                    taltaroIntent.putExtra("extra", HelperUtils.parseDeeplinkParams(data.toString()));
                    return taltaroIntent;
                case "enachdigio":
                    Intent taltaroTorvenorIntent = new Intent(context, ActivityInitiateTorvenorNach.class);
                    taltaroTorvenorIntent.putExtra("extra", HelperUtils.parseDeeplinkParams(data.toString()));
                    return taltaroTorvenorIntent;
                case "ekyc":
                    Intent ekycIntent = new Intent(context, ActivityeKyc.class);
                    // Only the type query parameter is forwarded; it is null when the link has
                    // none.
                    ekycIntent.putExtra("type", data.getQueryParameter("type"));
                    return ekycIntent;
            }

        } catch (NullPointerException ignored) {
        }

        // A dynamic link opens the web view only when its key passes StringUtils2.isValidText.
        // getQueryParam turns an absent key into an empty string, not null.
        if (data.getHost().equals("dynamic")) {
            String key = getQueryParam(data, "key");
            String wroute = getQueryParam(data, "wroute");
            String wid = getQueryParam(data, "wid");
            String wsource = getQueryParam(data, "wsource");
            if (StringUtils2.isValidText(key)) {
                Intent webviewIntent = new Intent(context, ActivityWebView.class);
                webviewIntent.putExtra("extra", HelperUtils.parseDeeplinkParams(data.toString()));
                return webviewIntent;
            }
        }
        return null;
    }
    /**
     * Builds the routed intent and tags every non-null one with fromDeepLink true. Example: if the
     * parsed parameters hold resultCode, or hold is_result_enable equal to "true", the intent gets
     * activity_result_code 9178 and a boolean is_result_enable true, which openDeeplink reads. Any
     * routing exception is logged and null is returned.
     */
    public static Intent createIntentFromDeepLink(int fromDeepLink, Context context, Uri data, Bundle args) {
        try {
            Intent intent = createIntent(context, data, args);
            try {
                Bundle extra = HelperUtils.parseDeeplinkParams(data.toString());
                if (extra.getString("resultCode") != null || (extra.getString("is_result_enable") != null && "true".equals(extra.getString("is_result_enable")))) {
                    extra.putInt("activity_result_code", 9178);
                    extra.putBoolean("is_result_enable", true);
                    // If createIntent returned null this throws, and the catch below drops only
                    // the result extras.
                    intent.putExtras(extra);
                }
            } catch (Exception ignore) {
                // result extras are optional; the intent is used as it is
            }
            if (intent != null) {
                intent.putExtra("fromDeepLink", true);
            }
            return intent;
        } catch (Exception e) {
            HelperUtils.logException(e);
        }
        return null;
    }
    /**
     * Returns an empty string rather than null when the link lacks the parameter, so callers can
     * test the text directly.
     */
    public static String getQueryParam(Uri deeplink, String key) {
        return deeplink.getQueryParameterNames().contains(key) ? deeplink.getQueryParameter(key) : "";
    }

    /**
     * Blank input or a null context does nothing. When fromDeepLink is 2, the home screen is
     * started first, so the routed screen started after it sits on top. Calls on one instance run
     * one at a time.
     */
    public final synchronized void openDeeplink(final Context context, String deeplink, Bundle bundle, int fromDeepLink) {
        if (!StringUtils2.isValidText(deeplink)) {
            return;
        }

        if (context == null) {
            return;
        }
        Intent intent = null;
        Boolean isUpiLink = deeplink == null ? Boolean.FALSE : deeplink.contains("upi://");
        if (isUpiLink) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(deeplink)));
            return;
        }
        try {
            if (TextUtils.isEmpty(deeplink)) {
                throw new NullPointerException("Couldn't find URI");
            }
            Uri uri = Uri.parse(deeplink);
            // A parse or routing failure is swallowed and leaves intent null.
            intent = createIntentFromDeepLink(fromDeepLink, context, uri, bundle);
        } catch (Exception ignored) {
        }
        if (fromDeepLink == 2) {
            context.startActivity(new Intent(context, ActivityHome.class));
        }
        if (intent != null) {
            // The settings host is started for result with code 10001 from an Activity context,
            // and plainly otherwise.
            if (!"settings".equals(Uri.parse(deeplink).getHost())) {
                // Other hosts start plainly unless is_result_enable is set. With the flag set, an
                // Activity context starts the intent for result using activity_result_code, and
                // any other context starts nothing.
                if (intent.getExtras() == null || !intent.getExtras().getBoolean("is_result_enable")) {
                    context.startActivity(intent);
                } else {
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(intent, intent.getExtras().getInt("activity_result_code"));
                    }
                }
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 10001);
            } else {
                context.startActivity(intent);
            }
        } else {
            new DeeplinkException("Deeplink params not as per required for deeplink:" + deeplink).toString();
        }
    }

}
