package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.adapters.MyTripAdapter
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

class TripViewHolder2(@JvmField val adapter: MyTripAdapter, @JvmField val binding: OtoMessageBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun loadTripMap(
        binding: OtoMessageBinding,
        tripModel: MyTripOtozenResponse,
        position: Int
    ) {
        // Cancel any load still in flight for this recycled view and clear it, so an earlier
        // trip's map cannot appear.
        PicassoHolder.getPicasso().cancelRequest(binding.mapImage)
        binding.mapImage.setImageDrawable(null)
        val mapBitmap = tripModel.mapBitmap
        if (mapBitmap != null) {
            binding.mapImage.setImageBitmap(mapBitmap)
        } else {
            // With no cached bitmap, this request fills the view until a snapshot is produced.
            val request = PicassoHolder.getPicasso().f()
            request.noFade()
            request.a()
            request.into(binding.mapImage, null)

            // Snapshots are queued only for trips whose snap step has completed.
            if (tripModel.isSnapCompleted) {
                val tripListener = adapter.tripListener
                if (tripListener != null) {
                    val ctx = itemView.context
                    // A single lock covers both the check and the adds, so two binds of the same
                    // trip cannot queue it twice.
                    synchronized(tripListener.pendingTasks) {
                        // Queue each trip's map snapshot only once
                        if (tripModel.mapBitmap == null && !tripListener.requestedTripIds.contains(tripModel.uuId)) {
                            val task = MyTripSnapshotTask(ctx, tripModel, position, adapter)
                            tripListener.pendingTasks.push(task)
                            tripListener.requestedTripIds.add(tripModel.uuId)
                            // The task reaches the worker through pendingTasks, not through this
                            // submit argument.
                            tripListener.mapWorker.submit(Any())
                        }
                    }
                }
            }

        }
    }
}
