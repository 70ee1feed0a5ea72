/*
 * Each call reads the current delegate, which may be replaced at any time. deadlineNanoTime and
 * timeout return the delegate's result rather than this wrapper, so chained calls continue on the
 * delegate.
 */
package unnamed

import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

/**
 * A timeout that forwards all calls to another timeout.
 */
class ForwardingTimeout(var delegate: Timeout) : Timeout() {

  override fun a(): Timeout = delegate.a()

  override fun b(): Timeout = delegate.b()

  override fun c(): Long = delegate.c()

  override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout = delegate.deadlineNanoTime(deadlineNanoTime)

  override fun hasDeadline(): Boolean = delegate.hasDeadline()

  @Throws(InterruptedIOException::class)
  override fun throwIfReached() {
    delegate.throwIfReached()
  }

  override fun timeout(timeout: Long, unit: TimeUnit): Timeout = delegate.timeout(timeout, unit)

  override fun h(): Long = delegate.h()
}
