/*
 * Handles a single-value lookup of buddy contacts for a contact entered by hand. The
 * subscription's Disposable goes into the owner's disposables, and an error only hides progress.
 * On success it tests three cases in order: the contact is already a buddy, the contact is the
 * user's own phone, or neither. Each of the first two shows a cancelable one-button dialog. In the
 * third it builds a GetBuddyData and opens the relationship bottom sheet.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.fragments.onboarding.RelationShipBottom;
import com.bellezo.app.framework.AddContactManuallyData;
import com.bellezo.app.framework.RelationshipModel;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.framework.getbuddy.GetBuddyResponseContact;

import java.util.ArrayList;

public final class BuddyContactLookupCallback implements SingleCallback {
    public final BuddiesResultOwner buddiesResultOwner;
    public final AddContactManuallyData contactData;

    public BuddyContactLookupCallback(BuddiesResultOwner buddiesResultOwner, AddContactManuallyData contactData) {
        this.buddiesResultOwner = buddiesResultOwner;
        this.contactData = contactData;
    }

    @Override // unnamed.SingleCallback
    public final void onResult(Disposable disposable) {
        // Receives the Disposable, not the response.
        this.buddiesResultOwner.disposables.add(disposable);
    }

    @Override // unnamed.SingleCallback
    public final void onError(Throwable th) {
        this.buddiesResultOwner.hideProgress();
    }

    @Override // unnamed.SingleCallback
    public final void onSuccess(Object obj) {
        GetBuddyResponseContact getBuddyResponseContact = (GetBuddyResponseContact) obj;
        BuddiesResultOwner buddiesResultOwner = this.buddiesResultOwner;
        buddiesResultOwner.hideProgress();
        // Both lists are copies, and contains and indexOf below match elements by their equals
        // methods.
        ArrayList list = new ArrayList<>(getBuddyResponseContact.data.otherContactList);
        ArrayList list2 = new ArrayList<>(getBuddyResponseContact.data.buddyContactsList);
        AddContactManuallyData dataVar = this.contactData;
        // The buddy test runs before the self test, so a user's own number that is on the buddy
        // list gets the already-buddy dialog.
        if (list2.contains(dataVar.contact)) {
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(buddiesResultOwner.requireActivity());
            // The title is filled with only the first word of the entered name.
            alertDialogBuilder.title = buddiesResultOwner.getString(R.string.already_buddy_title, AppUtils.getFirstWord(dataVar.name));
            alertDialogBuilder.setMessage(R.string.already_buddy_desc);
            alertDialogBuilder.setPositiveButton(R.string.ok);
            alertDialogBuilder.cancelable = true;
            alertDialogBuilder.canceledOnTouchOutside = true;
            alertDialogBuilder.buttonAction = new DialogActionListener2(4);
            alertDialogBuilder.show();
        } else if (App.getPhone().equals(dataVar.contact)) {
            AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(buddiesResultOwner.requireActivity());
            alertDialogBuilder2.setTitle(R.string.can_not_add_self_buddy_title);
            alertDialogBuilder2.setMessage(R.string.can_not_add_self_buddy_desc);
            alertDialogBuilder2.setPositiveButton(R.string.ok);
            alertDialogBuilder2.cancelable = true;
            alertDialogBuilder2.canceledOnTouchOutside = true;
            alertDialogBuilder2.buttonAction = new DialogActionListener2(4);
            alertDialogBuilder2.show();
        } else {
            GetBuddyData dataVar2 = new GetBuddyData();
            dataVar2.contact = dataVar.contact;
            // The probe carries just the contact and this flag; indexOf finds an entry through
            // GetBuddyData's equals.
            dataVar2.isCheckOtoZenUserIndex = true;
            int indexOf = list.indexOf(dataVar2);
            // A matching entry from the response replaces the probe; when nothing matches, the
            // probe is used with userBuddyId "-1".
            if (indexOf != -1) {
                dataVar2 = (GetBuddyData) list.get(indexOf);
            } else {
                dataVar2.userBuddyId = "-1";
            }
            // The typed name overwrites the name even on a found entry; ArrayList copies are
            // shallow, so this changes the response's own object.
            dataVar2.name = dataVar.name;
            RelationShipBottom relationShipBottom = new RelationShipBottom(RelationShipBottom.RelationDataType.RELATION, dataVar2, new RelationshipModel(), new MultiActionCallback(27, this, dataVar2));
            // The sheet is shown only if none with this tag is already attached, so repeated
            // results open at most one.
            if (buddiesResultOwner.getChildFragmentManager().findFragmentByTag(RelationShipBottom.class.getName()) == null) {
                relationShipBottom.show(buddiesResultOwner.getChildFragmentManager(), RelationShipBottom.class.getName());
            }
        }
    }
}
