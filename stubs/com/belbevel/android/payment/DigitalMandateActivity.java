// Stand-in for the belbevel payment SDK's e-mandate screen (not served): nothing is signed, it
// finishes at once with RESULT_CANCELED.
package com.belbevel.android.payment;

import android.os.Bundle;

public class DigitalMandateActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
