package unnamed

import java.util.function.ToIntFunction

/**
 * Orders the buddy markers of one map cluster by buddy id, so the same cluster always picks the
 * same leader.
 */
class MarkerOrderKey : ToIntFunction<SwitchHolder> {
    override fun applyAsInt(marker: SwitchHolder): Int = marker.buddyId
}
