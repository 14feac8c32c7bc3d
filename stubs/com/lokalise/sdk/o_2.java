// Stand-in for the Lokalise SDK's context wrapper (not served; R8 name o_2): with no downloaded
// translations it passes the app's own resources through, and keeps the app's context for the SDK.
package com.lokalise.sdk;

import android.content.Context;
import android.content.ContextWrapper;

public class o_2 extends ContextWrapper {
    public o_2(Context base) {
        super(base);
        a_2.a = base.getApplicationContext();
    }
}
