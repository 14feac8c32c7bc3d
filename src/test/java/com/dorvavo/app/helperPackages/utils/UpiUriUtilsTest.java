package com.dorvavo.app.helperPackages.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rule a scanned or shared UPI payment link must meet before the app pays it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a rule of its own: no need of the app's start
public class UpiUriUtilsTest {

    @Test
    public void aPaymentLinkNeedsPayeeAddressNameAndAmount() {
        assertTrue(UpiUriUtils.isValidUpiIntent("upi://pay?pa=shop@bank&pn=Shop&am=10.00"));
        assertFalse(UpiUriUtils.isValidUpiIntent("upi://pay?pa=shop@bank&pn=Shop"));
        assertFalse(UpiUriUtils.isValidUpiIntent("upi://mandate?pa=shop@bank&pn=Shop&am=10"));
        assertFalse(UpiUriUtils.isValidUpiIntent(null));
    }

    @Test
    public void aMissingQueryParameterReadsAsEmpty() {
        assertEquals("shop@bank", UpiUriUtils.getQueryParam("upi://pay?pa=shop@bank", "pa"));
        assertEquals("", UpiUriUtils.getQueryParam("upi://pay?pa=shop@bank", "am"));
        assertEquals("", UpiUriUtils.getQueryParam("", "pa"));
    }
}
