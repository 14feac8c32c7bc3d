/*
 * Single-method callback that delivers a PaymentOption through onResult.
 */
package app.sendmoney.callbacks;

import com.dorvavo.app.appUseCases.sendmoney.models.PaymentOption;

@FunctionalInterface
public interface SendMoneyResultCallback<T> {
    void onResult(PaymentOption data);
}
