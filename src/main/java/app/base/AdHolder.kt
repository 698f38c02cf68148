package app.base

import app.topics.TopicsRequestData
import app.topics.TopicsResult

/**
 * Answers the topics of interest that the device's ad services assign to the app. It stands in for androidx
 * ads-adservices' TopicsManager, whose constructor is internal to that library, so no class here can extend it.
 */
abstract class AdHolder {
    abstract suspend fun loadTopics(request: TopicsRequestData): TopicsResult
}
