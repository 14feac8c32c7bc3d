/*
 * Holds the event names and parameter keys the app's analytics calls use, as compile-time
 * constants that callers read without creating an instance. AnalyticsManager does not refer to
 * this class, but it reads maps by the same string values. Keys here with the values "product",
 * "screen", "module", "element" and "marketing_event" therefore steer how it names and routes an
 * event. None of the names here contains '|', so recordEventWithParams always treats them as not
 * yet joined. Developer event names sit apart in a nested class.
 */
package com.dorvavo.app2.helperPackages.analytics

class AnalyticsKeys {

    /**
     * Each const val is inlined where it is used, so a changed value only takes effect in callers
     * once they are recompiled.
     */
    companion object {
        // Generalised Constants
        const val PAYMENT = "payment"
        const val PAYMENT_ANNOUNCED = "announced"
        const val HOME = "Home"
        const val SCREEN = "Screen"
        const val ALL_PRODUCTS = "AllProducts"
        const val ALL_PRODUCTS_VIEWED = "AllProducts_Viewed"
        const val MENU = "Menu"
        /**
         * AnalyticsManager sends names exactly as given, so the upper-case values here go out in
         * that case, unlike the lower-case names elsewhere in this object.
         */
        const val MUFIN_SDK_INITIALISED = "PG_Checkout_NATIVE_INIT"
        const val MUFIN_SDK_NATIVE_PAYMENT = "PG_Checkout_NATIVE_PAYMENT"

        const val FULL_SCREEN_NOTIFICATION = "full_notif"

        const val HOMEPAGE_POST_NOTIFICATION_BOTTOMSHEET = "homepage_post_notification_bottomsheet"

        // Onboarding
        const val IO_NUDGE_LOADED = "nudge_speaker_pro_loaded"
        const val IO_NUDGE_CLICKED = "nudge_speaker_pro_btn_clicked"
        const val SCANNER_CLOSE = "Speaker_interop_test_txn_button_clicked"

        // Post Sign Up Community Products
        const val PRODUCT_OFFERING_PAGE_LOAD = "product_offering_page_load"
        const val PRODUCT_OFFERING_PAGE_CLICK = "product_offering_page_click"
        const val PRODUCT_OFFERING_ICON_CLICK = "product_offering_icon_click"


        // SIM Binding
        const val SIM_BINDING_INITIATED = "CnE_Verification_Viewed"
        const val SIM_SELECTION = "CnE_MobileNumber_Viewed"
        const val SIM_NOT_FOUND = "CnE_SIM_Not_Found_BottomSheet_Viewed"
        const val WRONG_SIM_FOUND = "CnE_WrongSIMSelected_BottomSheet_Viewed"
        const val VERIFICATION_SUCCESS = "CnE_VerificationSuccess_BottomSheet_Viewed"
        const val VERIFICATION_FAILED = "CnE_VerificationFail_BottomSheet_Viewed"

        // Referral
        const val REFERRAL = "referral"

        // referral landing page
        const val REFERRAL_CODE_PARAM = "RnE_code_param"
        const val REFERRAL_CODE_PAGE_LOAD_PARAM = "RnE_referral_code_page_load"
        const val REFERRAL_CODE_PAGE_CLICK_PARAM = "RnE_referral_code_page_click"
        const val REFERRAL_REWARD_CARD_VIEW= "RnE_reward_card_view"
        const val REFERRAL_CARD_DISMISS= "RnE_card_dismiss"
        const val REFERRAL_FRIEND_SUCCESSFUL_INSTALL= "RnE_friend_successful_install"
        const val REFERRAL_HOMEPAGE_REWARD_CARD= "RnE_homepage_reward_card"

        const val LANGUAGE_SELECTION_SCREEN_CLICK = "language_selection_screen_click"
        const val LANGUAGE_SELECTION_SCREEN_LOAD = "language_selection_screen_load"

        // Login Data
        const val MODULE_EVENT_PARAM = "module"
        const val SCREEN_EVENT_PARAM = "screen"
        const val PRODUCT_EVENT_PARAM = "product"
        const val ONBOARDING = "onboarding"

        const val USER_REGISTRATION_SUCCESS = "user_registration_success"
        const val LOGIN_OLD_USER = "login_old_user"
        const val LOGIN_SIGNUP_INITIATION = "login_signup_initiation"
        const val LOGIN_FAILURE = "login_failure"

        // Permissions
        const val PERMISSION_ACTION = "permission_action"
        const val PERMISSION_ALLOWED = "permission_allowed"
        const val PERMISSION_DENIED = "permission_denied"
        const val PERMISSION_NAME = "permission_name"

        // activity loaded
        const val APP_LAUNCH_FLASH_SCREEN = "app_launch_flash_screen"
        const val LOGIN_NATIVE_PERMISSION_MODAL = "login_native_permission_modal"
        const val LOGIN_PERMISSION_SCREEN_CLICK = "login_permission_screen_click"
        const val LOGIN_PERMISSION_SCREEN_LOAD = "login_permission_screen_load"
        const val LOGIN_SIGNUP_PAGE_LOAD = "login_signup_page_load"
        const val LOGIN_TNC_OR_PRIVACY_ACCEPTANCE = "login_tnc_or_privacy_acceptance"
        const val APP_TERMINATE_BACKGROUND = "app_terminate_background"
        // Data Loss
        const val HOME_PAGE_LOADED = "home_page_loaded"
        /**
         * These are plain parameter keys. AnalyticsManager never joins values under these keys
         * into the event name, so they travel only inside the map.
         */
        const val PAYLOAD_PARAM_1 = "payload_param_1"
        const val PAYLOAD_PARAM_2 = "payload_param_2"
        const val PAYLOAD_PARAM_3 = "payload_param_3"

        // Notification POST_NOTIFICATIONS permission
        const val NOTIF_POST_PERMISSION_FAIL = "post_notification_permission_status_false"
        const val NOTIF_POST_PERMISSION_SUCCESS = "post_notification_permission_status_success"

        // Notification Read permission
        const val NOTIF_READ_PERMISSION_FAIL = "special_notification_permission_status_false"
        const val NOTIF_READ_PERMISSION_SUCCESS = "special_notification_permission_status_success"

        // user registration
        const val ACCEPTED = "accepted"

        // update
        const val HARD_UPDATE_SCREEN = "hard_update_screen"
        const val NEW_APP_VERSION = "new_app_version"
        const val VERSION_CODE = "version_code"

        // language selection
        const val SELECTED_LANGUAGE = "selected_language"
        /**
         * SOURCE, ACTION_EVENT_PARAM and ERROR are map keys, while ACTION_VALUE_CLICK and
         * ACTION_VALUE_LOADED are values meant to sit under the action key.
         */
        const val SOURCE = "source"
        const val ACTION_EVENT_PARAM = "action"
        const val ERROR = "error"
        const val ACTION_VALUE_CLICK = "click"
        const val ACTION_VALUE_LOADED = "loaded"

        // Notification Data
        const val PN_MESSAGE_ID = "pn_message_id"
        const val PN_TYPE = "pn_type"
        const val PN_RECEIVED_TIME = "pn_received_time"
        const val PN_RECEIVED_IN_BACKGROUND = "pn_received_in_bg"
        const val PN_RECEIVED_AT = "pn_received_at"
        const val PN_FIREBASE = "pn_firebase"
        const val PN_CLEVERTAP = "pn_clevertap"
        const val PN_RECEIVED = "pn_received"

        // Static Apps or pages and modules
        const val HOME_V2_VIEWED = "Home_v2_Viewed"
        const val DYNAMIC_PAGE_OPEN = "dynamic_page"
        const val APP_HOME = "app_home"
        /**
         * The key has the same value as AnalyticsManager.MARKETING_EVENT. With MARKETING_VALUE
         * under it, needMarketingEvent returns true, and only then does the event reach CleverTap
         * and AppsFlyer. needMarketingEvent accepts "yes" or "true" in any case, but only as a
         * String, so Boolean true does not qualify.
         */
        const val MARKETING_EVENT_PARAM = "marketing_event"
        const val MARKETING_VALUE = "yes"

        // FCM token
        const val FCM_TOKEN = "FCM_TOKEN"
        const val FCM_TOKEN_VALUE = "FCM_TOKEN_VALUE"
        const val PARAM_SUCCESS = "success"
        const val PARAM_FAIL = "fail"
        const val PARAM_INITIATE = "initiate"
        const val PARAM_ON_NEW_FCM_TOKEN_RECEIVED = "on_new_token_received"
        /**
         * Has the same value as PRODUCT_EVENT_PARAM, so either constant reads and writes the same
         * map entry and triggers the same name joining.
         */
        const val PARAM_PRODUCT = "product"
        const val PARAM_TEMPLATE = "template"

        // Applicable to open all screens
        const val SCREEN_NAME = "screen_name"
        const val ERROR_CODE = "error_code"

        //One Pixel
        const val NOT_FOUND = "not_found"

        // Device Info
        const val OS_VERSION = "os_version"
        const val PARAM_DEVICE_MODEL = "device_model"
        const val OPERATING_SYSTEM = "operating_system"

        // Merchant Data
        const val PARAM_MERCHANT_ID = "merchant_id"
        const val PARAM_MERCHANT_NUMERIC_ID = "merchant_numeric_id"
        const val PARAM_PHONE = "phone"

        //Element Listener
        const val ELEMENT = "element"
        const val ELEMENT_ID = "element_id"
        const val VIEW_ID = "view_id"

        //TXN Success
        const val TRANSACTION_ID = "transaction_id"

        //Clevertap utils
        const val ClevertapAppInbox = "clevertap_app_inbox"

        // Bottom Sheet
        const val BUTTON_TYPE = "buttonType"
        const val BUTTON_TYPE_VALUE = "close"

        // ICON
        const val ICON_NAME = "icon_name"

        // Drawer navigation
        const val MENU_VIEWED = "Menu_Viewed"

        // Drawer Click Actions
        const val MENU_HELP_TAPPED = "Menu_Help_Tapped"
        const val MENU_COMPLETE_QR_ACTIVATION_TAPPED = "Menu_COMPLETE_QR_ACTIVATION_Tapped"
        const val MENU_QR_IMAGE_TAPPED = "Menu_QR_Image_Tapped"
        const val MENU_QR_VIEW_TAPPED = "Menu_QR_View_Tapped"
        const val MENU_QR_VPA_TAPPED = "Menu_QR_VPA_Tapped"
        const val MENU_QR_SHARE_TAPPED = "Menu_QR_Share_Tapped"
        const val MENU_QR_WA_SHARE_TAPPED = "Menu_QR_WAShare_Tapped"
        const val MENU_QR_DOWNLOAD_TAPPED = "Menu_QR_Download_Tapped"
        const val MENU_LANGUAGE_TAPPED = "Menu_Language_Tapped"
        const val MENU_BP_PROTECT_TOGGLE_TAPPED = "Menu_DorvaVoProtect_Toggle_Tapped"
        /**
         * This is a parameter key to pass alongside MENU_BP_PROTECT_TOGGLE_TAPPED, not an event
         * name.
         */
        const val MENU_BP_PROTECT_TOGGLE_TAPPED_STATE = "state"

        const val SPEAKER_ANNOUNCEMENT_SUCCEEDED = "speaker_announcement_succeeded"
        const val DORVAVO_PROTECT_LANDING_BOTTOM_SHEET_VIEWED = "DorvaVoProtect_Landing_BottomSheet_Viewed"
        const val DORVAVO_PROTECT_LANDING_DISABLE_NOW_TAPPED = "DorvaVoProtect_Landing_DisableNow_Tapped"
        const val DORVAVO_PROTECT_LANDING_CANCELED_TAPPED = "DorvaVoProtect_Landing_Cancel_Tapped"

        // Set wallpaper
        const val SET_WALLPAPER_INITIATED = "set_wallpaper_initiated"
        const val SET_WALLPAPER_SUCCEEDED = "set_wallpaper_succeeded"

        // Tracking WebFetching Failures
        const val URL = "url"
        const val FAILURE_REASON = "failure_reason"

        const val WEB_FAILURE = "WEB_FAILURE"

        // Emulator Detection
        const val EMULATOR_DETECTED_DUE_TO_SENSOR = "EMULATOR_DETECTED_DUE_TO_SENSOR"
        const val EMULATOR_DETECTED_DUE_TO_PROPERTIES = "EMULATOR_DETECTED_DUE_TO_PROPERTIES"
        const val EMULATOR_DETECTION = "EMULATOR_DETECTION"
        const val SSL_PINNING_FAILURE = "SSL_PINNING_FAILURE"

        // Signup Data
        const val SIGNUP_SUCCESSFULLY = "signup_successfully"
    }

    /**
     * recordDeveloperEvents hands names only to the registered callback, so these reach neither
     * the marketing platforms nor IxlaTro by that path.
     */
    class DeveloperEvents {
        /**
         * A nested class, not an inner one, so these are read as AnalyticsKeys.DeveloperEvents.X
         * without any instance.
         */
        companion object {
            const val ONE_PIXEL_QUEUE_FLUSH = "one_pixel_queue_flush"
            const val UTM_MAPPED = "utm_mapped"
        }
    }
}
