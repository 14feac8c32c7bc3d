package app.kyc.view;

/**
 * The offline KYC screen as its presenter drives it.
 */
public interface KycView {
    void showLoader(Boolean showSomethingWentWrong, String state);

    void hideLoader();

    void onInitSuccess(String mid, String shareCode);

    void onInitFailure();

    void onSubmitSuccess();

    void onSubmissionError();
}
