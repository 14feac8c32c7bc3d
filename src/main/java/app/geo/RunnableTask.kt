/*
 * Bundles one of six deferred actions into a single Runnable: the constructor only stores an
 * untyped target, an untyped payload and an integer kind, and run() casts both objects to the
 * types that kind expects before acting. Kinds 0 to 4 each pick one action, and every other value
 * falls to the event-store branch. The casts and any failures they cause happen only when run()
 * executes, on whatever thread runs it.
 */
package app.geo

import android.app.Dialog
import android.location.Location
import android.widget.Toast

import androidx.activity.e0_2

import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus
import com.dorvavo.app.helperPackages.location.handlers.LocationHelper
import com.dorvavo.app.websupport.WebSupportController
import com.ixlatro.androidSDK.networking.models.survey.Datum
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyFormDialog
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric

import retrofit2.Response

import api.response.ApiResponse
import android.util.Pair
import app.insights.EventStore
import app.location2.LocationModel

/**
 * target and payload must match the kind. A mismatched pair is not caught, and run() throws
 * ClassCastException.
 */
class RunnableTask(val target: Any?,val payload:Any?,val kind:Int):Runnable {
    override fun run() {
        when(kind) {
            0-> {
                val retrofitObject = target as OrderStatusPresenter
                val mResponse = payload as Response<*>
                // A null body or a null error throws here, before any message is shown.
                val errorMessage = (mResponse.body() as ApiResponse<*>).error!!.message
                (retrofitObject.view as FragmentOrderQrStatus).showMessage(errorMessage,true, true)
            }

            1->{
                val helper = target as LocationHelper
                // The JSON may be null. Gson returns null for null input, and the check below then
                // skips the update.
                val locationJsonString = payload as String?
                val locationModel = helper.gson.fromJson<LocationModel>(locationJsonString,
                    LocationModel::class.java)
                if(locationModel!=null) {
                    val location = Location("gps")
                    // The Location is stored before its fields are set. It is the same instance,
                    // so the helper sees the values filled in below.
                    helper.lastLocation = location
                    location.latitude = locationModel.latitude
                    location.longitude = locationModel.longitude
                    location.speed = locationModel.speed
                    location.bearing = locationModel.bearing
                    // altitude and accuracy are force-unwrapped. JSON without them throws here,
                    // after latitude, longitude, speed and bearing are already set on the stored
                    // location.
                    location.altitude = locationModel.altitude!!
                    location.accuracy = locationModel.accuracy!!
                }
            }

            // Toast needs a thread with a Looper, normally the main thread, so this kind must run
            // there.
            2->{
                val webSupportController = target as WebSupportController
                val message = payload as String?
                Toast.makeText(webSupportController.activity, message, Toast.LENGTH_SHORT).show()
            }

            // Both the dialog and the survey may be null and are passed through unchanged.
            3->{
                val dialog = target as Dialog?
                val survey = payload as Datum?
                SurveyFormDialog.closeIfShowing(dialog, survey)
            }

            4->{
                val appStartTrace = target as AppStartTrace
                val builder = payload as TraceMetric.Builder
                // The builder's result is cast to TraceMetric and passed on with the
                // FOREGROUND_BACKGROUND process state.
                appStartTrace.b.f(builder.q() as TraceMetric,ApplicationProcessState.FOREGROUND_BACKGROUND)
            }


            else->{
                // Any kind outside 0 to 4 lands here, so an unknown kind is treated as an event to
                // store.
                val eventStore = target as EventStore
                val event = payload as Pair<*, *>
                val lock = eventStore.lock
                // lock() sits outside the try, so a failed lock never reaches the unlock in
                // finally.
                lock.lock()
                e0_2.Y()

                try{
                    eventStore.storeEvent(event)
                }finally {
                    lock.unlock()
                }
            }
        }
    }
}
