// Stand-in for the paywall SDK's JSON configuration (io.fenteno.network.PLYJsonProvider).
package io.fenteno.network

import kotlinx.serialization.json.Json

object PLYJsonProvider {
    val json: Json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        encodeDefaults = true
        coerceInputValues = true
    }
}
