package app.topics

/** A topics request: the name of the ads SDK that asks. */
class TopicsRequestData(val adsSdkName: String)

/** One topic of the answer. */
class TopicInfo(val taxonomyVersion: Long, val modelVersion: Long, val topicId: Int)

/** The topics answered, in the order the ad services gave them. */
class TopicsResult(val topics: List<TopicInfo>)
