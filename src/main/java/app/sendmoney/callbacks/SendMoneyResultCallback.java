package app.sendmoney.callbacks;

import com.dorvavo.app.appUseCases.sendmoney.models.PaymentOption2;

@FunctionalInterface
public interface SendMoneyResultCallback<T> {
    void onResult(PaymentOption2 data);
}
