package app.views;

import app.callback.ProgressView;

/**
 * The QR-order address screen as its presenter drives it.
 */
public interface AddressView extends ProgressView {
    void dismissLoader();
}
