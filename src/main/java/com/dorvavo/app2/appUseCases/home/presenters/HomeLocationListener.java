/*
 * One object serves as both an RxJava Function and a Play services task OnSuccessListener over a
 * captured Function1. apply returns HomeFragmentPresenter.applyHomeLocation's result, while
 * onSuccess hands the task result to LocationHandler.notifySuccess.
 */
package com.dorvavo.app2.appUseCases.home.presenters;

import com.dorvavo.app2.helperPackages.location.handlers.LocationHandler;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class HomeLocationListener implements Function, OnSuccessListener {
    public final Function1 presenter;

    public HomeLocationListener(Function1 presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object value) {
        return HomeFragmentPresenter.applyHomeLocation(value, this.presenter);
    }

    @Override
    public void onSuccess(Object value) {
        LocationHandler.notifySuccess(value, this.presenter);
    }
}
