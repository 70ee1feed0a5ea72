/*
 * Immutable holder pairing a BillingResult with a list, both stored as passed.
 */
package unnamed;

import java.util.ArrayList;

public final class TaskBatch
{
    public final ArrayList list;
    public final BillingResult pair;

    public TaskBatch(BillingResult pair, ArrayList list)
    {
        this.list = list;
        this.pair = pair;
    }
}
