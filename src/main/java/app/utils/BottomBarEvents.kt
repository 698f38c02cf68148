package app.utils

import androidx.lifecycle.MutableLiveData
import app.player.viewmodel.Event

/**
 * Posts "SHOW" or "HIDE" for the dashboard's bottom bar; DashboardActivity observes the live data
 * and shows or hides the bar.
 */
object BottomBarEvents {
    @JvmStatic
    fun postState(state: String, liveData: MutableLiveData<Event<String>>) {
        liveData.value = Event(state)
    }
}
