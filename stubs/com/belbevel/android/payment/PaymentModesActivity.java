// Stand-in for the belbevel payment SDK's checkout screen (not served): a payment gateway, so
// nothing is paid: it finishes at once with RESULT_CANCELED and the checkout it was given.
package com.belbevel.android.payment;

import android.content.Intent;
import android.os.Bundle;

public class PaymentModesActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        if (getIntent() != null && getIntent().hasExtra("checkoutData")) {
            data.putExtra("checkoutData", getIntent().getSerializableExtra("checkoutData"));
        }
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
