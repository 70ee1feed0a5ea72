/*
 * Groups a loaded image with its sampling flag, data source and optional disk cache key.
 */
package unnamed

import coil3.decode.DataSource

data class ExecuteResult(
    val image: DrawableWrapper,
    val isSampled: Boolean,
    val dataSource: DataSource,
    val diskCacheKey: String?,
)
