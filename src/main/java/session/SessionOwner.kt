package session

import androidx.privacysandbox.ads.adservices.topics.TopicsManager

/**
 * Holds the topics manager that SessionFetchCoroutine asks (as TopicsManagerFutures does).
 */
class SessionOwner(val adHolder: TopicsManager)
