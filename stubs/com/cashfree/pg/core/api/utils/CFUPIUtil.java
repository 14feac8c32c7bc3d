// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class CFUPIUtil {
    public interface UPIAppsCallback {
        void onUPIAppsFetched(ArrayList<CFUPIApp> upiApps);
    }

    /** Lists the apps that handle upi://pay links. */
    public static void a(Context context, UPIAppsCallback callback) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        ArrayList<CFUPIApp> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            String icon = "";
            Drawable drawable = info.loadIcon(pm);
            if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.draw(new Canvas(bitmap));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                icon = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            }
            apps.add(new CFUPIApp(info.activityInfo.packageName, String.valueOf(info.loadLabel(pm)), icon));
        }
        callback.onUPIAppsFetched(apps);
    }
}
