/*
 * Keeps the app-wide connection flag and passes it to network listeners. A broadcast or
 * NetworkCallbackImpl schedules work through runOnNetworkThread or runAsyncThenUi. Both subscribe
 * a source on the io scheduler and deliver completion on the main thread. updateConnectionState
 * sets the isConnected flag from network capabilities, and notifyListeners reads that flag to call
 * each listener. All state is static, so every caller shares one flag, one listener list and one
 * set of pending subscriptions.
 */
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkCapabilities;

import androidx.compose.foundation.o1_2;

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.misc.handlers.AppCallbacks;

import app.binding.BackPressFilter;

import app.home.callbacks.CallbackDispatcher;

import app.nach.callbacks.TaggedCallback;

import app.network2.NetworkListener;

import app.ui.actions.RetryClickListener;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import mainthread.UiSchedulers;

import common.MainThreadPoster;

import functional.RunnableErrorConsumer;

import connectivity.ConnectionType;

/**
 * Listens for network changes and posts connection status to any {@link NetworkListener}s
 */
public final class NetworkStateReceiver extends BroadcastReceiver {
	/* tracking connectivity and stateful notifications */
	public final static ArrayList<NetworkListener> listeners = new ArrayList<>();
	/**
	 * This shared flag is read by notifyListeners, set by updateConnectionState, and cleared
	 * directly by NetworkCallbackImpl.
	 */
	public static boolean isConnected = false;
	/**
	 * Tracks each pending subscription until its doFinally removes it.
	 */
	public static final CompositeDisposable disposables = new CompositeDisposable();
	public static NetworkStateReceiver instance;

	public static void runOnNetworkThread(Runnable task) {
		// The disposable does not exist yet when the doFinally lambda is built, so the lambda
		// reads it later from this reference.
		final AtomicReference<Disposable> ref = new AtomicReference<>();
		Disposable disposable =
				Observable.create(new BackPressFilter(4))
						// Does the work on this thread pool.
						.subscribeOn(Schedulers.io())
						// Observes (receives the completion) on the main thread.
						.observeOn(UiSchedulers.mainThread())
						// subscribes a consumer with callbacks.
						.doFinally(() -> { Disposable d = ref.get(); if (d != null) disposables.remove(d); })
						.subscribe(new AppCallbacks(), new TaggedCallback(FirebaseCrashlytics.getInstance(), 11), new RunnableErrorConsumer(task, 1));

		ref.set(disposable);
		disposables.add(disposable);
		// If the stream ended before the reference was set, doFinally found null and removed
		// nothing, so the finished disposable is dropped here.
		if (disposable.isDisposed()) disposables.remove(disposable);
	}

	/**
	 * The task runs only from the completion action on the main thread, so it is skipped if the
	 * source signals an error.
	 */
	public static void runAsyncThenUi(Runnable async, Runnable task) {
		final AtomicReference<Disposable> ref = new AtomicReference<>();
		Disposable disposable =
				Observable.create(new CallbackDispatcher(async, 10))
						// Does the work on this thread pool.
						.subscribeOn(Schedulers.io())
						// Observes (receives the completion) on the main thread.
						.observeOn(UiSchedulers.mainThread())
						// subscribes a consumer with callbacks.
						.doFinally(() -> { Disposable d = ref.get(); if (d != null) disposables.remove(d); })
						.subscribe(new o1_2(3), new RetryClickListener(FirebaseCrashlytics.getInstance(), 13), () -> task.run());
		ref.set(disposable);
		disposables.add(disposable);
		if (disposable.isDisposed()) disposables.remove(disposable);
	}

	public static void notifyListeners() {

		// The application's current callback gets the same available or unavailable call as the
		// registered listeners, and it is called first, under a lock on MainThreadPoster.class.
		NetworkListener currentListener = DorvaVoApplication.currentCallbackRef.get();
			synchronized (MainThreadPoster.class) {
				if (currentListener != null) {
					// For example, with isConnected true the current callback and every listener
					// get onNetworkAvailable; with false, each gets onNetworkUnavailable.
					if (isConnected) {
						currentListener.onNetworkAvailable();
					} else {
						currentListener.onNetworkUnavailable();
					}
				}
			}

		for (NetworkListener listener : listeners) {
			if (isConnected) {
				listener.onNetworkAvailable();
			} else {
				listener.onNetworkUnavailable();
			}
		}
	}

	/**
	 * Only sets the flag and notifies no one, so callers follow it with notifyListeners, as
	 * onReceive does through ActionTask(0).
	 */
	public static void updateConnectionState(NetworkCapabilities capInfo) {
		if (capInfo != null) {
			// A Wi-Fi or cellular transport counts as connected. Null capabilities, or a network
			// with only another transport such as ethernet, leaves the flag false.
			if (capInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
				ConnectionType connectionType = ConnectionType.NONE;
				isConnected = true;
			} else if (capInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
				ConnectionType connectionType = ConnectionType.NONE;
				isConnected = true;
			} else {
				ConnectionType connectionType = ConnectionType.NONE;
				isConnected = false;
			}
		} else {
			ConnectionType connectionType = ConnectionType.NONE;
			isConnected = false;
		}
	}

	/**
	 * Re-checks the active network, then notifies the listeners.
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		// NetworkCheckTask refreshes isConnected first, and ActionTask(0) notifies only after that
		// completes, so listeners get the updated value.
		Runnable task1 = new NetworkCheckTask();
		Runnable task2 = new ActionTask(0);
		runAsyncThenUi(task1, task2);
	}


	static {
        ConnectionType connectionType = ConnectionType.NONE;
	}

}
