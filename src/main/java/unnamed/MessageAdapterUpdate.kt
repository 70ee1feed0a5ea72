package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Redraws a message list on the main thread after its playing flags changed: kind 0 after a play
 * tap, kind 1 when speech is done.
 */
class MessageAdapterUpdate(
    @JvmField val adapter: RecyclerView.Adapter<*>,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        adapter.notifyDataSetChanged()
    }
}
