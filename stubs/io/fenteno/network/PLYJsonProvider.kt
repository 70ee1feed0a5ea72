// Stand-in for the paywall SDK's JSON configuration (io.fenteno.network.PLYJsonProvider).
package io.fenteno.network

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object PLYJsonProvider {
    val json: Json = Json { a(this) }

    /** The settings of [json] (the SDK's builder block; CallbackFunction selector 16 runs it too). */
    @JvmStatic
    fun a(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.explicitNulls = false
        builder.encodeDefaults = true
        builder.coerceInputValues = true
    }
}
