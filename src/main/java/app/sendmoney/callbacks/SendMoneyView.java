package app.sendmoney.callbacks;

import api.response.ApiResponse2;

public interface SendMoneyView {
    void askOtp(String otpId);

    void onNoPspInstalled();

    void onOtpResent(ApiResponse2<Object> apiResponse);

    void openDeeplink(String rawDeepLinkUrl);

    void openPinAuth();

    void openPspApps(
            String phoneNumber,
            String paymentType,
            String amount
    );
}
