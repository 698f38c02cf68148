package app.base

import app.topics.TopicsRequestData
import app.topics.TopicsResult

/** Answers the topics of interest that the device's ad services assign to the app. */
abstract class AdHolder {
    abstract suspend fun loadTopics(request: TopicsRequestData): TopicsResult
}
