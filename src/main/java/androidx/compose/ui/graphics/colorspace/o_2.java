package androidx.compose.ui.graphics.colorspace;

import app.payment.model.PaymentMethod;
import app.plotline.store.ConfigFetchTask;
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionInfo;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter2;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import so.plotline.insights.CampaignLauncher;

/**
 * The app's merged holder of a target (b) for a kind of callback: 14 marks the Plotline screen-name
 * overlay's TextView; a widget's config load reports to the PlotlineWidget it holds; 7 takes the
 * send-money screen's first list of transactions.
 */
public final class o_2 implements CampaignLauncher.Marker, ConfigFetchTask.ResultCallback, Consumer<Object> {
    public final Object b;
    public final int kind;

    public o_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    /** Kind 7: the list is split by payment mode and each part goes to the view's tab for it. */
    @Override
    public void accept(Object list) {
        SendMoneyPresenter2 presenter = (SendMoneyPresenter2) b;
        List<TransactionInfo> account = new ArrayList<>(), upi = new ArrayList<>(), mobile = new ArrayList<>();
        for (Object item : (List<?>) list) {
            TransactionInfo info = (TransactionInfo) item;
            String mode = info.getMode();
            if (PaymentMethod.ACCOUNT.title.equals(mode)) account.add(info);
            else if (PaymentMethod.UPI.title.equals(mode)) upi.add(info);
            else if (PaymentMethod.MOBILE.title.equals(mode)) mobile.add(info);
        }
        presenter.runOrDefer(() -> {
            presenter.getView2().onAccountTransactionsFetched(account);
            presenter.getView2().onUpiTransactionsFetched(upi);
            presenter.getView2().onMobileFetched(mobile);
        });
    }
}
