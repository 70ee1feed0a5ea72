/*
 * When the class loads, the companion initializer runs once. It builds a stack trace element and
 * resolves two class names, falling back to fixed strings if the lookup throws. debugFlag is a
 * constant zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_VARIABLE")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

public abstract class CoroutineDebugHelper {
    public companion object {
        @JvmField
        public val debugFlag: Int = 0

        // Builds the artificial coroutine frame and resolves class names on class load; the results are not kept.
        init {
            val exception = Exception()
            val markerName = StackFrameMarker::class.java.simpleName
            val element = exception.stackTrace[0]
            // The frame's class is "_COROUTINE." plus the marker's simple name, and its file and
            // line come from the top frame of a fresh exception.
            StackTraceElement("_COROUTINE.".plus(markerName), "_", element.fileName, element.lineNumber)
            val baseContinuationImplName = runCatching { BaseContinuationImpl::class.java.canonicalName }
                .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
            val stackTraceRecoveryName = runCatching { CoroutineDebugHelper::class.java.canonicalName }
                .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
        }
    }
}
