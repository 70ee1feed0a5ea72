package unnamed

import androidx.datastore.preferences.protobuf.Internal

/**
 * Looks up a protobuf enum constant by its wire number.
 */
typealias EnumValueMap = Internal.EnumLiteMap<NumberedEnum>
