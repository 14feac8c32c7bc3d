package rx;

import source.ValueSource;

import io.reactivex.disposables.Disposable;

import app.functional.ConsumerCallback;

/**
 * Abstract {@link ValueSource} with an extra {@link #subscribeActual} step.
 * @param <T> value type.
 */
public abstract class ObservableBase<T> extends ValueSource<T> {
    /**
     * @param observer callback that receives a {@link Disposable}.
     */
    public abstract void subscribeActual(ConsumerCallback<? super Disposable> observer);
}
