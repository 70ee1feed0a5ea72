package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * Scope helpers over kotlinx.coroutines, callable from Java.
 */
object CoroutineScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive

    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)
}

/** The main-thread dispatcher. */
object DispatcherProvider {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
}

/** Dispatchers for disk and network work (io) and for computation (default). */
object AppConstants {
    @JvmField
    val ioContext: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val defaultContext: CoroutineDispatcher = Dispatchers.Default
}
