/*
 * Lets a form reach its SendMoneyPresenter2 and report whether its input is valid.
 */
package app.sendmoney.callbacks;

import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter2;

public interface SendMoneyFormView {

    SendMoneyPresenter2 getPresenter();

    void onFormValidity(boolean isValid);
}
