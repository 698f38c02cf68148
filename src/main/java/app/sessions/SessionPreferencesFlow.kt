/*
 * Maps each Preferences snapshot it receives to a SessionDetails carrying the SESSION_ID entry,
 * null when absent, and emits it to the downstream collector.
 */
package app.sessions

import app.sessions.SessionKeys
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SessionPreferencesFlow(
    private val downstream: FlowCollector<SessionDetails>,
    private val dependencies: SessionRepository
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        downstream.emit(
            SessionDetails(
                sessionId = preferences[SessionKeys.SESSION_ID]
            )
        )
    }
}
