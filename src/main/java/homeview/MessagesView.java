package homeview;

import android.view.View;

import com.dorvavo.app.appUseCases.home.models.BPCardResponse;
import com.dorvavo.app.appUseCases.home.models.ConsentModel;
import com.dorvavo.app.appUseCases.home.models.HomePageStaticDataResponse;
import com.dorvavo.app.appUseCases.home.models.MessageWidgetModel;
import com.dorvavo.app.appUseCases.home.models.SettlementModel;
import com.dorvavo.app.appUseCases.home.models.UPITxnModel;

import java.util.List;

/**
 * The home screen as HomePresenter and its callbacks drive it.
 */
public interface MessagesView {
    void showLoader(String message, String state);
    void hideLoader();
    void showMessage(View view, String message, boolean isError);
    void showHardUpdate();
    void openDeepLink(String deeplink);
    void openDeeplink(String deeplink);
    void onSessionCleared();
    void onUserDataLoaded();
    void setSoftUpdate(boolean softUpdate);
    void showLanguageSelection();
    void onStaticDataLoaded(HomePageStaticDataResponse data);
    void showCardResponse(BPCardResponse response);
    void showMessageWidgets(List<MessageWidgetModel> widgets);
    void showConsentPopup(ConsentModel consent);
    void showMessages(boolean success, boolean empty, List list, String message);
    void showTransactions(boolean success, boolean empty, List<UPITxnModel> list, String message);
    void showSettlements(boolean success, boolean empty, List<SettlementModel> list, String message);
}
