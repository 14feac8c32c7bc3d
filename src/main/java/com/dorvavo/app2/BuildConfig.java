package com.dorvavo.app2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dorvavo.app2";
  public static final String BUILD_TYPE = "release";
  // Field from variant: prod
  public static final String RoutingBasePath = "routingprod";
  public static final String ApiUrl = "https://handshake.merchantpay.example/android/";
  public static final String smsServiceUrl = "https://sms-processor-service.merchantpay.example/api/";
  public static final String LendingUrl = "https://lending.merchantpay.example/";
  public static final String LoanMarketPlaceUrl = "https://loan-marketplace-backend.merchantpay.example/api/";
  public static final String maxUrl = "https://merchant-app-experience.merchantpay.example/api/";
  public static final String maxV2Url = "https://api-max.merchantpay.example/api/";
  public static final String PaymentTesseract = "https://payments-tesseract.merchantpay.example/api/";
  public static final String DepositUrl = "https://api-deposit.merchantpay.example/";
  public static final String hubbleUrl = "https://hubble-api.merchantpay.example/api/";
  public static final String LoyaltyUrl = "https://loyalty.merchantpay.example/";
  public static final String ApiMerchantUrl = "https://api-merchant.merchantpay.example/merchant/";
  public static final String ApiMerchantLatLong = "https://merchant-java.merchantpay.example/merchant/";
  public static final String JourneyServiceUrl = "https://merchant-journey.merchantpay.example/merchant/";
  public static final String BpRoutingUrl = "https://remote-config.merchantpay.example/ext/config/";
  public static final String BpConfigUrl = "https://remote-config.merchantpay.example/ext/config/";
  public static final String DevWindowAndroidJs = "";
  public static final String DevAndroidClassJs = "";
  public static final String FLAVOR = "prod";
}
