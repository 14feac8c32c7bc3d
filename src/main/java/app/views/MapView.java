package app.views;

import app.callback.ProgressView;

/**
 * The QR-order map screen as its presenter drives it.
 */
public interface MapView extends ProgressView {
}
