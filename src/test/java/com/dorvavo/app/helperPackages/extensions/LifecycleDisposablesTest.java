package com.dorvavo.app.helperPackages.extensions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import org.junit.Test;

/** A subscription tied to a screen lives until the screen is destroyed. */
public class LifecycleDisposablesTest {

    static final class Screen implements LifecycleOwner {
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    private static ConsumerSingleObserver<Object> observer() {
        return new ConsumerSingleObserver<>(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
    }

    @Test
    public void disposesWhenTheScreenIsDestroyed() {
        Screen screen = new Screen();
        screen.registry.setCurrentState(Lifecycle.State.RESUMED);
        ConsumerSingleObserver<Object> observer = observer();
        LifecycleDisposables.disposeWhenDestroyed(observer, screen);
        assertFalse(observer.isDisposed());
        screen.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertTrue(observer.isDisposed());
    }

    @Test
    public void disposesAtOnceOnADestroyedScreen() {
        Screen screen = new Screen();
        screen.registry.setCurrentState(Lifecycle.State.CREATED);
        screen.registry.setCurrentState(Lifecycle.State.DESTROYED);
        ConsumerSingleObserver<Object> observer = observer();
        LifecycleDisposables.disposeWhenDestroyed(observer, screen);
        assertTrue(observer.isDisposed());
    }
}
