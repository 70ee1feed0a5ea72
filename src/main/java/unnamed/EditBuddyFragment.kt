package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData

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
        val context = requireContext()
        val padding = AppUtils.dpToPx(16f, context).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(padding, padding, padding, padding)
        // It covers the screen below it, which takes no taps meanwhile.
        layout.setBackgroundColor(Color.WHITE)
        layout.isClickable = true
        val name = EditText(context)
        name.setText(buddyData.name)
        layout.addView(name)
        val save = TextView(context)
        save.text = "Save"
        save.setPadding(0, padding, 0, 0)
        save.setOnClickListener { save(name.text.toString().trim()) }
        layout.addView(save)
        return layout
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
