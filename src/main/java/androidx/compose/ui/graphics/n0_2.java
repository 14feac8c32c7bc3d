/*
 * A multi-purpose callback like m0_2: the constructor stores a target b and a kind code a, and
 * each interface method casts b to its own expected type. getValue and onResult switch on the
 * kind; the other methods ignore it. then handles a finished remote-config task. On success it
 * resets the cache and storage clients, forwards the container's experiment data to A/B testing,
 * and queues a rollout notification per subscriber on an executor. A target that does not match
 * the interface in use makes the cast throw ClassCastException.
 */
package androidx.compose.ui.graphics;

import actions.ActionRunner;

import app.ui.dialog.StatusDialog;

import android.content.Context;
import android.graphics.ColorSpace;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import api.response.ApiError;
import api.response.ApiResponse;

import api.callback.ErrorListener;
import api.callback.ResultCallback;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.components.ActivityFaqApi;
import com.dorvavo.app.appUseCases.components.FaqPresenter;
import com.dorvavo.app.appUseCases.downloadQRV2.activities.ActivityDownloadQRV2;
import com.dorvavo.app.appUseCases.home.models.ResponseSettlements;
import com.dorvavo.app.appUseCases.home.models.SettlementModel;
import com.dorvavo.app.appUseCases.home.presenters.HomePresenter;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction;
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionDetail;
import com.dorvavo.app.appUseCases.sendmoney.presenters.DispatchRunnable;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter;
import com.dorvavo.app.appUseCases.sendmoney.presenters.TransactionStatusPresenter;
import com.dorvavo.app.appUseCases.webview.activities.ActivityWebView;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app.helperPackages.utils.GrantResult2;
import com.dorvavo.app.helperPackages.utils.ListUtils;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import app.config.ConfigRepository;

import app.dialogs2.PaymentModeDialog;

import reactive.ValueConsumer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.dispatch3.ActionCallback;
import app.dispatch3.IndexListener;

import app.lifecycle.ThemeResources;

import tasks.TransactionTask;

public final class n0_2 implements androidx.compose.ui.graphics.colorspace.DoubleFunction, IndexListener, ValueConsumer, listeners.ResponseListener, ActionCallback, ErrorListener, LoaderView.RetryListener, com.cashfree.pg.core.api.network.request.INetworkDetails, ActionRunner.Action, Continuation {
	public final int a;
	public final Object b;

	public n0_2(Object obj, int kind) {
		this.a = kind;
		this.b = obj;
	}

	@Override
	public void onRetry() {
		Object target = this.b;
		// On retry, re-runs ActivityWebView.callFetchRoutes on the target activity.
		ActivityWebView.callFetchRoutes((ActivityWebView) target);
	}

	@Override
	public void accept(Object object) {
		// Passes the permission result straight to the activity; the cast fails if object is not a
		// GrantResult2.
		ActivityDownloadQRV2.handlePermissionResult((ActivityDownloadQRV2) this.b, (GrantResult2) object);
	}

	public Object b() {
		Object target = this.b;
		// The velocity, in pixels per second, is boxed to an Integer by the return.
		return ((ViewConfiguration) target).getScaledMinimumFlingVelocity();
	}

	@Override
	public Object then(Task task) {
		Object target = this.b;
		FirebaseRemoteConfig fireBaseResult = (FirebaseRemoteConfig) target;
		// Throws NullPointerException here if the target is null, before the task is read.
		fireBaseResult.getClass();

		boolean result = false;
		// Result is true whenever isSuccessful() is true, even if the container is null or the updates below
		// fail.
		if (task.isSuccessful()) {
			ConfigCacheClient cacheClient = fireBaseResult.c;
			// Each client is changed while holding that client's own monitor, the cache client
			// before the storage client.
			synchronized (cacheClient) {
				// From here the cache client holds a completed task whose result is null.
				cacheClient.c = Tasks.forResult(null);
			}
			ConfigStorageClient storageClient = cacheClient.b;
			synchronized (storageClient) {
				// Deletes the storage client's file, so this step clears the stored copy as well
				// as the in-memory one.
				storageClient.a.deleteFile(storageClient.b);
			}
			ConfigContainer configcontainer = (ConfigContainer) task.getResult();
			// A successful task with a null container still returns true but skips the A/B and
			// rollout updates.
			if (configcontainer != null) {
				JSONArray jsonArray2 = configcontainer.d;
				FirebaseABTesting firebaseABTesting = fireBaseResult.a;
				// Without an A/B testing instance, the experiment data is not forwarded. JSON or
				// A/B failures are swallowed, so the rollout step still runs.
				if (firebaseABTesting != null) {
					try {
						firebaseABTesting.b(FirebaseRemoteConfig.g(jsonArray2));
					} catch (JSONException | AbtException exc) {

					}
				}
				RolloutsStateSubscriptionsHandler state = fireBaseResult.j;
				state.getClass();
				try {
					// One rollouts state is built from the container and shared by every
					// subscriber.
					RolloutsState rolloutsStateFactory = state.a.a(configcontainer);

					for (RolloutsStateSubscriber rolloutstatesubscriber : state.c) {
						// Each subscriber gets its own DispatchRunnable with code 7, handed to
						// execute. If a FirebaseRemoteConfigException is thrown, later subscribers
						// are not reached and the result is still true.
						state.b.execute(new DispatchRunnable(rolloutstatesubscriber, rolloutsStateFactory, 7));
					}
				} catch (FirebaseRemoteConfigException e) {

				}
			}
			result = true;
		}

		return result;
	}

	@Override
	public void execute(Object obj) 
	{
		Object target = this.b;
		PaymentModeDialog paymentModeDialog = (PaymentModeDialog)target;
		Window window = (Window)obj;
		int noFlag = PaymentModeDialog.defaultMode;
		paymentModeDialog.getClass();
		// Edits the window's current attributes; they take effect only through the setAttributes
		// call at the end, so that call must stay after every change.
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// Full width, height fitting the content.
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Anchors the dialog to the bottom centre.
		layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		// Sets the window's gravity directly as well, to the same bottom-centre value as the
		// layout params.
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		Context context = paymentModeDialog.getContext();
		Object themeLock = ThemeResources.lock;
		// The background is the payment_method_send_money_bg drawable, resolved with the dialog's
		// context.
		window.setBackgroundDrawable(ThemeResources.Drawables.getDrawable(context, R.drawable.payment_method_send_money_bg));
		
        window.setAttributes(layoutParams);
	}

	@Override
	public Object getValue() {
		int kind = this.a;
		Object target = this.b;
		Object result = null;
		switch (kind) 
		{
			case 2:
				// Kind 2 builds a new FaqPresenter on every call, tied to the activity's lifecycle
				// and the activity itself.
				ActivityFaqApi activityFaqApi = (ActivityFaqApi)target;
				int noFlag = ActivityFaqApi.NO_FLAG;
				FaqPresenter faqPresenter = new FaqPresenter(activityFaqApi.getLifecycle(), activityFaqApi);
				result = faqPresenter;
				
				break;
			case 5:
				// Kind 5 returns whatever ActivityCreateTransaction.provideViewModel gives for the
				// target.
				return ActivityCreateTransaction.provideViewModel((ActivityCreateTransaction) target);
			default:
				StatusDialog statusDialog = (StatusDialog) target;
				int value = StatusDialog.NO_FLAG;
				// Every other kind looks up the result TextView in the StatusDialog; findViewById
				// gives null when no such view exists.
				result = (TextView)statusDialog.findViewById(R.id.result);
		}

		return result;
	}

	@Override
	public void onResult(Object obj) {
		int kind = this.a;
		Object target = this.b;
		switch (kind) {
			// Kind 4 handles a settlements response for the HomePresenter; any other kind treats
			// the response as transaction details.
			case 4:
				HomePresenter homePresenter = (HomePresenter)target;
				ApiResponse apiResponse = (ApiResponse) obj;
				homePresenter.getClass();
				// Example: a successful response with two settlements shows them, one with none
				// shows the empty-state message, and a failed one shows the response's own
				// message, each through showSettlements.
				if (apiResponse.isSuccess())
                {
                    ResponseSettlements settlements = (ResponseSettlements)apiResponse.getData();
                    List<SettlementModel> arrDetails = settlements.getSettlementDetails();

                    if (ListUtils.isNotEmpty(arrDetails))
                    {
                        homePresenter.value.showSettlements(true,false,arrDetails,"");
                    }
                    else
                    {
						String message;
                        BPConfigModel bpConfigModel = ConfigRepository.config;
						// Each link of the config chain is checked, so a missing config, message
						// group or message falls back to the no_recent_settlement string.
						if (bpConfigModel != null && bpConfigModel.getApiResponseMessage() != null && bpConfigModel.getApiResponseMessage().getNoRecentSettlementMessage() != null) {
							message = bpConfigModel.getApiResponseMessage().getNoRecentSettlementMessage();
						} else {
							message = DorvaVoApplication.appContext.getString(R.string.no_recent_settlement);
						}

                        homePresenter.value.showSettlements(false,true,null, message);
                    }
                }
                else
                {
					homePresenter.value.showSettlements(false,true,null,apiResponse.getMessage());
                }
				break;
			default:
				TransactionStatusPresenter transactionStatusPresenter = (TransactionStatusPresenter)target;
				ApiResponse transactionResponse = (ApiResponse) obj;

				// The loader call happens even when the detail turns out to be null.
				transactionStatusPresenter.view.notifyLoader(true);
				TransactionDetail transactionDetail = (TransactionDetail)transactionResponse.getData();

				if (transactionDetail != null) {
					// Only non-null details go on, wrapped in a TransactionTask with code 1 for
					// runOrDefer.
					transactionStatusPresenter.runOrDefer(new TransactionTask(transactionStatusPresenter, transactionDetail, 1));
				}
		}
	}

	@Override
	public boolean isNetworkConnected() {
		Object target = this.b;
		// Forwards to the target whatever the kind, unlike m0_2, which sends kind 8 to a Context
		// check.
		return ((INetworkDetails)target).isNetworkConnected();
	}

	@Override
	public double invoke(double value) {
		Object target = this.b;
		// Applies the electro-optical transfer function, which maps encoded values back to linear
		// ones; for the same colour space it is the inverse of m0_2.invoke.
		return ((ColorSpace.Rgb)((ColorSpace)target)).getEotf().applyAsDouble(value);
	}

	@Override
	public void onError(ApiError apiError, String str) {
		// Passes both arguments unchanged to SendMoneyPresenter.handleApiError whatever the kind.
		Object target = this.b;
		((SendMoneyPresenter)target).handleApiError(apiError,str);
	}
}
