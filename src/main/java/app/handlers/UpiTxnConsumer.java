package app.handlers;

import androidx.lifecycle.z_2;

import app.rx.ActionHandler;

import com.dorvavo.app.appUseCases.home.models.ResponseUPITxn;

import io.reactivex.internal.operators.observable.a0_2;

/**
 * Defers handling of a UPI transaction response until the emitter arrives, then passes response,
 * index, owner and emitter along.
 */
public final class UpiTxnConsumer implements ActionHandler {
    public final ResponseUPITxn response;
    public final int index;
    public final z_2 owner;

    public UpiTxnConsumer(ResponseUPITxn responseUPITxn, z_2 owner, int index) {
        this.response = responseUPITxn;
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void accept(a0_2.a_2 emitter) {
        z_2 owner = this.owner;
        HomeViewModel.processUpiTxn(response, index, owner, emitter);
    }
}
