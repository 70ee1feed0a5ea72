package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.bellezo.app.R
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Buddy name editor (the edit buddy profile screen's name row, BuddyProfileClickListener kind 3):
 * Save sends the new name to the backend; after a successful save (CheerActionHandler) the
 * listener gets the renamed buddy and the editor closes.
 */
class EditBuddyFragment : BaseFragment() {
    var buddyData = GetBuddyData()
    var listener: Listener? = null

    interface Listener {
        fun onBuddyUpdated(buddy: GetBuddyData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Its layout covers the screen below it, which takes no taps meanwhile.
        val view = inflater.inflate(R.layout.frag_edit_buddy, container, false)
        val name = view.findViewById<EditText>(R.id.edtName)
        name.setText(buddyData.name)
        view.findViewById<View>(R.id.txtSave).setOnClickListener { save(name.text.toString().trim()) }
        return view
    }

    /** A name other than none is sent as the buddy's; without a network nothing is sent. */
    fun save(name: String) {
        if (name.isEmpty() || !isActivityReady()) return
        showLoader()
        val request = CommonRequest()
        request.userId = userId
        request.userBuddyId = buddyData.userBuddyId
        request.name = name
        ApiClient.getInstance().api().editBuddy(request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CheerActionHandler(this, request, false, 21))
    }

    fun hideProgress() {
        hideLoader()
    }

    fun closeEditor() {
        popBackStack()
    }
}
