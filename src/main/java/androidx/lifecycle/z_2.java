package androidx.lifecycle;

/**
 * The app's live value: h sets it on the main thread, i posts it from any thread (observers see it
 * on the main thread).
 */
public class z_2<T> extends MutableLiveData<T> {
    public void h(T value) {
        setValue(value);
    }

    public void i(T value) {
        postValue(value);
    }
}
