package model;

/**
 * The user Plotline reports as: the app's reference id (empty until the user is identified) and the
 * device id.
 */
public final class UserProfile {
    public String refId;
    public String deviceId;
}
