/*
 * Declares an empty class whose only constructor ignores its nullable marker argument.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class Defaults(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)
