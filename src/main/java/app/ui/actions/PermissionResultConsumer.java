package app.ui.actions;

import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ValueFactory;

import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Consumer;

/**
 * Callback object shared by several screens; kind selects what it does: 8 lets a dialog's window
 * fill the screen over a transparent background, 9 looks up the loader activity's retry container,
 * 10 records the error that ended a list's stream.
 */
public final class PermissionResultConsumer implements Consumer<Object>, ValueFactory<Object> {
    public final Object target;
    public final int kind;

    public PermissionResultConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 8) {
            Window window = (Window) value;
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        } else {
            FirebaseCrashlytics.getInstance().recordException((Throwable) value);
        }
    }

    @Override
    public Object getValue() {
        return BaseLoaderActivity.retryContainerOf((BaseLoaderActivity) target);
    }
}
