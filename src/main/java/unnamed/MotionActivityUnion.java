package unnamed;

/**
 * Holds exactly one of its two fields; the other is null.
 */
public final class MotionActivityUnion {
    public final Object first;
    public final Object second;

    public MotionActivityUnion(PersonPropertyBuilder builder) {
        this.first = builder.owner;
        this.second = builder.value;
    }
}
