package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.clevertap.android.sdk.inbox.CTInboxMessageContent

/**
 * Pages of one inbox carousel message: one image per content of the message, given to contents by
 * the holder that binds the message.
 */
class InboxMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val contents = ArrayList<CTInboxMessageContent>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        PicassoHolder.getPicasso().load(contents[position].media).into(holder.itemView as ImageView)
    }

    override fun getItemCount(): Int = contents.size
}
