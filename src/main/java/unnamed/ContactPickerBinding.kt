package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.triproomdao.contactmodel.GetBuddyContactListResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * The contact picker as the check of the phone's contacts fills it (ContactCheckCallback, then
 * ByteValueBuilderA's default kind with the answer): the connection picker, ConnectionPickerDialog.
 */
interface ContactPickerBinding {
    /** The answer, then the phone's contacts merged in, sorted; shown by [adapter]. */
    val buddyList: ArrayList<GetBuddyData>

    val contactList: ArrayList<GetBuddyContactListResponse>

    val adapter: ConnectionPickerAdapter

    val listContainer: View

    val disposables: CompositeDisposable

    val activity: FragmentActivity?

    fun canSendRequest(): Boolean

    fun onRequestSkipped()

    fun hideLoader()

    fun onListUpdated()
}
