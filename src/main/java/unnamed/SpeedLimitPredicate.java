package unnamed;

import java.util.List;
import java.util.function.Predicate;

/**
 * Kind 0: true when a speed limit equals the first limit of the list, so allMatch tells whether
 * every limit found for a road agrees.
 */
public final class SpeedLimitPredicate implements Predicate<Integer> {
    public final int kind;
    public final List<Integer> limits;

    public SpeedLimitPredicate(int kind, List<Integer> limits) {
        this.kind = kind;
        this.limits = limits;
    }

    @Override
    public final boolean test(Integer limit) {
        return limit.equals(limits.get(0));
    }
}
