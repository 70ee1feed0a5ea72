package io.fenteno.storage.userData

import kotlinx.serialization.Serializable

/**
 * Identifies how an attribute entered the local store.
 */
@Serializable
internal enum class PLYUserAttributeSource { FENTENO, CLIENT }
