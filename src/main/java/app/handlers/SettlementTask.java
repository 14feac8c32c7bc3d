/*
 * Holds a source, a context and an int whose types depend on the constructor used. One constructor
 * stores an Uploader with a TransportContext for execute; the other stores settlements data with a
 * MutableLiveData for subscribe. Each method casts the fields back, so an instance works only with
 * the method that matches its constructor.
 */
package app.handlers;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import com.dorvavo.app.appUseCases.home.models.ResponseSettlements;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;


public final class SettlementTask implements SynchronizationGuard.CriticalSection, ObservableOnSubscribe {
    public final Object source;
    public final Object context;
    /**
     * In the settlements role this int is a mode passed through unchanged; in the upload role it
     * is increased by one.
     */
    public final int attempt;

    public SettlementTask(ResponseSettlements responseSettlements, MutableLiveData owner, int mode) {
        this.source = responseSettlements;
        this.attempt = mode;
        this.context = owner;
    }

    public SettlementTask(Uploader uploader, TransportContext transportContext, int i) {
        this.source = uploader;
        this.context = transportContext;
        this.attempt = i;
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.source;
        TransportContext transportContext = (TransportContext) this.context;
        int i = this.attempt;
        // The stored int is passed on plus one, so 2 becomes 3.
        uploader.d.a(transportContext, i + 1);
        return null;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        ResponseSettlements responseSettlements = (ResponseSettlements) this.source;
        int mode = attempt;
        MutableLiveData owner = (MutableLiveData) this.context;
        // All emission is delegated to HomeViewModel.processSettlements, which receives the
        // emitter and the LiveData owner.
        HomeViewModel.processSettlements(responseSettlements, mode, owner, emitter);
    }
}
