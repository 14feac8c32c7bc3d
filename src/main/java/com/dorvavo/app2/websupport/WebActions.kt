/*
 * Defines integer action codes as compile-time constants in a companion object, so Kotlin and Java
 * code can compare an Int against WebActions.CLOSE_ACTIVITY and the like. The values are grouped
 * into numeric ranges with gaps rather than one continuous sequence, and no two constants here
 * share a value. Because const values are copied into the code that uses them, any module reading
 * these codes must be rebuilt after a value changes.
 */
package com.dorvavo.app2.websupport

class WebActions {

    companion object {

        /**
         * Codes from 1 to 75 fill this block with gaps, and entries are not in numeric order:
         * COPY_CLIP_BOARD is 61 yet follows REQUEST_ANY_FILE at 70. Three entries here use values
         * in the 200s.
         */
        const val CLOSE_ACTIVITY = 1
        const val DEEPLINK = 2
        const val FRONT_PHOTO = 3
        const val BACK_PHOTO = 4
        const val SMS_READ = 5
        const val APP_INFO = 6
        const val KYC_UPDATE = 7
        const val EXTERNAL_LINK = 8
        const val ANALYTICS_ACTION = 9
        const val CAMERA_ACCESS = 10
        const val PHOTO_ACTION = 11
        const val LOCATION_ACTION = 12
        const val UPLOAD_FILE = 13
        const val SCANNER = 14
        const val SHARE = 15
        const val CONTACTS_INFO = 16
        const val CONTACT_BY_MATCHING_STRING = 17
        const val SCREENSHOT_SHARE = 18
        const val SHARE_VIA_WHATSAPP = 19
        const val SCREEN_LOCK_ACTION = 20
        const val MESSAGE_SHARE_ACTION = 21
        const val OPEN_PSP_DIALOG = 22
        const val PHONE_VERIFICATION_INFO = 23
        const val FEEDBACK_RESULT_ACTIVITY = 24
        const val ON_CONTACT_SELECT = 25
        const val BRANCH_SHARE = 28
        const val DOWNLOAD_SHARE_PDF_FILE = 29
        const val SUBSCRIBE_HARDWARE_BACK= 30
        const val INIT_OTP_AUTOREAD= 33
        const val REFRESH_HOME = 35
        const val BANK_DETAILS = 36
        const val PERMISSION_SUBSCRIBE = 37
        const val APPSFLYER_SHARE = 38
        const val SEND_SMS = 41
        const val SHARE_URL_ON_WHATSAPP = 42
        const val REQUEST_FILE = 43
        const val SHARE_URL_ON_OTHERS= 44
        const val SHOW_LOADER = 45
        const val HIDE_LOADER = 46
        const val OPEN_DIALER = 47
        const val OPEN_MAP = 48
        const val OPEN_POS_SCANNER = 49
        const val INIT_SMS_SYNC = 50
        const val SUBSCRIBE_SMS_SYNC = 51
        const val GRANT_PERMISSIONS=52
        const val CHECK_PERMISSIONS_STATUS=53
        const val OPEN_IN_APP_REVIEW=54
        const val INTERNAL_CAMERA = 55
        const val SYNC_PSP_WEB = 56
        const val OPEN_UPI_INTENT = 57
        const val DOWNLOAD_IMAGE = 58
        const val SUBSCRIBE_HEADER = 62
        const val LOG_OUT = 63
        const val AUDIO_ALERT_STATUS = 64
        const val CHANGE_AUDIO_ALERT_STATUS = 65
        const val OPEN_SECURITY_SETTINGS = 67
        const val NAVIGATE_TO_SETTING_PAGE_LOCATION_PERMISSION_ = 69
        const val REQUEST_ANY_FILE = 70
        const val COPY_CLIP_BOARD = 61
        const val FULLSCREEN_NOTIFICATION = 75
        const val FULL_SCREEN_NOTIFICATION_STATUS = 252
        const val ACCESS_FULL_SCREEN_NOTIFICATION = 253
        const val ADD_APP_WIDGET = 249

        /**
         * This block covers 149 to 171 without gaps, though it is listed starting at 156 and wraps
         * back to 149.
         */
        const val ADD_SELECTED_ACCOUNT = 156
        const val CHECK_BALANCE = 157
        const val FORGET_UPI_PIN = 158
        const val CHANGE_UPI_PIN = 159
        const val REMOVE_UPI_BANK_ACCOUNT = 160
        const val DEREGISTER_PROFILE = 161
        const val CHANGE_PRIMARY_ACCOUNT = 162
        const val MANDATE_CREATION = 163
        const val RECLAIM_FLOW = 164
        const val RAISE_COMPLAINT = 165
        const val GET_BINDED_MOBILE = 166
        const val GET_RECENT_TRANSACTION_TIMESTAMP = 167
        const val SEARCH_TRANSACTIONS = 168
        const val COLLECT_AUTH = 169
        const val GET_PENDING_COLLECT_REQUESTS = 170
        const val DELINK_USER = 171
        const val INIT_TPAP_SDK_EXISTING_USER = 149
        const val GET_RE_ACTIVATE_STATUS = 150
        const val GET_DEVICE_BINDING_STATUS = 151
        const val INIT_TPAP_SDK = 152
        const val GET_PROFILE_DETAILS = 153
        const val UPI_WRAPPER_FUNCTION = 154
        const val GET_LIST_OF_ACCOUNTS_FOR_A_BANK = 155


        //hyper Sdk
        const val HyperSdkInit = 101
        /**
         * The SDK block holds 101 to 104, sitting between the first block and 149.
         */
        const val HyperSdkPayment = 102
        const val HyperSdkInitStatus = 103
        const val HyperSdkTerminate = 104

        //cashfree subscription
        const val CASHFREE_SUBSCRIPTION = 230

        //plotline
        const val PLOTLINE_SDK_EVENT = 110

        //qr
        const val SET_QR_WALLPAPER = 113

        const val FILE_UPLOAD_CHOOSER = 227
        /**
         * Sits far from every action range, so it cannot be confused with any code declared above.
         */
        const val UNABLE_TO_PARSE = 404

        //Cashfree UPI Intent
        const val CACHFREE_UPI_PAY = 206
        /**
         * Codes 206 to 213 and 219 to 224 are split across this and the following groups and
         * listed out of order. A new constant must take a value not already used anywhere in this
         * object, or two actions would compare equal.
         */
        const val GO_TO_APP_SETTINGS = 207
        const val START_IO_SERVICE = 212
        const val DIRECT_WHATSAPP_NUMBER_SHARE = 208
        const val AUTOSTART_REDIRECTION = 211
        const val GLOBAL_NOTIFICATION_PAGE_REDIRECT = 210
        const val INTEROPERABLE_SPEAKER = 209

        const val ONE_PIXEL_USER_CONSENT = 221
        const val ACCESS_APP_LOCKGET = 220
        const val ACCESS_APP_LOCK = 219

        const val MUFIN_PAY_PAYMENT = 222

        //sim
        const val IO_SPEAKER_PERMISSION = 213
        const val SIM_BINDING_CHARGE_AND_EARN = 223
        const val SIM_BINDING_ENABLED = 224

        //Third party VKYC Integration
        const val THIRD_PARTY_VKYC = 260

    }
}
