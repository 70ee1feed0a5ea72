/*
 * SOS status screen. It sets the status text and cancel-button label from the current SOS trip
 * model and from whether a special probe entry is in the buddy list. Each buddy-list refresh event
 * replaces the list and re-runs the update on the main thread.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellezo.app.activities.sos.ActSosButton
import com.bellezo.app.eventbus.messages.RefreshBuddyListScreen
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.proxy.TripSosEventManager
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.Subscribe

@Suppress("DEPRECATION")
class SosFragment : BaseFragment() {

    private var binding: FragSosBinding? = null

    @Volatile
    var buddyList = CopyOnWriteArrayList<GetBuddyData>()

    fun updateSosButtons() {
        val binding = binding ?: return


        val tripModel = TripController.getInstance().getCurrentSosModel()
        // indexOf compares entries with equals, so whether this probe is found depends on how
        // GetBuddyData defines equality.
        val checkHomeUser = GetBuddyData().apply {
            isCheckOZUser = true
            buddyId = "-1"
        }

        val index = buddyList.indexOf(checkHomeUser)

        // isSosActive returning false selects the contacts text. Otherwise, a list without the
        // probe selects the emergency-services-only text, and a list with it selects the combined
        // text.
        if (!TripSosEventManager.isSosActive(tripModel)) {
            binding.txtSOSBottomTitle.text = "SOS active!\n Contacts alerted, location shared."
        } else if (index == -1) {
            binding.txtSOSBottomTitle.text = "Emergency services\n alerted, location shared."
        } else {
            binding.txtSOSBottomTitle.text = "Emergency services and\n contacts alerted, location shared."
        }
        binding.txtSosButtonMain.text = "Cancel Crash Alert - All Safe"

        // Type 2 is an SOS alert rather than a crash alert
        if (tripModel != null && tripModel.sosType == 2) {
            binding.txtSosButtonMain.text = "Cancel SOS Alert - All Safe"
        }

        // The listener is set again on every update, replacing the previous one.
        binding.txtSosButtonMain.setOnClickListener{
            CancelSosClickListener(this, 5).onClick(it)
        }

    }

    @Subscribe
    fun onEvent(refreshBuddyListScreen: RefreshBuddyListScreen?) {
        if (refreshBuddyListScreen?.arrBuddy == null) return
        // Locks on the ActSosButton class object, so this clear-then-add pair runs under the same
        // lock as other code synchronizing on that class.
        synchronized(ActSosButton::class.java) {
            buddyList.clear()
            buddyList.addAll(refreshBuddyListScreen.arrBuddy)
            // With the default posting thread mode the handler may run off the main thread, so the
            // view update is posted to the main looper.
            Handler(Looper.getMainLooper()).post { updateSosButtons() }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragSosBinding.inflate(inflater, container, false)

        // Fills in the text at creation, before any refresh event arrives.
        updateSosButtons()
        return binding?.root
    }
}
