package unnamed

import android.view.View

/**
 * Views of a screen or list row, handed in by whoever looked them up; kind tells which layout they
 * came from (2: the invite-connections screen).
 */
class ItemHeaderMyTripBinding(
    val root: View,
    val backImage: View?,
    val buddyRecycler: View?,
    val addToShareText: View?,
    val kind: Int
)
