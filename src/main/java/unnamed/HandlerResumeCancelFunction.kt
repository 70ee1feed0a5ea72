package unnamed

/**
 * kotlinx.coroutines' Android main dispatcher: a delayed resume is taken off the handler when its
 * continuation is cancelled (the library's own HandlerContext does this); moved out of
 * ActionFunction, kind 2. first and second are cast to the types it expects, so a mismatch throws
 * ClassCastException.
 */
class HandlerResumeCancelFunction(private val first: Any?, private val second: Any?) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = run {
        (first as MainHandlerContext).handler.removeCallbacks(second as ResumeRunnable)
        Unit
    }
}
