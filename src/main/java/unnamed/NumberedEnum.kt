package unnamed

import androidx.datastore.preferences.protobuf.Internal

/**
 * A protobuf enum constant with its wire number.
 */
typealias NumberedEnum = Internal.EnumLite
