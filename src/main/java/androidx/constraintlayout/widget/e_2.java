package androidx.constraintlayout.widget;

import androidx.lifecycle.ValueFactory;

import app.deeplink.DeepLinkRouter;

import com.dorvavo.app.helperPackages.location.handlers.LocationHelper;
import com.dorvavo.app.helperPackages.utils.GrantResult;

import io.reactivex.functions.Consumer;

/**
 * Two merged helpers: made with no kind, the tiles' deep-link router factory; kind 4, the answer to
 * BaseActivity's location permission request, which asks the location helper for a fix once granted.
 */
public final class e_2 implements ValueFactory<DeepLinkRouter>, Consumer<GrantResult> {
    public final int kind;

    public e_2() {
        this(0);
    }

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public DeepLinkRouter getValue() {
        return new DeepLinkRouter();
    }

    @Override
    public void accept(GrantResult result) {
        if (result.granted) {
            LocationHelper.getInstance().requestLocation();
        }
    }
}
