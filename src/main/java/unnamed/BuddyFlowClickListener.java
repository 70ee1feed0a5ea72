/*
 * Click handler for the connection picker sheet: type 0 closes the sheet and starts the add-family
 * and invite-contact flows, while any other type only closes it.
 */
package unnamed;

import android.view.View;

import com.bellezo.app.activities.onboarding.buddyflow.ActShareBuddyFlow;
import com.bellezo.app.helper.Constant;

public final class BuddyFlowClickListener implements View.OnClickListener {
    public final ConnectionPickerDialog owner;
    public final int type;

    public BuddyFlowClickListener(ConnectionPickerDialog buddyListFragment, int i) {
        this.type = i;
        this.owner = buddyListFragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // For type 0 the sheet is dismissed first, then each of the two hooks runs only when set;
        // openAddFamily is called before the invite sheet is created.
        switch (this.type) {
            case 0:
                ConnectionPickerDialog buddyListFragment = this.owner;
                buddyListFragment.dismissSheet();
                AddFamilyListener adapterBinder = buddyListFragment.adapterBinder;
                if(adapterBinder != null) {
                    adapterBinder.openAddFamily();
                }
                CallbackAdapter clickHandler = buddyListFragment.clickHandler;
                if(clickHandler != null) {
                    ActShareBuddyFlow actShareBuddyFlow = (ActShareBuddyFlow)clickHandler.getTarget();
                    // The handler's target must be an ActShareBuddyFlow. The created
                    // AddContactSheet is not kept.
                    new AddContactSheet(actShareBuddyFlow, Constant.AddContactType.ON_BOARDING_INVITE, new CancelResultCallback(actShareBuddyFlow, 8), 0);
                    return;
                }
                break;
            default:
                // Every non-zero type, including unexpected values, just dismisses the sheet.
                this.owner.dismissSheet();
        }
    }
}
