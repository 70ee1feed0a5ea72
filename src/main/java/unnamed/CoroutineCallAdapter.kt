/*
 * Turns a raw call into an ApiCall through callAdapter and passes it, with the caller's
 * continuation, to one of two retrofit2.b routines picked by isSuspend; throwables other than
 * fatal JVM errors go to a third routine along with the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import okhttp3.Call

@Suppress("UNCHECKED_CAST")
class CoroutineCallAdapter(
  requestFactory: ServiceRequestFactory,
  callFactory: Call.Factory,
  responseConverter: retrofit2.Converter<okhttp3.ResponseBody, Any?>,
  private val callAdapter: JsonTypeAdapter,
  private val isSuspend: Boolean
) : ServiceMethodBase<Any?>(requestFactory, callFactory, responseConverter) {

  override fun adapt(rawCall: RawCall, args: Array<Any?>): Any? {
    val call = (callAdapter.deserialize(rawCall) as ApiCall)

    // Takes the last argument as the continuation, so args must be non-empty.
    val continuation = args[args.size - 1] as Continuation<Any?>

    return try {
      if (isSuspend) retrofit2.b.b(call, continuation)
      else retrofit2.b.a(call, continuation)
    } catch (e: VirtualMachineError) {
      // Fatal JVM errors are rethrown as they are rather than handed to the continuation.
      throw e
    } catch (e: ThreadDeath) {
      throw e
    } catch (e: LinkageError) {
      throw e
    } catch (e: Throwable) {
      retrofit2.b.c(e, continuation)
    }
  }
}
