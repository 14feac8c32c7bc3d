package com.dorvavo.app.helperPackages.baseClasses;

import com.dorvavo.app.appUseCases.requestMoney.model.Coordinates;
import com.dorvavo.app.helperPackages.utils.DeviceParams;
import io.reactivex.disposables.CompositeDisposable;
import prefs.PreferenceStore;

/**
 * <p>This class serves as a superclass for presenter classes.</p>
 * <p>Each BasePresenter has a CompositeDisposable object to hold its disposables.</p>
 * Implements {@link MessageListener}.
 * <br/>
 * The finalize method is overridden to dispose of all the disposables.
 */
public abstract class BasePresenter implements MessageListener {

    /**
     * Holds every disposable of the presenter. They are disposed only when the object is
     * finalized, so their release depends on garbage collection.
     */
    protected CompositeDisposable mCompositeDisposable;
    protected ApiLoaderView iViewContract;

    public BasePresenter(ApiLoaderView iViewContract) {
        mCompositeDisposable = new CompositeDisposable();
        this.iViewContract = iViewContract;
    }

    public static Coordinates getMetaData() {
        // Missing coordinates come back as empty strings, not null.
        String lat = PreferenceStore.getString("lat", "");
        String lon = PreferenceStore.getString("lon", "");
        DeviceParams.getDeviceParams();
        return new Coordinates(lat, lon);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Runs after super.finalize(). If that call throws, the disposables are not disposed.
        mCompositeDisposable.dispose();
    }

    /**
     * callback method from MessageListener
     *
     * @param msgCode code for the operation being performed
     * @param data    data object passed along with the message
     */
    @Override
    public void onMessage(int msgCode, Object data) {

    }
}
