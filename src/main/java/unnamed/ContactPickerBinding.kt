package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.triproomdao.contactmodel.GetBuddyContactListResponse

/**
 * The contact picker screen: the user's buddies merged with the phone contacts, searchable by name
 * or number. Written from its callers (ByteValueBuilderA, rj4, TextChangeListener).
 */
class ContactPickerBinding : BaseFragment() {

    // The buddy list is the adapter's own list, so sorting or merging it only needs a notify.
    @JvmField
    var buddyList = ArrayList<GetBuddyData>()

    @JvmField
    var contactList = ArrayList<GetBuddyContactListResponse>()

    @JvmField
    val adapter = FilterList()

    lateinit var listContainer: View

    init {
        adapter.primary = buddyList
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.contact_picker, container, false)
        listContainer = view.findViewById(R.id.lnrContactList)
        val rcvContact = view.findViewById<RecyclerView>(R.id.rcvContact)
        rcvContact.layoutManager = LinearLayoutManager(requireContext())
        rcvContact.adapter = adapter
        view.findViewById<EditText>(R.id.edtSearch).addTextChangedListener(TextChangeListener(this, 18))
        return view
    }

    /** Contacts are only sent to the server while the screen is attached and online. */
    fun canSendRequest(): Boolean {
        return isAdded && checkConnection()
    }

    fun onRequestSkipped() {
        hideLoader()
    }

    fun onListUpdated() {
        adapter.secondary = ArrayList(buddyList)
    }
}
