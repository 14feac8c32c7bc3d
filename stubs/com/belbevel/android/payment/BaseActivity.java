// Stand-in for the belbevel payment SDK's base screen (not served).
package com.belbevel.android.payment;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity { }
