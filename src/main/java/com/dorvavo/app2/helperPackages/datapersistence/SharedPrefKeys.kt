/*
 * Holds the key strings for the app's preferences file, plus one default value, so callers of
 * SharedPreferenceManager share one spelling for each entry. Only the string values reach storage.
 * Renaming a constant is harmless, but changing its string makes data saved under the old string
 * unreachable.
 */
package com.dorvavo.app2.helperPackages.datapersistence

class SharedPrefKeys {
    companion object {
        const val BP_PROTECT = "BP_PROTECT"
        /**
         * This is a Boolean default for BP_PROTECT, not a key.
         */
        const val BP_PROTECT_DEFAULT = false
        const val TemporaryToken = "app1_registration_from_app2"
        const val SimId = "simid"
        const val AppTypeKey = "app_type"
        const val InstallId = "install_id"
        const val REGISTER_SESSION = "register_session"
        /**
         * SharedPrefUtils saves this entry as a plain string and deletes it when the token is
         * rejected.
         */
        const val FcmToken = "fcm_token_v7.2.94"
        const val DeviceSerialId = "device_serial_id"
        const val CUSTOM_API_URL = "custom_api_url-"
        const val EducationInformationStatusKey = "education_information_key"
        const val LoginToken = "bp_login_token"
        const val SCREEN_NAME = "screen_name"
        /**
         * SharedPrefUtils stores and reads LONGITUDE and LATITUDE as strings, not numbers.
         */
        const val LONGITUDE = "lon"
        const val MID = "mid"
        const val VisaKey = "visa"
        const val ANALYTICS_PROFILE_LOGIN = "analytics_profile_login"
        const val CONTACT_SYNC_TIME = "con_sync_time"
        const val BRANCH_REFERRAL_DATA = "branchIOData"
        const val BP_LOCATION = "bp_location"
        const val IS_SIM_BINDING_ENABLED = "is_sim_binding_enabled"
        const val LATITUDE = "lat"
        const val REFERRAL_ID = "referralId"
        const val CURRENT_APP_VERSION = "CURRENT_APP_VERSION"
        const val LANGUAGE_SELECTED_FIRST_TIME = "language_selected_first_time"
        const val APP_ACCESS_LOCK_STATUS = "APP_ACCESS_LOCK_STATUS"
        const val PUSH_NOTIFICATION_STATUS = "push_notification_status"
        const val FULLSCREEN_NOTIFICATION_STATUS = "fullscreen_notification_status"
        const val LANGUAGE_SELECT_STATUS_KEY = "lang_select_key"
        const val LOKALISE_ENABLE_STATUS_KEY = "lokalise_enable_key"
        /**
         * This is a count and the next key is a time. Each must be read with the getter matching
         * how it was saved, since SharedPreferences throws ClassCastException on a type mismatch.
         */
        const val NOTIFICATION_BOTTOM_SHEET_SHOWN_COUNT = "notification_bottom_sheet_shown_count"
        const val NOTIFICATION_BOTTOM_SHEET_LAST_SHOWN_TIME = "notification_bottom_sheet_last_time_shown"
        const val IS_CACHE_CLEARED_ONCE = "IS_CACHE_CLEARED_ONCE"
        const val POST_NOTIF_VIEWED = "POST_NOTIF_VIEWED"

        const val READ_SMS_POPUP_COUNT = "read_sms_popup_count"
        const val SELECTED_LANGUAGE = "selected_lang"
        const val HOME_SCREEN_TYPE  = "home_screen_type"
        /**
         * SharedPrefUtils stores TTS_STATUS as a Boolean and reads it with default true, so speech
         * counts as on until turned off.
         */
        const val TTS_STATUS = "tts_status"
        const val NOTIFICATION_SERVICE_STATUS = "notification_service_status"
        const val SIM_EJECT_DETECTED = "sim_eject_detected"

        const val MILESTONE_ELIGIBILITY_ONBOARDING_COMPLETED = "is_milestone_eligibility_onboarding_completed"
    }
}
