package tasks;

import com.dorvavo.app.appUseCases.sendmoney.models.TransactionDetail;
import com.dorvavo.app.appUseCases.sendmoney.presenters.TransactionStatusPresenter;

/** Hands a fetched transaction's detail to the status presenter's view (androidx.compose.ui.graphics.n0_2). */
public final class TransactionTask implements Runnable {
    public final TransactionStatusPresenter presenter;
    public final TransactionDetail detail;
    public final int kind;

    public TransactionTask(TransactionStatusPresenter presenter, TransactionDetail detail, int kind) {
        this.presenter = presenter;
        this.detail = detail;
        this.kind = kind;
    }

    @Override
    public void run() {
        presenter.view.onTransactionDetailSuccess(detail);
    }
}
