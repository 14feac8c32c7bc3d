/*
 * View contract for loader, content, success, empty and error states, showing TransactionDetails,
 * clearing input, hiding the keyboard and navigating back.
 */
package app.views;

import com.dorvavo.app.appUseCases.requestMoney.model.TransactionDetails;

public interface RequestView extends MessageView{

    void navigateBack();

    void showContent();

    void showSuccess();

    void showMoneyRequest(TransactionDetails request);

    void showErrorMessage(String msg);

    void showEmptyState();

    void clearInput();

    void showLoader(String tag, String property);

    void hideLoader();

    void hideKeyboard3();
}
