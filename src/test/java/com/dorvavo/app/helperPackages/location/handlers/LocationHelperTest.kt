package com.dorvavo.app.helperPackages.location.handlers

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.locationPermission.ActivityLocationPermission
import com.dorvavo.app.appUseCases.registration.activities.ActivityRegistration
import com.dorvavo.app.appUseCases.registration.fragments.FragmentMerchantDetails
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferenceStore

/**
 * Location at sign-up: the screen asks for fine location; granted, the form shows and the helper keeps each fix it is
 * handed (Robolectric has no Play services, so the test hands the fix to the callback the helper gave the fused client).
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class LocationHelperTest {
    private val fine = arrayOf("android.permission.ACCESS_FINE_LOCATION")
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun locationOn() {
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        PreferenceStore.getInstance().putString("user_bank_details", "{\"bank\":\"SBI\",\"ifsc\":\"SBIN0001\",\"imageURL\":\"\"," +
            "\"accountNumber\":\"1234\",\"mobile\":\"9999999999\",\"branch\":\"Pune\",\"beneficiaryName\":\"Asha\"}")
    }

    @Test
    fun aGrantedAskShowsTheFormAndAFixIsKept() {
        val activity = Robolectric.buildActivity(ActivityRegistration::class.java).setup().get()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(198, asked.requestCode)
        assertArrayEquals(fine, asked.requestedPermissions)
        shadowOf(app).grantPermissions(fine[0], "android.permission.ACCESS_COARSE_LOCATION")
        activity.onRequestPermissionsResult(198, fine, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is FragmentMerchantDetails)

        val fix = Location("gps").apply { latitude = 12.9; longitude = 77.6 }
        LocationHelper.getInstance().locationCallback.get().onLocationResult(LocationResult.create(listOf(fix)))
        LocationHelper.instance = null
        val next = LocationHelper.getInstance()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(12.9 to 77.6, next.lastLocation.latitude to next.lastLocation.longitude)
    }

    @Test
    fun aRefusalForGoodLeadsToTheAppSettings() {
        val activity = Robolectric.buildActivity(ActivityRegistration::class.java).setup().get()
        activity.onRequestPermissionsResult(198, fine, intArrayOf(PackageManager.PERMISSION_DENIED))
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityLocationPermission::class.java.name, open.component!!.className)
        val screen = Robolectric.buildActivity(ActivityLocationPermission::class.java, open).setup().get()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.enableLocation).visibility)
        screen.findViewById<View>(R.id.gotoSettings).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun aFixWestOfGreenwichIsKept() {
        PreferenceStore.getInstance().remove("bp_location")
        LocationHelper.instance = null
        val fix = Location("gps").apply { latitude = 40.7; longitude = -74.0 }
        LocationHelper.getInstance().locationCallback.get().onLocationResult(LocationResult.create(listOf(fix)))
        val kept = LocationHelper.getInstance().lastLocation
        assertEquals(40.7 to -74.0, kept?.latitude to kept?.longitude)
    }

    @Test
    fun aFixAtZeroIsNotKept() {
        PreferenceStore.getInstance().remove("bp_location")
        LocationHelper.instance = null
        LocationHelper.getInstance().locationCallback.get().onLocationResult(LocationResult.create(listOf(Location("gps"))))
        assertNull(LocationHelper.getInstance().lastLocation)
        assertNull(PreferenceStore.getString("bp_location", null))
    }
}
