package com.dorvavo.app.helperPackages.baseClasses;

import api.callback.ErrorListener;

/**
 * <h1>
 * ApiLoaderView.class
 * </h1>
 * <p>
 * Extends {@link LoaderCallback} and {@link ErrorListener}
 * Views implement this interface to display loader on screen and receive API errors
 *
 */
public interface ApiLoaderView extends LoaderCallback, ErrorListener {

}
