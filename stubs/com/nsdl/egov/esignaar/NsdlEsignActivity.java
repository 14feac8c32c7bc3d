// Stand-in for the NSDL eSign app's capture screen (not served): it answers as when the eSign
// service is absent, by finishing at once with nothing signed (RESULT_CANCELED).
package com.nsdl.egov.esignaar;

import android.app.Activity;
import android.os.Bundle;

public class NsdlEsignActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
