package app.sessions

import app.functions.SessionReadBlock

class LoadSessionAction(private val dependencies: SessionRepository) {

    /**
     * Collects the repository's data source into a [SessionReadBlock].
     */
    suspend operator fun invoke() {
        // Suspends until the data source completes or this coroutine is cancelled.
        dependencies.dataSource.collect(SessionReadBlock(dependencies, 1))
    }
}
