package unnamed

import com.bellezo.app.framework.getbuddy.GetBuddyData

/**
 * Type token for a list of [GetBuddyData].
 */
class BuddyListTypeToken : ParameterizedTypeHolder<ArrayList<GetBuddyData>>()
