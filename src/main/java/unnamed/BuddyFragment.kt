package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.bellezo.app.fragments.onboarding.RelationShipBottom
import com.bellezo.app.framework.RelationshipModel
import com.bellezo.app.framework.getbuddy.GetBuddyData

/**
 * Picks someone to add (written from its caller, SubscriptionClickListener): a headless fragment
 * that, without a buddy, opens the phone's contact picker, then asks the relationship in
 * RelationShipBottom and gives both to [callback].
 */
class BuddyFragment : Fragment() {
    var buddy: GetBuddyData? = null
    var callback: RelationshipCallback? = null

    val contactPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data?.data != null) {
            val columns = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            requireActivity().contentResolver.query(data.data!!, columns, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val picked = GetBuddyData()
                    picked.contact = cursor.getString(0).replace(Regex("[^0-9+]"), "")
                    picked.name = cursor.getString(1)
                    askRelationship(picked)
                }
            }
        }
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    fun newInstance(buddy: GetBuddyData?, callback: RelationshipCallback): BuddyFragment {
        this.buddy = buddy
        this.callback = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system while the picker is open: the caller's callback is built again on
        // the new host, and the picker already open is not opened a second time.
        if (callback == null) callback = DialogCallback(requireActivity(), 12)
        val known = buddy
        if (known != null) {
            askRelationship(known)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        } else if (savedInstanceState == null) {
            contactPicker.launch(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
        }
    }

    fun askRelationship(person: GetBuddyData) {
        val listener = object : RelationshipSelectionListener {
            override fun onRelationshipSelected(model: RelationshipModel) {
                callback?.onRelationshipUpdated(person, model, false)
            }
        }
        val sheet = RelationShipBottom(RelationShipBottom.RelationDataType.RELATION, person, RelationshipModel(), listener)
        val manager = requireActivity().supportFragmentManager
        if (manager.findFragmentByTag(RelationShipBottom::class.java.name) == null) {
            sheet.show(manager, RelationShipBottom::class.java.name)
        }
    }
}
