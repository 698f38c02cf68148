/*
 * Turns the callback-based TopicsManager.getTopics call into a suspending call and maps each
 * returned topic to a TopicInfo inside a TopicsResult.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.annotation.RequiresPermission
import app.base.AdHolder
import app.executors.TaskExecutor
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsRepository(val topicsManager: TopicsManager) : AdHolder() {

    /**
     * The default request sets only the SDK name. Subclasses can override this to set more fields.
     */
    open fun buildRequest(request: TopicsRequestData): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
    override suspend fun loadTopics(
        request: TopicsRequestData
    ): TopicsResult {
        val topicsRequest = buildRequest(request)
        // The coroutine suspends until the receiver gets a result. An error from getTopics resumes
        // it by throwing.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(topicsRequest, TaskExecutor(8), continuation.asOutcomeReceiver())
        }
        val topics = ArrayList<TopicInfo>()
        // Topics are copied in response order, and an empty response gives an empty list.
        for (topic in response.topics) {
            topics.add(TopicInfo(topic.taxonomyVersion, topic.modelVersion, topic.topicId))
        }
        return TopicsResult(topics)
    }
}
