/*
 * Wraps a CoroutineJob2 as a RequestDelegate whose equality, hash code and string form all come
 * from that job alone.
 */
package unnamed

class BaseRequestDelegate(
    @JvmField val job: CoroutineJob2
) : RequestDelegate {

    override fun equals(other: Any?): Boolean {
        return other is BaseRequestDelegate &&
                job == other.job
    }

    override fun hashCode(): Int {
        return job.hashCode()
    }

    override fun toString(): String {
        return "BaseRequestDelegate(job=$job)"
    }
}
