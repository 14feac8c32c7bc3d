package survey.view

import java.util.concurrent.Future

/** The survey's queued and started tasks; androidx.room.u_2 kind 7 cancels them. */
class SurveyTasks {
    val pendingTasks = ArrayList<Future<*>>()
    val runningTasks = ArrayList<Future<*>>()
}
