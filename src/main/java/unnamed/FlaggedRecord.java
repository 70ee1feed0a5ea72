package unnamed;

/**
 * A wn4 with one extra flag.
 */
public final class FlaggedRecord
extends wn4 {
    public boolean flagged;
}
