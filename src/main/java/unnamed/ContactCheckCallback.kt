/*
 * Takes the contacts a ContactListLoader read and stores them in the picker's contactList. If the
 * picker allows a request, it posts their numbers to checkContacts, running the call on the IO
 * scheduler. The answer is handled on the main thread by a ByteValueBuilderA of kind 22 that holds
 * the picker. Otherwise onRequestSkipped is called and no request goes out.
 */
package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.triproomdao.contactmodel.GetBuddyContactListResponse
import java.util.ArrayList

/**
 * Replaces the picker's contacts and sends them to checkContacts; moved out of CallbackDispatcher4 (its a(list)).
 */
class ContactCheckCallback(val target: Any?) : ContactSource {
    override fun onContactsLoaded(list: ArrayList<Any?>) {
        val contactPickerBinding: ContactPickerBinding = (target as MeTripListener).target as ContactPickerBinding
        // Clearing first makes contactList match the latest load exactly, with no entries left
        // over from earlier loads.
        contactPickerBinding.contactList.clear()
        contactPickerBinding.contactList.addAll(list as ArrayList<GetBuddyContactListResponse>)


        if (!contactPickerBinding.canSendRequest()) {
            contactPickerBinding.onRequestSkipped()
            return
        }
        val userProviderCommonRequest = CommonRequest()
        userProviderCommonRequest.userId = App.userId
        val otoZenContactListArrayList = ArrayList<String>()
        for (i in 0 until contactPickerBinding.contactList.size) {
            // One number per contact, in list order; for example, three loaded contacts give a
            // request list of three numbers.
            otoZenContactListArrayList.add((contactPickerBinding.contactList[i] as GetBuddyContactListResponse).contactNumber)
        }
        userProviderCommonRequest.contactList = otoZenContactListArrayList
        contactPickerBinding.activity
        ApiClient.getInstance().getApiService().checkContacts(userProviderCommonRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ByteValueBuilderA(contactPickerBinding, 22))
    }
}
