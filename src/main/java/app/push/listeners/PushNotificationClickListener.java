package app.push.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.firebaseCloudMessaging.FireBasePushService;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager;

import java.util.ArrayList;
import java.util.HashMap;

public final class PushNotificationClickListener implements View.OnClickListener {
    public final FireBasePushService _service;
    public final Bundle _extra;

    public PushNotificationClickListener(FireBasePushService service, Bundle extra) {
        _service = service;
        _extra = extra;
    }

    @Override
    public final void onClick(View v) {
        HashMap<Integer, ArrayList<String>> hm = FireBasePushService.pendingNotificationTexts;
        String url = _extra.getString("url");
        if (StringUtils2.isNotEmpty(url)) {
            // Make sure the link carries the app's deep link scheme
            if (!url.contains("merchantapp://")) {
                url = "merchantapp://".concat(url);
            }
            // This branch is skipped only for app type "v2"; every other value, null included,
            // opens the link.
            if (!"v2".equals(AppInfoManager.INSTANCE.getAppType())) {
                Activity activity = DorvaVoApplication.getCurrentActivity();
                // The parameters are parsed from the prefixed url, so the bundle and the opened
                // link come from the same string.
                Bundle bundle = HelperUtils.parseDeeplinkParams(url);
                _service.messageHelper.openDeeplink(activity, url, bundle, 2);
            }
        }
    }
}
