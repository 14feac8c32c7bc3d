/*
 * Runnable whose run method does nothing, usable wherever a Runnable is required.
 */
package com.torletec.dbsekycapi;

public final class NoOpRunnable implements Runnable {
    @Override public final void run() {
    }

}
