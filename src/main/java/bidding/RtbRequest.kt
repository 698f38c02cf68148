/*
 * A serializable request body with one optional user-agent field that defaults to null.
 */
package bidding

import kotlinx.serialization.Serializable

@Serializable
data class RtbRequest(
    val sdkUserAgent: String? = null,
)
