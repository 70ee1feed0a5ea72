/*
 * Encodes offerings as JSON using their one-letter keys, ordered by reference rather than input
 * order.
 */
@file:JvmName("PLYDynamicOfferingKt")

package io.fenteno.storage.userData

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

fun List<PLYDynamicOffering>.toMinifiedJson(): String = Json.encodeToString(
    ListSerializer(PLYDynamicOffering.serializer()),
    sortedBy { it.reference }
)
