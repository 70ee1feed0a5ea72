// Stand-in for the paywall SDK's store environment of a subscription (io.fenteno.ext.PLYEnvironment).
package io.fenteno.ext

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PLYEnvironment {
    @SerialName("production") PRODUCTION,
    @SerialName("sandbox") SANDBOX
}
