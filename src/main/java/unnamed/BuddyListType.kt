/*
 * Subclassing TypeToken keeps the full ArrayList<GetBuddyData> type available to Gson at runtime.
 */
package unnamed

import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.google.gson.reflect.TypeToken

class BuddyListType : TypeToken<ArrayList<GetBuddyData>>()
