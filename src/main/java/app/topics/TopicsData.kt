package app.topics

/** A topics request: the name of the ads SDK that asks. */
typealias TopicsRequestData = androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest

/** One topic of the answer. */
typealias TopicInfo = androidx.privacysandbox.ads.adservices.topics.Topic

/** The topics answered, in the order the ad services gave them. */
typealias TopicsResult = androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
