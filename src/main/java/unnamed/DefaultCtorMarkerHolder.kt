/*
 * Declares a class whose only constructor takes a nullable DefaultConstructorMarker and ignores
 * it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

public class DefaultCtorMarkerHolder(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?) {
}
