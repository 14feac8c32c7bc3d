/*
 * One class serves as many callbacks. The constructor stores a target object b and a kind code a,
 * and each interface method casts b to the type it expects and forwards to it. Only
 * isNetworkConnected and onError look at the kind; the others act on b alone. Whoever creates an
 * instance must pair the target with the interface the instance is handed to, or the cast throws
 * ClassCastException.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.graphics.ColorSpace;
import android.view.MenuItem;
import android.view.View;

import androidx.compose.foundation.s1_2;

import app.ui.actions.AlphaHolder;
import app.ui.actions.AnimatorSetup;

import api.response.ApiError;
import api.response.ApiResponse;

import api.callback.ErrorListener;
import api.callback.ResultCallback;

import com.dorvavo.app.appUseCases.components.ActivityFaqApi;
import com.dorvavo.app.appUseCases.home.presenters.HomePresenter;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter;
import com.dorvavo.app.appUseCases.sendmoney.presenters.TransactionStatusPresenter;
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.paymentstatus.PaymentDispatchTask;

import faq.FaqAdapter;

import java.util.List;

import app.dispatch3.IndexListener;

public final class m0_2 implements androidx.compose.ui.graphics.colorspace.DoubleFunction, AnimatorSetup, ErrorListener, IndexListener, ResultCallback, BottomNavigationView.OnNavigationItemSelectedListener, com.cashfree.pg.core.api.network.request.INetworkDetails {
	/**
	 * Picks the branch in the methods that switch on it; the other methods ignore it.
	 */
	public final int a;
	public final Object b;

	public m0_2(Object obj, int kind) {
		this.a = kind;
		this.b = obj;
	}

	/**
	 * Adds a null to the caller's list before wrapping it, so the passed list changes and the
	 * adapter sees one extra item at the end.
	 */
	public void a(List list) {
		Object target = this.b;
		ActivityFaqApi activityFaqApi = (ActivityFaqApi) target;
		int noFlag = ActivityFaqApi.NO_FLAG;
		// Throws NullPointerException here if the target is null.
		activityFaqApi.getClass();
		list.add(null);
		FaqAdapter faqAdapter = new FaqAdapter(list);
		activityFaqApi.faqList.setAdapter(faqAdapter);
	}

	@Override
	public void configureAnimator() {
		Object target = this.b;
		AlphaHolder alphaHolder = (AlphaHolder) target;
		View view = alphaHolder.view;
		// A hidden view starts the fade from fully transparent.
		if (view.getVisibility() != View.VISIBLE) {
			view.setAlpha(0.0f);
		}
		// Example: a visible view at alpha 0.4 fades to 1 over (1 - 0.4) * 200 = 120 ms, a hidden
		// one reset to 0 takes 200 ms, and alpha 1 gives 0 ms.
		float alpha = view.getAlpha();
		alphaHolder.setFloatValues(alpha, 1.0f);
		alphaHolder.setDuration((long) ((1.0f - alpha) * 200.0f));
	}

	@Override
	public Object getValue() {
		Object target = this.b;
		// Ignores the kind and returns what ActivityCreateTransaction.providePresenter gives for
		// the target.
		return ActivityCreateTransaction.providePresenter((ActivityCreateTransaction) target);
	}

	@Override
	public void onResult(Object obj) {
		Object target = this.b;
		SendMoneyPresenter sendMoneyPresenter = (SendMoneyPresenter) target;
		ApiResponse apiResponse = (ApiResponse) obj;
		// notifyLoader(true) runs before runOrDefer receives a new PaymentDispatchTask carrying
		// the response and code 2.
		sendMoneyPresenter.getView().notifyLoader(true);
		sendMoneyPresenter.runOrDefer(new PaymentDispatchTask(sendMoneyPresenter, apiResponse, 2));
	}

	@Override
	public boolean isNetworkConnected() {
		int kind = this.a;
		Object target = this.b;
		switch (kind) {
		  // Kind 8 treats the target as a Context for s1_2.r; every other kind expects an
		  // INetworkDetails to ask.
		  case 8:
			return s1_2.r((Context) target);
		}
		return ((INetworkDetails) target).isNetworkConnected();
	}

	@Override
	public double invoke(double value) {
		Object target = this.b;
		// Applies the RGB space's opto-electronic transfer function, which encodes linear values;
		// a non-RGB space fails the cast.
		return ((ColorSpace.Rgb) ((ColorSpace) target)).getOetf().applyAsDouble(value);
	}

	@Override
	public void onError(ApiError apiError, String str) {
		int kind = this.a;
		Object target = this.b;
		switch (kind) {
			// Kind 3 only hides the loader on the HomePresenter's value field and drops the error;
			// any other kind passes both arguments to TransactionStatusPresenter.handleError.
			case 3:
				((HomePresenter) target).value.hideLoader();
				return;
			default:
				TransactionStatusPresenter.handleError((TransactionStatusPresenter) target, apiError, str);
		}
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem menuItem) {
		Object target = this.b;
		// The boolean from HomeActivity.onBottomNavItemSelected is returned unchanged and decides
		// whether the item shows as selected.
		return HomeActivity.onBottomNavItemSelected((HomeActivity)target,menuItem);
	}
}
