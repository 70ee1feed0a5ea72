/*
 * Subclasses TypeToken2 with ArrayList<GetBuddyData> as its type argument.
 */
package unnamed

import com.bellezo.app.framework.getbuddy.GetBuddyData

class GetBuddyListType : TypeToken2<ArrayList<GetBuddyData>>()
