/*
 * Mutable record of one list change: a type code (toString reads 1, 2, 4 and 8 as add, remove,
 * update and move), two positions and an optional payload.
 */
package unnamed;

public final class ListUpdateOperation {

    public int operationType;

    public int start;

    public Object payload;

    public int end;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListUpdateOperation)) {
            return false;
        }
        ListUpdateOperation otherOp = (ListUpdateOperation) o;
        if (this.operationType == otherOp.operationType) {
            // For a type 8 with adjacent positions, start 3 and end 4 equals start 4 and end 3,
            // and payloads are not compared in that case.
            if (this.operationType == 8
                    && Math.abs(this.end - this.start) == 1
                    && this.end == otherOp.start
                    && this.start == otherOp.end) {
                // a move with swapped positions counts as equal
                return true;
            }
            if (this.end != otherOp.end || this.start != otherOp.start) {
                return false;
            }
            // Otherwise positions must match exactly and payloads must be equal or both null.
            return this.payload != null ? this.payload.equals(otherOp.payload) : otherOp.payload == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = operationType;
        // Hashing the smaller position and then the larger one gives start 3, end 4 and start 4,
        // end 3 the same hash, matching the swapped moves that equals accepts; the payload is left
        // out.
        result = 31 * result + Math.min(start, end);
        result = 31 * result + Math.max(start, end);
        return result;
    }

    public String toString() {
        int type = this.operationType;
        return Integer.toHexString(System.identityHashCode(this)) +
                "[" +
                (type != 1 ? type != 2 ? type != 4 ? type != 8 ? "??" : "mv" : "up" : "rm" : "add") +
                ",s:" + this.start + "c:" + this.end +
                ",p:" + this.payload +
                "]";
    }
}
