package unnamed

import com.bellezo.app.framework.getbuddy.GetBuddyData

/**
 * Type token for a list of [GetBuddyData].
 */
class BuddyListTypeToken : com.google.gson.reflect.TypeToken<ArrayList<GetBuddyData>>()
