package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bellezo.app.framework.CTInBoxModel
import com.clevertap.android.sdk.inbox.CTInboxMessageType

/**
 * One row of the inbox list: a message of images only in the carousel-only cell (its pages from
 * the model's adapter, one dot per page), any other message in the text cell.
 */
class InboxMessageViewHolder(@JvmField val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    private var pageListener: ViewPager2.OnPageChangeCallback? = null

    fun bind(model: CTInBoxModel, listener: CallbackHolder3) {
        val message = model.ctInboxMessage
        val binding = this.binding
        if (binding is CellInboxMessageBinding) {
            val content = message.inboxMessageContents[0]
            binding.txtTitle.text = content.title
            binding.txtMessage.text = content.message
            binding.rootView.setOnClickListener(ItemClickListener(listener, model, this, 3))
            return
        }
        binding as CellInboxCarouselOnlyBinding
        model.adapter.message = message
        model.adapter.listener = listener
        binding.viewPager.adapter = model.adapter
        binding.viewPager.setCurrentItem(model.position, false)
        // Dots of an earlier message are removed before this one's are built.
        binding.sliderDots.removeAllViews()
        val dots = arrayOfNulls<ImageView>(message.inboxMessageContents.size)
        for (i in dots.indices) {
            dots[i] = ImageView(itemView.context)
            binding.sliderDots.addView(dots[i])
        }
        pageListener?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        val pageChange = InboxPageChangeListener(this, model, dots, listener)
        pageListener = pageChange
        binding.viewPager.registerOnPageChangeCallback(pageChange)
        // The shown page gets its dot and click at once, not only when the page changes.
        pageChange.onPageSelected(model.position)
    }

    companion object {
        /** Row kinds of the inbox list (MultiTypeAdapter): 25 a text cell, 26 a carousel of images. */
        @JvmStatic
        fun viewType(model: CTInBoxModel): Int =
            if (model.ctInboxMessage.type == CTInboxMessageType.CarouselImageMessage) 26 else 25

        @JvmStatic
        fun create(parent: ViewGroup, viewType: Int): InboxMessageViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return InboxMessageViewHolder(
                if (viewType == 26) CellInboxCarouselOnlyBinding.inflate(inflater, parent, false)
                else CellInboxMessageBinding.inflate(inflater, parent, false)
            )
        }
    }
}
