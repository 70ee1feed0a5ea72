/*
 * Immutable value holding a nullable coil3 network response, with data-class equality.
 */
package unnamed

data class WriteResult(val response: coil3.network.NetworkResponse?)
