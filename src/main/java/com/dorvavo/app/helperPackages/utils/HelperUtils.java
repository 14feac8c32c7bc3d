/*
 * Static helpers shared across screens. They build intents for the dialer and app settings, read
 * deep links into keys and bundles, and assemble analytics parameters. Others save bitmaps and
 * screenshots to app storage, load images with Glide, and format text and phone numbers. Most
 * reach the app through DorvaVoApplication.appContext, so that must be set before they run, and
 * failures in image, file and parsing work are mostly sent to Crashlytics through logException and
 * turned into a null, false or silent return.
 */
package com.dorvavo.app.helperPackages.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app2.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import prefs.PreferenceStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class HelperUtils {

    /**
     * Inserts a new image into the device's MediaStore.
     *
     * @param directoryPath Absolute file path to image.
     * @throws FileNotFoundException
     */
    public static void insertImageToGallery(String directoryPath) throws FileNotFoundException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, directoryPath);

        // insertImage reads the file at this path and adds a copy to the gallery with an empty
        // title and description; a missing file surfaces as FileNotFoundException.
        MediaStore.Images.Media.insertImage(DorvaVoApplication.appContext.getContentResolver(), directoryPath, "", "");
    }

    /**
     * Entries with a null key or null value are skipped; the rest are added through toString, in
     * the map's iteration order.
     */
    public static void appendQueryParams(Uri.Builder uri, Map queryParams) {
        for (Map.Entry entry : (Set<Map.Entry>) queryParams.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null)
                continue;
            uri.appendQueryParameter(entry.getKey().toString(), entry.getValue().toString());
        }
    }

    /**
     * Each value is read with getString, so a value stored as any type other than String comes out
     * as null in the map.
     */
    public static HashMap bundleToMap(Bundle b) {
        HashMap<String, String> map = new HashMap();
        for (String key : b.keySet()) {
            map.put(key, b.getString(key));
        }
        return map;
    }

    public static String formatPreviousDay(long millis, String format) {
        // Locale.ENGLISH keeps month and day names in English whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        Date d = new Date(millis);

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        cal.setTime(d);
        return sdf.format(cal.getTime());
    }

    /**
     * createTempFile puts random characters between the JPEG_<timestamp>_ prefix and .jpg, so two
     * calls in the same second still get distinct files; an IOException returns null, which
     * callers must check.
     */
    public static File createImageFile(BaseActivity activity) {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            // Error occurred while creating the File
            e.getMessage();
            return null;
        }

        return image;
    }

    public static Intent dialIntent(String MobileNumber) {
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        // Uri.encode keeps characters such as + and # inside the number instead of letting them be
        // read as URI syntax; ACTION_DIAL only fills in the dialer and places no call.
        Uri number = Uri.parse("tel:" + Uri.encode(MobileNumber));
        phoneIntent.setData(number);
        return phoneIntent;
    }

    /**
     * Starts from the full device map and adds session, merchant and location fields, with
     * latitude and longitude added only as a pair. The common params from BPAnalyticsHelper go in
     * last, so any key they share with earlier entries wins.
     */
    public static HashMap<String, String> getAnalyticsParams() {
        String appVersion = "";
        String vpa = PreferenceStore.getString("upiid", "");
        String phonebookFlag = MerchantInfo.phonebookFlag;
        String mid = MerchantInfo.merchantId;

        HashMap<String, String> params = DeviceParams.getDeviceParams();
        params.put("token", UserSessionHelper.getVisaId());
        params.put("visa", UserSessionHelper.getVisaId());

        params.put("vpa", vpa);

        params.put("phonebook_flag", phonebookFlag);

        params.put("mid", mid);
        String latitude = PreferenceStore.getString("lat", null);
        String longitude = PreferenceStore.getString("lon", null);
        if (latitude != null && longitude != null) {
            params.put("latitude", latitude);
            params.put("longitude", longitude);
        }
        try {
            String appVersionName = "7.2.95";
            appVersion = appVersionName.replace(".", "");
        } catch (Exception e) {
            // fall back to an empty version
        }
        if (StringUtils2.isValidText(appVersion)) {
            params.put("appversion", appVersion);
        }

        BPAnalyticsHelper bpAnalyticsHelper = BPAnalyticsHelper.getInstance();
        params.putAll(bpAnalyticsHelper.buildCommonParams(null));

        return params;
    }

    /**
     * Keeps only the modes that ResponseUtils reports as enabled, in their original order; an
     * empty input gives an empty list.
     */
    public static ArrayList filterValidPaymentModes(List paymentMode) {
        ArrayList<String> filterPaymentMode = new ArrayList<>();
        for (String mode : (List<String>) paymentMode) {
            if (ResponseUtils.isPackageEnabled(mode))
                filterPaymentMode.add(mode);
        }
        return filterPaymentMode;
    }

    public static String extractDeeplinkKey(String deeplink) {
        Uri uri = Uri.parse(deeplink);
        if (HelperUtils.isDynamicDeeplink(deeplink))
            return uri.getHost();

        return uri.getQueryParameter("key");
    }

    public static int getScreenWidth() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) DorvaVoApplication.appContext.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static SpannableString highlightText(String text, int start, int end) {
        // Set text color
        SpannableString spannable = new SpannableString(text);
        // start and end must lie within text or setSpan throws; EXCLUSIVE_EXCLUSIVE means text
        // later inserted at either edge does not pick up the color or bold.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#585371")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set text bold
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static void openAppSettings(final Context context) {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // NEW_TASK lets this start from a non-activity context; the package: URI opens this app's
        // own details page.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        i.setData(uri);
        context.startActivity(i);
    }

    public static boolean isDynamicDeeplink(String deeplink) {
        Uri uri = Uri.parse(deeplink);
        // True when the host is absent, fails StringUtils2.isValidText, or is anything other than
        // "dynamic"; only a link whose host is exactly "dynamic" gives false.
        return uri == null || uri.equals(Uri.EMPTY) || !StringUtils2.isValidText(uri.getHost()) || !(uri.getHost().equals("dynamic"));
    }

    public static void dialNumber(Context context, String phoneNumber) {
        Intent intent = HelperUtils.dialIntent(phoneNumber);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starts the dialer only if some app handles the intent, so a device with no dialer does
        // nothing instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * A null context returns without loading; the placeholder is shown only when the load fails,
     * and exceptions from Glide, such as a load started for a destroyed activity, are logged
     * instead of thrown.
     */
    public static void loadImage(Context cxt, String imageUrl, ImageView image, int placeHolderId) {
        if (cxt == null)
            return;

        try {
            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(cxt).load(imageUrl)
                    .error(placeHolderId);
            request.into(image);
        } catch (Exception e) {
            HelperUtils.logException(e);
        }
    }

    public static Bundle parseDeeplinkParams(String deeplink) {
        Bundle bundle = new Bundle();

        // A null link gives an empty bundle rather than null; for a repeated key only the first
        // value is kept.
        if (deeplink == null)
            return bundle;

        Uri uri = Uri.parse(deeplink);
        for (String key : uri.getQueryParameterNames()) {
            bundle.putString(key, uri.getQueryParameter(key));
        }

        return bundle;
    }

    /**
     * Values follow Gson's untyped mapping: JSON numbers become Double and nested objects become
     * maps, so callers must cast accordingly.
     */
    public static HashMap<String, Object> parseJsonMap(String googleJson) {
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        // Json String to Map
        HashMap<String, Object> map = new Gson().fromJson(googleJson, type);
        return map;
    }

    /**
     * "+91 12345 67890" loses its spaces, then its first three characters, leaving "1234567890";
     * an 11-character "01234567890" drops its first character; a null input, or a result still
     * holding a non-digit, gives an empty string.
     */
    public static String normalizePhoneNumber(String mobileNumber) {
        if (mobileNumber == null) {
            return "";
        }
        mobileNumber = mobileNumber.replaceAll(" ", "");
        if (mobileNumber.contains("+91")) {
            mobileNumber = mobileNumber.substring(3);
        }

        if (mobileNumber.length() == 11) {
            mobileNumber = mobileNumber.substring(1);
        }
        if (!TextUtils.isDigitsOnly(mobileNumber)) {
            return "";
        }
        return mobileNumber;
    }


    public static void logException(Throwable t) {
        FirebaseCrashlytics.getInstance().recordException(t);
    }

    /**
     * Writes the bitmap as JPEG at quality 70 into the app's SharedImages folder under a
     * millisecond timestamp name, then adds it to the gallery; any failure is logged and returns
     * false.
     */
    public static boolean saveBitmap(Bitmap finalBitmap) {
        File dest = DorvaVoApplication.appContext.getExternalFilesDir("SharedImages");
        String fname = "Image-" + System.currentTimeMillis() + ".jpg";
        final File file = new File(dest, fname);
        if (file.exists())
            file.delete();
        try (FileOutputStream out = new FileOutputStream(file)) {

            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.flush();
            out.close();
            insertImageToGallery(file.getPath());
            return true;
        } catch (Exception e) {
            logException(e);
            return false;
        }
    }

    public static void loadImageUrl(Context cxt, ImageView image, String imageUrl) {
        if (cxt == null)
            return;

        try {
            com.bumptech.glide.Glide.with(cxt).load(imageUrl)
                    .into(image);
        } catch (Exception e) {
            HelperUtils.logException(e);
        }
    }

    public static boolean isProblematicDevice() {
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        int sdkVersion = Build.VERSION.SDK_INT;

        // True only on API 26 and 27 for the two manufacturers named here, compared in lower case.
        return (sdkVersion == Build.VERSION_CODES.O || sdkVersion == Build.VERSION_CODES.O_MR1)
                && ("samsung".equals(manufacturer) || "oppo".equals(manufacturer));
    }

    public static void showSettingsDialog(final Context mContext, final String permission) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(permission);
        // The dialog cannot be cancelled, so it closes only through one of its two buttons; the
        // permission argument is the message text shown.
        builder.setCancelable(false);
        builder.setPositiveButton(mContext.getResources().getString(R.string.settings), new SettingsClickListener(mContext));
        builder.setNegativeButton(android.R.string.cancel, new CancelClickListener());
        builder.show();
    }

    /**
     * Writes the whole window as JPEG at quality 100 into SharedImages, named after the current
     * time. It returns a content URI from FileProvider whose authority is the package name plus
     * ".fileprovider", so a provider with that authority must be declared; any failure is logged
     * and gives null.
     */
    public static Uri captureScreenshot(Activity activity) {
        final Date now = new Date();
        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

        try {
            File dest = activity.getExternalFilesDir("SharedImages");

            View v1 = activity.getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);

            // The bitmap is copied because disabling the drawing cache on the next line can
            // release the one getDrawingCache returned.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            String fileName = now + ".jpg";
            File file = new File(dest, fileName);

            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }

            Uri mUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileprovider", file);
            return mUri;
        } catch (Throwable e) {
            HelperUtils.logException(e);
        }
        return null;
    }

}
