package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base class that shall be implemented by all dispatchers.
 * Implementations of [CoroutineDispatcher] should override [dispatch].
 */
@OptIn(ExperimentalStdlibApi::class)
public abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    public companion object {
        @JvmField
        public val Key = kv0(ContinuationInterceptor, u50(1))
    }

    /** @suppress */
    final override fun <T> j(continuation: Continuation<T>): Continuation<T> =
        qb1(this, continuation)

    /**
     * A fast path to determine whether the context needs to be dispatched.
     *
     * Returns `false` only for [ca5] dispatchers.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is ca5

    /**
     * Requests execution of a runnable [block] in the given [context].
     */
    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Same as [dispatch] unless overridden.
     */
    public open fun dispatchYield(context: CoroutineContext, block: Runnable): Unit =
        dispatch(context, block)

    /** @suppress */
    @Suppress("UNCHECKED_CAST")
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (key is AbstractCoroutineContextKey<*, *>) {
            val subKey = key as AbstractCoroutineContextKey<CoroutineContext.Element, *>
            // Matches a polymorphic key when it is this dispatcher's key or its base key is; a
            // then decides whether this element counts for the key.
            if (this.key == subKey || subKey.b == this.key) subKey.a.invoke(this)
                    as E? else null
        } else {
            // A plain key matches only the interceptor key itself.
            if (ContinuationInterceptor == key) this as E else null
        }

    /** @suppress */
    @Suppress("UNCHECKED_CAST")
    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key is AbstractCoroutineContextKey<*, *>) {
            val subKey = key as AbstractCoroutineContextKey<CoroutineContext.Element, *>
            // This element is removed only when the key matches and a accepts it; otherwise the
            // context is left as it is.
            if ((this.key == subKey || subKey.b == this.key) && subKey.a.invoke(this) != null)
                EmptyCoroutineContext else this
        } else
            if (ContinuationInterceptor == key) EmptyCoroutineContext else this

    /**
     * Creates a view of the current dispatcher that limits the parallelism to the given [parallelism] value.
     */
    public open fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        // The parallelism value is checked before the limited view is built.
        jn2.d(parallelism)
        return fw2(this, parallelism)
    }

    /**
     * @suppress
     */
    final override fun c(continuation: Continuation<*>) {
        // The cast assumes the continuation was created by j above.
        val dispatched = continuation as qb1<*>
        // Wait while the continuation is still claimed
        while (qb1.q.get(dispatched) === e90.CLAIMED_MARKER) {
        }
        // Returns when the state holds nothing of type vf0.
        val job =
            qb1.q.get(dispatched) as? vf0<*>
                ?: return
        job.o()
    }

    /** @suppress */
    override fun toString(): String = "${this::class.java.simpleName}@${PrefsHelper.hexAddress(this)}"
}
