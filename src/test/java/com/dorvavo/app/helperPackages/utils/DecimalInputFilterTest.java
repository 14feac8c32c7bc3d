package com.dorvavo.app.helperPackages.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The amount field takes at most seven whole digits and one decimal digit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a rule of its own: no need of the app's start
public class DecimalInputFilterTest {

    @Test
    public void anEighthWholeDigitIsRefusedButADecimalDigitIsKept() {
        DecimalInputFilter filter = new DecimalInputFilter();
        assertEquals("", filter.filter("8", 0, 1, new SpannedString("1234567"), 7, 7).toString());
        assertNull(filter.filter("5", 0, 1, new SpannedString("1234567."), 8, 8));
    }
}
