/*
 * A result variant that holds the throwable from a failed read in exception.
 */
package unnamed

class ReadFailure(readException: Throwable) : ResultBase() {
	val exception: Throwable
	
	init {
		this.exception = readException
	}
}
