/*
 * Shows one page of inbox messages for a category. When messages were given it shows them as a
 * list; otherwise it shows an empty-state title and description chosen by category. The messages
 * and category are fixed at construction. filterMessages changes only the inbox read state, not
 * this page's list.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.CTInBoxModel
import unnamed.CleverTapTracker as CleverTapHelper

class InboxPageFragment(ctInboxMessages: List<CTInBoxModel>, category: Int) :
    BaseFragment() {

    private val messages: List<CTInBoxModel>

    private var binding: ActCheckInBinding? = null
    private val category: Int

    init {
        this.messages = ctInboxMessages
        this.category = category
    }

    // Used when the framework re-creates the page: no messages, and the layout's empty-state text.
    constructor() : this(emptyList(), -1)

    /**
     * Marks read each unread message whose tags contain the filter.
     */
    fun filterMessages(filter: String) {
        for (message in messages) {
            val ctInboxMessage = message.ctInboxMessage
            // Messages that are already read are skipped. Nothing is returned, and neither
            // messages nor the adapter change.
            if (!ctInboxMessage.isRead && ctInboxMessage.tags.contains(filter)) {
                val cleverTap = CleverTapHelper.getInstance()?.getCleverTapApi(App.instance)
                cleverTap?.markReadInboxMessage(cleverTap.getInboxMessageForId(ctInboxMessage.messageId))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.frag_app_inbox_all, container, false)

        // Each required view is looked up by id before the binding is built. A missing view fails
        // at once, naming its resource.
        val frameNoData = ViewLookup.findChildViewById(view, R.id.frameNoData) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.frameNoData))
        val rcvInbox = ViewLookup.findChildViewById(view, R.id.rcvInbox) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rcvInbox))

        val textView_des = ViewLookup.findChildViewById(view, R.id.txtInBoxDes) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtInBoxDes))
        val textView_title = ViewLookup.findChildViewById(view, R.id.txtInBoxTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtInBoxTitle))

        // init reads these views back through the binding as secondary, tertiary, items and extra,
        // casting them to the frame, list, description and title types.
        binding = ActCheckInBinding(view as LinearLayout, frameNoData, rcvInbox, textView_des, textView_title, 17)

        fun init() {
            if (messages.isEmpty()) {
                binding?.let { binding ->
                    (binding.tertiary as RecyclerView).visibility = View.GONE
                    (binding.secondary as FrameLayout).visibility = View.VISIBLE

                    val desc = binding.items as TextView
                    val title = binding.extra as TextView

                    // Category 0 and the ADVICE and OFFERS constants each set their own texts. Any
                    // other value, such as -1, leaves the layout's text unchanged.
                    when (category) {
                        0 -> {
                            title.text = "📢 Important Updates"
                            desc.text =
                                "Find reminders, critical updates, and urgent notifications here to keep you informed. You're all caught up—no urgent updates for now!"
                        }

                        Durations.ADVICE -> {
                            title.text = "💡Helpful Advice"
                            desc.text =
                                "Discover valuable tips, fun facts, and advice to enhance your driving experience and family safety. You're all set for now—check back later for more ways to make the most of DriveNest's features!"

                        }

                        Durations.OFFERS -> {
                            title.text = "🎁 Rewards and Offers"
                            desc.text =
                                "Enjoy exclusive offers, discounts, and promotions. You're all up to date—check back later for new ways to enhance your DriveNest experience!"
                        }

                    }
                }
            } else {
                frameNoData.visibility = View.GONE
                rcvInbox.visibility = View.VISIBLE

                val adapter = MultiTypeAdapter(CallbackHolder3(this, 1))
                rcvInbox.adapter = adapter

                // The list is cleared first so the adapter holds exactly this page's messages,
                // then the whole list is redrawn.
                adapter.items.clear()
                adapter.items.addAll(messages)

                adapter.notifyDataSetChanged()
            }

        }

        init()
        return binding?.root as LinearLayout?
    }


}
