/*
 * Creates asynchronous Handlers for a given Looper, so their messages are not held back by
 * synchronization barriers. The way the Handler is made depends on the API level. When the object
 * is loaded, it also builds a HandlerScheduler over the main looper right away.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object HandlerFactory2 {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread scheduler once; a failure while creating it is ignored.
        runCatching {
            HandlerScheduler(
                createHandler(Looper.getMainLooper())
            )
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        val handlerConstructor: Constructor<Handler>
        // On API 28 and above, the public Handler.createAsync factory is called through
        // reflection.
        return if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        } else {
            // Below API 28, the (Looper, Callback, boolean) constructor is used with async set to
            // true. If that constructor is absent, a plain synchronous Handler is returned
            // instead.
            handlerConstructor = try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType!!,
                    )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            handlerConstructor.newInstance(looper, null, true)
        }
    }
}
