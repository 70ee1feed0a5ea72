/*
 * Shows a trip's map in a row. A bitmap already held by the trip model appears at once. Otherwise
 * a Picasso request fills the view, and a completed trip gets one snapshot task queued on the
 * adapter's generator. The deque and the id set reached through that generator are shared by every
 * row and guarded by locking the deque.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.adapters.MyTripAdapter
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

class MyTripViewHolder(@JvmField val adapter: MyTripAdapter, @JvmField val binding: OtoMessageBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun loadTripMap(
        binding: OtoMessageBinding,
        tripModel: MyTripOtozenResponse,
        position: Int
    ) {
        // Cancelling and clearing first stops an earlier trip's image from landing in this
        // recycled row.
        PicassoHolder.getPicasso().cancelRequest(binding.imageOne)
        binding.imageOne.setImageDrawable(null)
        val mapBitmap = tripModel.mapBitmap
        if (mapBitmap != null) {
            binding.imageOne.setImageBitmap(mapBitmap)
        } else {
            val request = PicassoHolder.getPicasso().f()
            request.noFade()
            request.centerCrop()
            request.into(binding.imageOne, null)

            if (tripModel.isSnapCompleted) {
                val tripListener = adapter.snapshotGenerator
                if (tripListener != null) {
                    val ctx = itemView.context
                    val pendingTasks = tripListener.secondaryLayout as java.util.ArrayDeque<Any>
                    val requestedTripIds = tripListener.leftImage as java.util.HashSet<String>
                    synchronized(pendingTasks) {
                        // Queue each trip's map snapshot only once
                        if (tripModel.mapBitmap == null && !requestedTripIds.contains(tripModel.uuId)) {
                            val task = MyTripSnapshotTask(ctx, tripModel, position, adapter)
                            // push adds the task at the head of the deque. The id is recorded
                            // under the same lock, so a rebind cannot queue it again.
                            pendingTasks.push(task)
                            requestedTripIds.add(tripModel.uuId)
                            // The task reaches the worker through pendingTasks, not through this
                            // signal.
                            tripListener.processorDisposable.onNext(Any())
                        }
                    }
                }
            }

        }
    }
}
