package unnamed;

import java.util.ArrayList;

/**
 * List type of the road names that ReportedIssueSyncer reads from a reported issue's JSON.
 */
public final class RoadNameListType extends TypeToken2<ArrayList<String>> {
    public RoadNameListType() {
    }
}
