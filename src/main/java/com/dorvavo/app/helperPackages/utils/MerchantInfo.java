/*
 * Holds the merchant's profile in static volatile fields shared across the process.
 * updateFromUserData copies a ResponseUserData into those fields and saves mid, phone, upiid and
 * tts_status to PreferenceStore. loadMerchantInfo reads those four back after a restart, so every
 * other field stays unset until fresh user data arrives. The getters supply defaults such as "0"
 * or an empty string where a field is missing.
 */
package com.dorvavo.app.helperPackages.utils;

import com.dorvavo.app.appUseCases.home.models.ResponseUserData;
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager;

import prefs.PreferenceStore;

public final class MerchantInfo {

    public static volatile MerchantInfo instance;
    public static volatile String qrString;
    public static volatile ResponseUserData userData;
    public static volatile String merchantId;
    public static volatile String merchantCode;
    public static volatile String mobile;
    public static volatile String accountNumber;
    public static volatile String beneficiaryName;
    public static volatile boolean ttsEnabled;
    public static volatile String defaultCode;
    public static volatile boolean fosOnboard;
    public static volatile String appVersion;
    public static volatile String phonebookFlag;
    public static volatile String merchantName;
    public static volatile String businessName;
    public static volatile String phoneNumber;
    public static volatile String emailId;
    public static volatile String vpa;
    public static volatile String category;
    public static volatile String address;
    public static volatile String ifscLogo;
    public static volatile String linked;
    public static volatile boolean kycVerified;
    /**
     * The only instance field; everything else is static, so the singleton from getInstance
     * matters just for this value.
     */
    public volatile String status;


    /**
     * Double-checked locking: the volatile instance field ensures other threads see a fully
     * constructed object, and the second null check stops two threads that both passed the first
     * from creating two instances.
     */
    public static MerchantInfo getInstance() {
        if (instance == null) {
            synchronized (MerchantInfo.class) {
                if (instance == null) {
                    instance = new MerchantInfo();
                }
            }
        }

        return instance;
    }

    /** The app's version name, "7.2.95" as in DeviceParams. */
    public static String getAppVersion() {
        if (appVersion == null) {
            appVersion = "7.2.95";
        }
        return appVersion;
    }

    /**
     * Both name getters return merchantName, which loadMerchantInfo does not restore, so they give
     * null until updateFromUserData runs.
     */
    public static String getName() {
        return merchantName;
    }

    public static String getMerchantName() {
        return merchantName;
    }

    /**
     * Restores what updateFromUserData keeps in the preferences.
     */
    public static void loadMerchantInfo() {
        // Each key falls back to an empty string, so after loading, these fields are non-null even
        // on first launch.
        merchantId = PreferenceStore.getString("mid", "");
        mobile = PreferenceStore.getString("phone", "");
        vpa = PreferenceStore.getString("upiid", "");
        ttsEnabled = PreferenceStore.getBoolean("tts_status", false);
    }

    public static String getDefaultCode() {
        if (defaultCode == null) {
            defaultCode = "0";
        }
        return defaultCode;
    }

    /**
     * Lookup order is an explicit qrString, then the string inside userData, then an empty string,
     * so this never returns null.
     */
    public static String getQrString() {
        if (StringUtils2.isValidText(qrString))
            return qrString;
        else if (userData != null && StringUtils2.isValidText(userData.getQrstring())) {
            return userData.getQrstring();
        } else
            return "";
    }

    /**
     * Keeps at most the last ten characters of mobile; for example +911234567890 (13 characters)
     * becomes 1234567890. Shorter values come back unchanged, and a null or invalid number gives
     * an empty string.
     */
    public static String getMobileSuffix() {
        String sufix = "";
        try {
            if (StringUtils2.isValidText(mobile)) {
                sufix = mobile;
                if (sufix.length() > 10) {
                    sufix = sufix.substring(sufix.length() - 10);
                }
            }
        } catch (Exception e) {
            // keep the suffix found so far
        }

        return sufix;
    }

    /**
     * data must be non-null because it is read immediately. upiid is stored on every call, while
     * mid and phone are stored only when they pass isValidText, so an empty value from the server
     * leaves the previously stored preference in place.
     */
    public static void updateFromUserData(ResponseUserData data) {
        userData = data;
        String fosAddress;
        String fosShopno;
        String fosCity;
        String fosPincode;

        PreferenceStore.getInstance().putString("upiid", userData.getVpa());

        fosShopno = data.getMerchantaddress() != null ? data.getMerchantaddress() : "";
        userData.getFosShopno();
        userData.getFosShopno();
        fosAddress = userData.getFosAddress() != null ? userData.getFosAddress() : "";
        fosCity = userData.getFosCity() != null ? userData.getFosCity() : null;
        fosPincode = userData.getFosPincode() != null ? userData.getFosPincode() : null;

        merchantId = data.getMid() != null ? data.getMid() : "";
        if (StringUtils2.isValidText(merchantId))
            PreferenceStore.getInstance().putString("mid", merchantId);
        accountNumber = data.getAcno() != null ? data.getAcno() : "";
        userData.getSettlement();

        beneficiaryName = data.getBeneficiaryName() != null ? data.getBeneficiaryName() : "";
        userData.getBankName();
        merchantName = userData.getMerchantname();
        userData.getBusinesscategory();
        userData.getIfscbranch();
        userData.getIfsc();
        userData.getSettlementButton();
        userData.getSettlementText();

        mobile = userData.getMobile() != null ? userData.getMobile() : "";
        if (StringUtils2.isValidText(mobile))
            PreferenceStore.getInstance().putString("phone", mobile);

        data.getLinkCode();

        fosOnboard = data.isFosOnboard();

        phonebookFlag = data.getPhonebookFlag() != null ? data.getPhonebookFlag() : "";

        ttsEnabled = data.isTTSEnabled();
        PreferenceStore.getInstance().putBoolean("tts_status", ttsEnabled);
        // When the data is marked V2-only, AppInfoManager is told to switch from V1 to V2.
        if (userData.isV2Only()) {
            AppInfoManager.INSTANCE.switchFromV1ToV2();
        }

    }
}
