/*
 * Reads, checks and clears the stored login session, and records referral data from deep-link
 * parameters. isSessionActive decides by app type: for "v1" a valid stored UPI id counts as a
 * session, and for other types AppInfoManager's logged-in state decides. clearSession removes the
 * session preference keys and nulls the cached merchant fields and bitmap. It then hands three
 * cache ids to FileCache.runInBackground and logs out through AppInfoManager. handleBranchLink
 * stores a referral only for a known-channel invite link that carries a user number.
 */
package com.dorvavo.app.helperPackages.utils;

import com.dorvavo.app.appUseCases.home.presenters.DelegatingRunnable;
import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper;
import com.dorvavo.app.helperPackages.cacherepo.utils.FileCache;
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager;
import com.dorvavo.app2.helperPackages.managers.referral.ReferralManager;

import app.home.HomeRepository;
import org.json.JSONException;
import org.json.JSONObject;
import prefs.PreferenceStore;

/**
 * Session state lives in PreferenceStore keys plus static fields on MerchantInfo and
 * HomeRepository, and clearSession must reset all of them together.
 */
public final class UserSessionHelper {
    /**
     * Gives an empty string when no UPI id is stored, which isValidText treats as no session.
     */
    public static String getUpiId() {
        return PreferenceStore.getString("upiid", "");
    }

    public static String getVisaId() {
        return PreferenceStore.getString("visa", "");
    }

    /**
     * For app type "v1" with the text "null" stored as the UPI id, isValidText rejects it, so the
     * session counts as inactive.
     */
    public static boolean isSessionActive() {
        String upiId = getUpiId();
        AppInfoManager appInfoManager = AppInfoManager.INSTANCE;
        return appInfoManager.getAppType().equals("v1") ? StringUtils2.isValidText(upiId) : appInfoManager.isLoggedIn();
    }

    public static void clearSession() {
        PreferenceStore.getInstance().remove("visa");
        PreferenceStore.getInstance().remove("dev_visa");
        PreferenceStore.getInstance().remove("upiid");
        PreferenceStore.getInstance().remove("mid");
        PreferenceStore.getInstance().remove("phone");
        PreferenceStore.getInstance().remove("referralId");
        PreferenceStore.getInstance().remove("register_session");
        PreferenceStore.getInstance().remove("branchIOData");
        HomeRepository.getInstance().getClass();
        HomeRepository.cachedBitmap = null;
        MerchantInfo.getInstance().getClass();
        MerchantInfo.userData = null;
        MerchantInfo.merchantId = null;
        MerchantInfo.merchantName = null;
        MerchantInfo.businessName = null;
        MerchantInfo.phoneNumber = null;
        MerchantInfo.emailId = null;
        MerchantInfo.qrString = null;
        MerchantInfo.vpa = null;
        MerchantInfo.category = null;
        MerchantInfo.kycVerified = false;
        MerchantInfo.address = null;
        HomeRepository.getInstance().getClass();
        PreferenceStore.getInstance().remove("con_sync_time");
        PreferenceStore.getInstance().remove("sync_psp_time");
        PreferenceStore.getInstance().remove("bp_advertising_id");
        PreferenceStore.getInstance().remove("utm_params");
        // These three cache ids are passed together with 3 to a DelegatingRunnable that is handed
        // to FileCache.runInBackground.
        String[] ids = new String[]{"homepagedata", "merchantinfo", "message_widget"};
        FileCache.runInBackground(new DelegatingRunnable(ids, 3));
        // logout runs last, after the local preferences and cached fields have been reset.
        AppInfoManager.INSTANCE.logout();
    }

    public static void handleBranchLink(final JSONObject referringParams) {
        // A null or empty parameter object counts as no referral and removes any stored referralId
        // and branchIOData. A non-empty object without a qualifying link leaves them unchanged.
        if (referringParams != null && referringParams.length() > 0) {
            try {
                // get returns the raw value, so it must be a JSON boolean; any other type fails
                // the cast with a ClassCastException, which this catch does not handle.
                if (referringParams.has("+clicked_branch_link") && ((Boolean) referringParams.get("+clicked_branch_link")).booleanValue()) {
                    boolean hasUserNumber = false;
                    // has is checked before each getString because getString throws JSONException
                    // when the key is missing.
                    boolean isKnownChannel = referringParams.has("~channel") && referringParams.getString("~channel") != null && ReferralManager.INSTANCE.isKnownChannel(referringParams.getString("~channel"));
                    boolean isInviteFeature = referringParams.has("~feature") && referringParams.getString("~feature") != null && referringParams.getString("~feature").equals("invite");
                    if (referringParams.has("userNumber") && referringParams.getString("userNumber") != null) {
                        hasUserNumber = true;
                    }
                    // All three must hold, e.g. a known channel with feature "invite" but no
                    // userNumber stores nothing and records no event.
                    if (isKnownChannel && isInviteFeature && hasUserNumber) {
                        PreferenceStore.getInstance().putString("referralId", referringParams.getString("userNumber"));
                        // The whole parameter object is kept as JSON text next to the referral id,
                        // and clearSession removes both keys.
                        PreferenceStore.getInstance().putString("branchIOData", referringParams.toString());
                        BPAnalyticsHelper.getInstance().recordSimpleEvent("branch_link_event");
                    }
                }
            } catch (JSONException e) {
                HelperUtils.logException(e);
            }
        } else {
            PreferenceStore.getInstance().remove("referralId");
            PreferenceStore.getInstance().remove("branchIOData");
        }
    }
}
