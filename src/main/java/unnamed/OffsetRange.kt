/*
 * Orders ranges by rank, then by position within equal ranks; from and to play no part.
 */
package unnamed

class OffsetRange( val from: String,val rank: Int,val position: Int,val to: String) : Comparable<OffsetRange> {

    override fun compareTo(other: OffsetRange): Int {
        return if (rank == other.rank)
            position - other.position
        else
            rank - other.rank
    }
}
