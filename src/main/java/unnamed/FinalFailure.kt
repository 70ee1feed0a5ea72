/*
 * A ResultBase that carries a Throwable as its final exception.
 */
package unnamed

class FinalFailure(val finalException: Throwable) : ResultBase()
