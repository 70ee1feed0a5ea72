/*
 * Presents one fixed cue list as a subtitle with a single event at time 0: before that time
 * nothing shows, and from then on the list in target shows.
 */
package unnamed

import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.util.Assertions
import java.util.Collections
import com.google.android.exoplayer2.text.Subtitle

/**
 * The subtitle role moved out of DashboardConsumer: one cue list shown from time 0 on.
 */
class SingleCueSubtitle : Subtitle {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Example: timeUs -5 gives index 0, since the event is still ahead; timeUs 0 or later gives
     * -1, meaning no further event.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        if (timeUs < 0L) {
            return 0
        }
        return -1
    }

    override fun getEventTime(index: Int): Long {
        // Only index 0 exists; any other index fails the assertion with IllegalArgumentException.
        Assertions.checkArgument(index == 0)
        return 0L
    }

    override fun getCues(timeUs: Long): List<Cue> {
        if (timeUs >= 0L) {
            return target as List<Cue>
        }
        return Collections.emptyList()
    }

    override fun getEventTimeCount(): Int {
        return 1
    }
}
