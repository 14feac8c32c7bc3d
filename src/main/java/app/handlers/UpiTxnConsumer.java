/*
 * Deferred emission source. On each subscription it forwards the stored UPI response, index and
 * LiveData owner, with the emitter, to SettlementHomePresenter.buildUpiTxnPage.
 */
package app.handlers;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import com.dorvavo.app.appUseCases.home.models.ResponseUPITxn;


public final class UpiTxnConsumer implements ObservableOnSubscribe {
    public final ResponseUPITxn response;
    public final int index;
    public final MutableLiveData owner;

    public UpiTxnConsumer(ResponseUPITxn responseUPITxn, MutableLiveData owner, int index) {
        this.response = responseUPITxn;
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        MutableLiveData owner = this.owner;
        // Nothing is emitted here directly, and each new subscription calls the builder again with
        // the same stored values.
        SettlementHomePresenter.buildUpiTxnPage(response, index, owner, emitter);
    }
}
