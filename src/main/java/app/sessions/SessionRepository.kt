package app.sessions

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow

/** The stored session data: its flow of session details, and the current session read from it. */
class SessionRepository(val dataSource: Flow<SessionDetails>) {
    val currentSession = AtomicReference<SessionDetails?>()
}
