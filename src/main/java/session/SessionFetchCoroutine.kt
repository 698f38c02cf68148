/*
 * Fetches ad topics by passing the stored GetTopicsRequest to getTopics on the owner's adHolder.
 */
package session

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest

class SessionFetchCoroutine(
    private val AdHolder: SessionOwner,
    private val topicsParams: GetTopicsRequest
) {

    suspend fun fetch() = AdHolder.adHolder.getTopics(topicsParams)
}
