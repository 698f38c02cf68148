package session

import app.topics.TopicsParams

class SessionFetchCoroutine(
    private val AdHolder: SessionOwner,
    private val topicsParams: TopicsParams
) {

    /**
     * Reads adHolder from the owner at each call, not at construction.
     */
    suspend fun fetch() = AdHolder.adHolder.fetch(topicsParams)
}
