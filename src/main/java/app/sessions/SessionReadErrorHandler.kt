/*
 * Recovers from a failed read of stored session preferences by logging the throwable and emitting
 * empty preferences, so the collecting flow goes on with no values instead of failing.
 */
package app.sessions

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector

class SessionReadErrorHandler {

    /**
     * Logs the read error and emits empty preferences to [collector] instead.
     */
    suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", e)

        val preferencesEmpty: Preferences = emptyPreferences()
        collector.emit(preferencesEmpty)
    }
}
