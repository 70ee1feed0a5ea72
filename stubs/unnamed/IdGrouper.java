// Stand-in for the driving-detection SDK's id grouping: splits a list of row ids into groups small enough for one SQL IN clause each.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IdGrouper {
    // SQLite's default limit of bound arguments in one statement.
    private static final int GROUP_SIZE = 999;

    public static ArrayList group(List ids) {
        ArrayList groups = new ArrayList();
        for (int start = 0; start < ids.size(); start += GROUP_SIZE) {
            groups.add(new ArrayList(ids.subList(start, Math.min(start + GROUP_SIZE, ids.size()))));
        }
        return groups;
    }
}
