/*
 * Screen-side operations of the send-money flow: ask for or report a resent OTP, open a deeplink
 * or PIN authentication, report no PSP app, or list PSP apps.
 */
package app.sendmoney.callbacks;

import api.response.ApiResponse;

public interface SendMoneyView {
    void askOtp(String otpId);

    void onNoPspInstalled();

    void onOtpResent(ApiResponse<Object> apiResponse);

    void openDeeplink(String rawDeepLinkUrl);

    void openPinAuth();

    void openPspApps(
            String phoneNumber,
            String paymentType,
            String amount
    );
}
