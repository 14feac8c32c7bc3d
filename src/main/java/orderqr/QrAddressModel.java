package orderqr;

import java.io.Serializable;

/**
 * The delivery address of a QR stand order, and where the shop and the device were when it was
 * entered.
 */
public class QrAddressModel implements Serializable {
    private String shopAddress;
    private String address;
    private String landmark;
    private String additionalAddressDetails;
    private String city;
    private String state;
    private String pincode;
    private String latitude;
    private String longitude;
    private String shopLatitude;
    private String shopLongitude;

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getAdditionalAddressDetails() {
        return additionalAddressDetails;
    }

    public void setAdditionalAddressDetails(String additionalAddressDetails) {
        this.additionalAddressDetails = additionalAddressDetails;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getShopLatitude() {
        return shopLatitude;
    }

    public void setShopLatitude(String shopLatitude) {
        this.shopLatitude = shopLatitude;
    }

    public String getShopLongitude() {
        return shopLongitude;
    }

    public void setShopLongitude(String shopLongitude) {
        this.shopLongitude = shopLongitude;
    }
}
