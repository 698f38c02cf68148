package app.functions

import app.sessions.SessionDetails
import app.sessions.SessionRepository
import kotlinx.coroutines.flow.FlowCollector

/** Keeps each session read from the store as the repository's current session. */
class SessionReadBlock(private val repository: SessionRepository, kind: Int) : FlowCollector<SessionDetails> {
    override suspend fun emit(value: SessionDetails) {
        repository.currentSession.set(value)
    }
}
