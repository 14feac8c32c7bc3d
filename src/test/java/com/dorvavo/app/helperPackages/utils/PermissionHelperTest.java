package com.dorvavo.app.helperPackages.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.dorvavo.app2.helperPackages.base.DorvaVoApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import io.reactivex.observers.TestObserver;

/** Permissions are asked through the attached activity, and its answer completes the request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionHelperTest {

    private Activity activity;
    private final PermissionHelper helper = new PermissionHelper();

    @Before
    public void attach() {
        DorvaVoApplication.INSTANCE.setContext(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper.activity = activity;
    }

    @Test
    public void aHeldPermissionIsGrantedAtOnceWithoutPrompt() {
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        TestObserver<GrantResult2> answer = helper.requestPermissions(400, new String[]{Manifest.permission.CAMERA}, true).test();

        answer.assertValueCount(1);
        assertTrue(answer.values().get(0).granted);
        assertFalse(answer.values().get(0).freshGrant);
        assertNull(Shadows.shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aMissingPermissionIsAskedAndTheGrantCompletesTheRequest() {
        TestObserver<GrantResult2> answer = helper.requestPermissions(401, new String[]{Manifest.permission.READ_CONTACTS}, true).test();

        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(401, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, asked.requestedPermissions);
        assertTrue(helper.freshGrant);
        answer.assertNoValues();

        // waitForGranted: a denial leaves the request open, the later grant completes it
        helper.resultSubject.onNext(new GrantResult2(false, 401, true));
        answer.assertNoValues();
        helper.resultSubject.onNext(new GrantResult2(true, 401, true));
        answer.assertValueCount(1).assertComplete();
        assertTrue(answer.values().get(0).granted);
    }

    @Test
    public void withoutWaitingADenialIsTheAnswer() {
        TestObserver<GrantResult2> answer = helper.requestPermissions(402, new String[]{Manifest.permission.READ_CONTACTS}, false).test();
        helper.resultSubject.onNext(new GrantResult2(false, 402, true));
        answer.assertValueCount(1).assertComplete();
        assertFalse(answer.values().get(0).granted);
    }

    @Test(expected = IllegalStateException.class)
    public void askingWithoutAnActivityFails() {
        helper.activity = null;
        helper.requestPermissions(403, new String[]{Manifest.permission.READ_CONTACTS}, true);
    }
}
