/*
 * Takes a snapshot of device, screen and locale details when constructed, paired with a
 * caller-supplied device id, and renders it as a JSON object or a flat string map with the same
 * keys and a type of device. Screen and locale values come from Resources.getSystem(), not from an
 * app or activity Context, and orientation is read only at construction, so a later rotation is
 * not reflected. The supported ABIs are the only list-valued field: JSON keeps them as an array,
 * while the map stores that array's JSON text.
 */
package info;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.activity.m_2;

import com.cashfree.pg.base.c_2;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Device information.
 */
public final class DeviceInfo implements c_2 {
    /** device id. */
    public final String deviceId;

    /** device name. */
    public final String deviceName;

    /** device family. */
    public final String family;

    /** device model. */
    public final String model;

    /** device model id. */
    public final String modelId;

    /** device screen orientation. */
    public final String orientation;

    /** device manufacturer. */
    public final String manufacturer;

    /** device brand. */
    public final String brand;

    /** screen density. */
    public final float density;

    /** screen density - dpi. */
    public final int densityDpi;

    /** screen dimen - height. */
    public final int heightPixels;

    /** screen dimen - width. */
    public final int widthPixels;

    /** device timezone. */
    public final String timezone;

    /** device arch. */
    public final String[] abis;

    /** system language. */
    public final String language;

    /** system locale. */
    public final String locale;

    public DeviceInfo(final String deviceId) {
        this.deviceName = Build.MODEL;
        // family is the first space-separated word of the model: "Model X200" gives "Model", and a
        // model with no space gives the whole string.
        this.family = deviceName.split(" ")[0];
        this.model = deviceName;
        this.modelId = Build.ID;
        // Any orientation other than portrait, including undefined or square, is reported as
        // landscape.
        this.orientation = Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape";
        this.manufacturer = Build.MANUFACTURER;
        this.brand = Build.BRAND;
        this.density = Resources.getSystem().getDisplayMetrics().density;
        // density is the float scale factor, while densityDpi is the integer dots-per-inch value.
        this.densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        this.heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        this.widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        this.timezone = TimeZone.getDefault().getID();
        this.abis = Build.SUPPORTED_ABIS;
        // language holds only the language code, while locale adds country and variant, e.g. "en"
        // versus "en_US".
        this.language = Resources.getSystem().getConfiguration().locale.getLanguage();
        this.locale = Resources.getSystem().getConfiguration().locale.toString();
        // deviceId is stored as given; if it is null, JSONObject.put removes the "id" key, while
        // the map keeps a null entry.
        this.deviceId = deviceId;
    }

    /**
     * @return the JSON representation.
     */
    @Override
    public JSONObject toJSON() {
        final JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("name", deviceName);
            jsonObject.put("family", family);
            jsonObject.put("model", model);
            jsonObject.put("model_id", modelId);
            jsonObject.put("orientation", orientation);
            jsonObject.put("manufacturer", manufacturer);
            jsonObject.put("brand", brand);
            jsonObject.put("screen_density", density);
            jsonObject.put("screen_dpi", densityDpi);
            jsonObject.put("screen_height_pixels", heightPixels);
            jsonObject.put("screen_width_pixels", widthPixels);
            jsonObject.put("id", deviceId);
            jsonObject.put("timezone", timezone);

            final JSONArray jsonArray = new JSONArray();

            // ABIs are copied in the order Build.SUPPORTED_ABIS lists them, which is the device's
            // preference order.
            for (final String abi : abis)
                jsonArray.put(abi);

            jsonObject.put("archs", jsonArray);

            jsonObject.put("language", language);
            jsonObject.put("locale", locale);
            jsonObject.put("type", "device");
        } catch (final Exception exception) {
            // Any exception, not only JSONException, is caught and passed to m_2.f; the object
            // built so far is returned.
            m_2.f(exception);
        }

        return jsonObject;
    }

    @Override
    public Map<String, String> toMap() {
        final Map<String, String> map = new HashMap<>();

        map.put("name", deviceName);
        map.put("family", family);
        map.put("model", model);
        map.put("model_id", modelId);
        map.put("orientation", orientation);
        map.put("manufacturer", manufacturer);
        map.put("brand", brand);
        // String.valueOf keeps float formatting, so a density of 2.75 becomes "2.75" and 3 becomes
        // "3.0".
        map.put("screen_density", String.valueOf(density));
        map.put("screen_dpi", String.valueOf(densityDpi));
        map.put("screen_height_pixels", String.valueOf(heightPixels));
        map.put("screen_width_pixels", String.valueOf(widthPixels));
        map.put("id", deviceId);
        map.put("timezone", timezone);

        final JSONArray jsonArray = new JSONArray();

        for (final String abi : abis)
            jsonArray.put(abi);

        // Map values must be strings, so the ABI list is stored as JSON array text, e.g.
        // ["arm64-v8a","armeabi-v7a"].
        map.put("archs", jsonArray.toString());
        map.put("language", language);
        map.put("locale", locale);
        map.put("type", "device");

        return map;
    }
}
