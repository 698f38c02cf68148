package events

import android.util.Log

/** Dashboard events that are only logged. */
class DashboardEvents {
    companion object {
        /** The camera was opened from a dashboard tab (the capture button). */
        fun onCameraOpened() {
            Log.d("DashboardEvents", "camera opened from the dashboard")
        }
    }
}
