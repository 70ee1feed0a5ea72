package unnamed

/** Holds the buddy detail screen for the task posted when its nearby notification could not be set. */
class BuddyDetailHolder(@JvmField val fragment: BuddyDetailFragment)
