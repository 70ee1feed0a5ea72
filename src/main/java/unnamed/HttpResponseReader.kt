/*
 * Wraps a response's status, headers and optional body as a buffered reader. Closing it closes the
 * reader, then runs the close delegate.
 */
package unnamed

import java.io.Closeable
import java.io.InputStream

class HttpResponseReader(
  request: ApiRequest,
  val statusCode: Int,
  val headers: Map<String, List<String>>,
  stream: InputStream?,
  val closeDelegate: CloseAction
) : Closeable {
  val reader = stream?.reader()?.buffered()

  override fun close() {
    reader?.close()
    closeDelegate.invoke()
  }

  /**
   * Gives the header's first value, or null when the header is absent.
   */
  fun getHeader(header: String) = headers[header]?.first()
}
