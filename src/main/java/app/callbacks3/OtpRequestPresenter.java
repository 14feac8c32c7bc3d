/*
 * Presenter that adds a ProgressView-typed view to the inherited lifecycle task queue;
 * ResponseCallback drives it for OTP requests.
 */
package app.callbacks3;

import androidx.lifecycle.Lifecycle;

import app.callback.ProgressView;

import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue;

@Deprecated
public final class OtpRequestPresenter extends LifecycleTaskQueue {

    public final View2 view;

    public interface View2 extends ProgressView {}

    public OtpRequestPresenter(Lifecycle lifecycle, View2 view) {
        super(lifecycle);
        this.view = view;
    }

}
