/*
 * Single callback reporting whether some input is now valid.
 */
package app.sendmoney.callbacks;

public interface ValidityCallback {
    void onValidityChanged(boolean isValid);
}
