package activityresult

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** Receives what a screen started for a result hands back. */
interface ResultListener : ActivityResultCallback<ActivityResult>
