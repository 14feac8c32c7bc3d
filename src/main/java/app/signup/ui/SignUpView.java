/*
 * Callbacks a sign-up screen implements so the sign-up flow can show or hide a loader, report
 * success, show messages and enable input.
 */
package app.signup.ui;

import android.view.View;

import com.dorvavo.app.appUseCases.registration.models.UserSignUp.ResponseUserSignUpData;

public interface SignUpView {
    void showLoader(String title, String body);

    void hideLoader();

    void onSignUpSuccess(ResponseUserSignUpData response);

    void showMessage(View view, String text, boolean isSuccess);

    void setEnabled(boolean value);
}
