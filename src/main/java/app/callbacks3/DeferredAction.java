/*
 * Holds a follow-up action that finishes one screen step after a network call. Its run method
 * picks a branch by kind and casts the target and payload to match. Kind 0 finishes OTP
 * verification, and LoginResponseCallback builds this kind with a VerifyOtpPresenter and a
 * Response. Kind 1 checks whether an address is deliverable, kind 2 handles a request-money
 * transaction, and kind 3 shows a delete-user alert. Any other kind passes the payload to an
 * ItemListener. All three fields are final, so an instance always runs the same branch on the same
 * objects.
 */
package app.callbacks3;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress;
import com.dorvavo.app.appUseCases.orderQRV2.models.response.DeliverableResponse;
import com.dorvavo.app.appUseCases.requestMoney.model.TransactionResponse;
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts;
import com.dorvavo.app.appUseCases.settings.models.ResponseDeleteUser;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.utils.ErrorMessageUtils;
import com.dorvavo.app.helperPackages.cacherepo.utils.FileCache;
import api.response.ApiResponse;
import app.permission.QrStep;
import app.geo.AddressPresenter;
import app.presenters.RequestMoneyPresenter;
import app.views.RequestView;
import app.agent.AgentPresenter;
import app.callback.ItemListener;

import retrofit2.Response;
import io.reactivex.disposables.CompositeDisposable;

public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run: values 0 to 3 have their own cases, and every other value falls
     * to the ItemListener default.
     */
    public final int kind;
    public final Object target;
    public final Object payload;


    public DeferredAction(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object response = this.payload;
        // Each case casts target and payload blindly, so a kind paired with the wrong objects
        // throws ClassCastException when the action runs.
        switch (this.kind) {
            case 0:
                // LoginResponseCallback queues kind 0 only after it has checked a successful body
                // with data and stored a non-empty token.
                VerifyOtpPresenter target1 = (VerifyOtpPresenter) target; Response response1 = (Response)response; 


                ApiResponse body = ((ApiResponse) response1.body());

                FragmentVerifyOtp mView = (FragmentVerifyOtp) target1.getView();
                // The success event is recorded before the redirect, so it is logged even if the
                // listener then leaves the screen.
                mView.recordEvent("login_verify_otp_success");
                mView.listener.redirectToHomeOrRegistration(body);
                break;
            case 1:
                AddressPresenter addressPresenter = (AddressPresenter) target;
                Response response2 = (Response) response;
                DeliverableResponse model = (DeliverableResponse) ((ApiResponse) response2.body()).getData();

                FragmentOrderQrAddress view = (FragmentOrderQrAddress) addressPresenter.view;
                // If the address is deliverable, the flow moves to the map with the fragment's
                // address model; otherwise it jumps to the DOWNLOAD_QR step.
                if(model.isDeliverable()) {
                    view.listener.gotoMapScreen(view.addressModel);
                } else {
                    view.listener.redirectTo(QrStep.DOWNLOAD_QR);
                }

                break;
            case 2:
                RequestMoneyPresenter target2 = (RequestMoneyPresenter) target; Response response3 = (Response)response; 

                TransactionResponse transactionResponse = (TransactionResponse) response3.body();

                RequestView view2 = target2.view;

                // The catch turns any exception in this branch, such as a null body, into the
                // generic "something went wrong" text.
                try {
                    if (transactionResponse.getData() != null) {
                        if(transactionResponse.getData().getRm_txn() != null) {
                            if(transactionResponse.getData().getRm_txn().getKycModel() != null) {
                                // Status 0 shows the KYC deep link if there is one and otherwise
                                // shows the content, and status 2 also shows the content. Any
                                // other status, for example 1, shows the money request.
                                int kycStatus = transactionResponse.getData().getRm_txn().getKycModel().getStatus();
                                if(kycStatus == 0) {
                                    if(transactionResponse.getData().getRm_txn().getKycModel().getKycDeepLink() != null) {
                                        // The redirect text is shown first, then the deep-link
                                        // string is passed to showErrorMessage.
                                        view2.showText("Redirected to kyc update page");
                                        view2.showErrorMessage(transactionResponse.getData().getRm_txn().getKycModel().getKycDeepLink());
                                    } else {
                                        view2.showContent();
                                    }
                                } else if(kycStatus == 2) {
                                    view2.showContent();
                                } else {
                                    view2.showMoneyRequest(transactionResponse.getData().getRm_txn());
                                }
                            } else {
                                // If there is no KYC model, the transaction is shown as a money
                                // request.
                                view2.showMoneyRequest(transactionResponse.getData().getRm_txn());
                            }
                        } else {
                            // If rm_txn or data is missing, the error text comes from
                            // ErrorMessageUtils for the whole response.
                            view2.showText(ErrorMessageUtils.getErrorMessage(transactionResponse));
                        }
                    } else {
                        view2.showText(ErrorMessageUtils.getErrorMessage(transactionResponse));
                    }
                } catch (Exception e) {
                    view2.showText(DorvaVoApplication.appContext.getString(R.string.something_went_wrong));
                }

                break;
            case 3:
                AgentPresenter agentPresenter = (AgentPresenter) target; Response response4 = (Response)response; 


                ResponseDeleteUser responseDeleteUser = (ResponseDeleteUser) response4.body();
                String alertmsg = responseDeleteUser.getAlertmsg();

                FragmentListAlerts view3 = (FragmentListAlerts) agentPresenter.view;
                // The server's alert message is shown as it is, with the two flags of showMessage
                // set to true.
                view3.showMessage(alertmsg, true, true);
                break;
            default:
                // Reached for any kind other than 0 to 3; the payload is forwarded unchanged.
                ItemListener itemListener = (ItemListener) target;

                CompositeDisposable cache = FileCache.cacheDisposables;

                itemListener.onItemSelected(response);
                break;
        }
    }
}
