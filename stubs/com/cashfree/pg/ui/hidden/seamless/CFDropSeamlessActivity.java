// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.seamless;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.core.api.utils.CFUPIApp;

import java.util.ArrayList;

/** The gateway's seamless checkout screen: m is its loader, k the UPI apps found. */
public class CFDropSeamlessActivity extends AppCompatActivity {
    public View m;
    public ArrayList<CFUPIApp> k;

    public void v() { }
}
