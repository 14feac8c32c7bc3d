/*
 * Gson model of one location fix, each field mapped by SerializedName to a JSON key. Every field
 * starts at zero, and the class has only the implicit no-argument constructor, so a key missing
 * from the JSON leaves that value at 0. It implements Serializable, so it can also pass through
 * Java serialization.
 */
package app.location2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationModel implements Serializable {

    /**
     * getAccuracy and setAccuracy refer to this horizontal value under the key accuracy; the
     * vertical one uses v_accuracy and getVerticalAccuracy.
     */
    @SerializedName("accuracy")
    private float mHorizontalAccuracyMeters = 0f;

    @SerializedName("altitude")
    private double mAltitude = 0d;

    @SerializedName("bearing")
    private float mBearing = 0f;

    @SerializedName("latitude")
    private double mLatitude = 0d;

    @SerializedName("longitude")
    private double mLongitude = 0d;

    @SerializedName("speed")
    private float mSpeed = 0f;

    @SerializedName("v_accuracy")
    private float mVerticalAccuracyMeters = 0f;

    public float getAccuracy() {
        return mHorizontalAccuracyMeters;
    }

    public void setAccuracy(float value) {
        mHorizontalAccuracyMeters = value;
    }

    public double getAltitude() {
        return mAltitude;
    }

    public void setAltitude(double value) {
        mAltitude = value;
    }

    public float getBearing() {
        return mBearing;
    }

    public void setBearing(float value) {
        mBearing = value;

    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double value) {
        mLatitude = value;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double value) {
        mLongitude = value;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float value) {
        mSpeed = value;
    }

    public float getVerticalAccuracy() {
        return mVerticalAccuracyMeters;
    }

    public void setVerticalAccuracy(float vAccuracy) {
        mVerticalAccuracyMeters = vAccuracy;
    }
}
