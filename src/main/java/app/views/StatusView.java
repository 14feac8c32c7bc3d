package app.views;

import app.callback.ProgressView;

/**
 * The QR-order status screen as its presenter drives it.
 */
public interface StatusView extends ProgressView {
}
