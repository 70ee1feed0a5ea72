/*
 * Subclasses TypeToken2 with the fixed type argument ArrayList<GetBuddyData>.
 */
package unnamed;

import com.bellezo.app.framework.getbuddy.GetBuddyData;

import java.util.ArrayList;

class GetBuddyDataListToken extends TypeToken2<ArrayList<GetBuddyData>> {
    public GetBuddyDataListToken() {
    }
}
