/*
 * A dialog fragment for picking a connection from three lists: registered app members, other phone
 * contacts and suggested connections. onCreateView builds the views and adapters and, unless
 * singleSelect is set, starts loadBuddies, whose server reply is handled on the main thread by
 * MultiCallback. The contact loader works with this fragment through the ContactPickerBinding
 * methods, which hand out its lists, adapter and disposables. onListUpdated then splits the member
 * list by registration, and updateEmptyState chooses between the lists and the empty view. The
 * view fields are set only in onCreateView, so any method that touches them must run after it.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.eventbus.messages.BuddyIsAdded;
import com.bellezo.app.fragments.onboarding.RelationShipBottom;
import com.bellezo.app.framework.RelationshipModel;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.getcontactlist.ContactListLoader;

import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConnectionPickerDialog extends BaseDialogFragment implements ContactPickerBinding {

    public LinearLayout contactListContainer, otherContactContainer, otoZenMemberContainer;
    public LinearLayout noDataContainer;
    public EditText searchField;
    public FilterSource suggestedAdapter;
    public LinearLayout suggestedContainer;
    public TextView noDataDescription;

    public ConnectionPickerAdapter otherBuddyAdapter;
    public ConnectionPickerAdapter buddyAdapter;
    /**
     * Read only in onCreateView, for the title, the suggested section and whether loadBuddies
     * runs, so it must be set before the view is created; it defaults to false.
     */
    public boolean singleSelect;

    public ContactListLoader contactListHelper;

    /**
     * After onListUpdated this holds only entries whose isUserRegister is "1"; the rest have been
     * moved into otherBuddyItems.
     */
    public final ArrayList otoZenBuddyItems;
    public final ArrayList otherBuddyItems;
    public final ArrayList suggestedItems;
    public final ArrayList contactItems;
    public final ArrayList pendingItems;

    public TextView otherContactsLabel;
    public AddFamilyListener adapterBinder;
    public CallbackAdapter clickHandler;
    public AddFamilyHolder suggestedHandler;
    public final androidx.activity.result.ActivityResultLauncher contactPermissionLauncher;

    public ConnectionPickerDialog() {
        this.singleSelect = false;
        this.otoZenBuddyItems = new ArrayList();
        this.otherBuddyItems = new ArrayList();
        this.suggestedItems = new ArrayList();
        this.contactItems = new ArrayList();
        this.pendingItems = new ArrayList();
        // Registered in the constructor because the AndroidX result API must be registered before
        // the fragment is created; results go to the same FilterContactsCallback type that
        // requestContactsPermission uses.
        this.contactPermissionLauncher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new FilterContactsCallback(this));
    }

    public final void loadBuddies() {
        // Without a ready activity the dialog dismisses itself and sends no request.
        if (!this.isActivityReady()) {
            this.postDismiss();
            return;
        }

        CommonRequest body = new CommonRequest();
        body.userId = App.getUserId();
        // Only the user id from the body is sent. The work runs on
        // SemaphoreConstants.TAKEN_SCHEDULER and the reply is observed on the Android main thread,
        // so MultiCallback(this, 15) can update views directly.
        ApiClient.forOtozen().api().updateRequest(body.userId)
                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiCallback(this, 15));
    }

    public final void requestContactsPermission() {
        // A fragment detached from its activity requests nothing.
        if (this.getActivity() == null) {
            return;
        }

        PermissionRequest permissionRequest = new PermissionRequest(1);
        permissionRequest.permissions = Constant.PermissionEnum.CONTACTS.permissionList;
        permissionRequest.activity = this.getActivity();
        permissionRequest.callback = new FilterContactsCallback(this);
        permissionRequest.request();
    }

    public final void showRelationshipDialog(GetBuddyData selectedBuddy) {
        DialogFragment dialog = new RelationShipBottom(RelationShipBottom.RelationDataType.RELATION, selectedBuddy,
                new RelationshipModel(), new MultiActionCallback(20, this, selectedBuddy));

        // The tag check stops repeated taps from stacking a second relationship sheet in the child
        // fragment manager.
        if (getChildFragmentManager().findFragmentByTag(RelationShipBottom.class.getName()) == null) {
            dialog.show(getChildFragmentManager(), RelationShipBottom.class.getName());
        }
    }

    public final void updateEmptyState() {
        // Items in any one of the three adapters are enough to show the list; the no-data view
        // appears only when all three are empty.
        if (!this.buddyAdapter.primary.isEmpty() || !this.otherBuddyAdapter.primary.isEmpty() || !this.suggestedAdapter.primary.isEmpty()) {
            this.contactListContainer.setVisibility(View.VISIBLE);
            this.noDataContainer.setVisibility(View.GONE);
            return;
        }

        // A blank search gives the no-contacts message; otherwise the trimmed query is quoted, so
        // " ann " with nothing found shows No results found for ‘ann’.
        if (MiscUtils.isTextBlank(this.searchField)) {
            this.noDataDescription.setText("You don't have any Contacts");
        } else {
            this.noDataDescription.setText("No results found for ‘" + this.searchField.getText().toString().trim() + "’");
        }

        this.contactListContainer.setVisibility(View.GONE);
        this.noDataContainer.setVisibility(View.VISIBLE);
    }

    // The phone's contacts and the check of them (ContactCheckCallback): its answer, the contacts
    // merged in, fills the members' list; onListUpdated moves those not on the app under other contacts.
    @Override
    public ArrayList<GetBuddyData> getBuddyList() {
        return this.otoZenBuddyItems;
    }

    @Override
    public ArrayList getContactList() {
        return this.contactItems;
    }

    @Override
    public ConnectionPickerAdapter getAdapter() {
        return this.buddyAdapter;
    }

    @Override
    public View getListContainer() {
        return this.contactListContainer;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return this.dismissGuard;
    }

    /** The contacts are checked only while the picker is shown and its screen is online. */
    @Override
    public boolean canSendRequest() {
        // isAdded is tested first because requireActivity throws when the fragment has no host;
        // the host must also be an ActBase or the cast fails.
        return this.isAdded() && ((ActBase) this.requireActivity()).checkInternetConnection();
    }

    @Override
    public void onRequestSkipped() {
        this.hideLoader();
    }

    /** The picker shows no loader of its own. */
    @Override
    public void hideLoader() {
    }

    @Override
    public void onListUpdated() {
        // Cleared first so that repeated updates don't pile duplicates into the other-contacts
        // list.
        this.otherBuddyItems.clear();
        // An explicit Iterator lets entries be removed during the walk without a
        // ConcurrentModificationException. Any isUserRegister other than "1", null included, moves
        // the entry; with flags "1", "0" and null, one entry stays and two move.
        for (Iterator it = this.otoZenBuddyItems.iterator(); it.hasNext(); ) {
            Object buddy = it.next();
            if (!"1".equals(((GetBuddyData) buddy).isUserRegister)) {
                this.otherBuddyItems.add(buddy);
                it.remove();
            }
        }
        // Each adapter gets two fresh copies, so later changes to its primary or secondary list
        // never touch the fragment's lists or each other.
        this.buddyAdapter.primary = new ArrayList(this.otoZenBuddyItems);
        this.buddyAdapter.secondary = new ArrayList(this.otoZenBuddyItems);
        this.buddyAdapter.notifyDataSetChanged();
        this.otherBuddyAdapter.primary = new ArrayList(this.otherBuddyItems);
        this.otherBuddyAdapter.secondary = new ArrayList(this.otherBuddyItems);
        this.otherBuddyAdapter.notifyDataSetChanged();
        // Each section is hidden when its list is empty, and updateEmptyState then picks between
        // the whole list area and the no-data view.
        this.otoZenMemberContainer.setVisibility(this.otoZenBuddyItems.isEmpty() ? View.GONE : View.VISIBLE);
        this.otherContactContainer.setVisibility(this.otherBuddyItems.isEmpty() ? View.GONE : View.VISIBLE);
        this.updateEmptyState();
    }

    /**
     * Called by EventBus for each posted BuddyIsAdded event while this fragment is registered as a
     * subscriber; the event's contents are not used.
     */
    @org.greenrobot.eventbus.Subscribe
    public void buddyIsAdded(BuddyIsAdded event) {
        this.requestContactsPermission();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView;
        View view = inflater.inflate(R.layout.dialog_add_buddy, container, false);
        this.setShowsDialog(true);

        // getDialog returns null when the fragment is not shown as a dialog, hence the check.
        if (this.getDialog() != null) {
            this.getDialog().setCancelable(true);
        }

        TextView headerTitle = view.findViewById(R.id.txtTitle);
        if (this.singleSelect) {
            headerTitle.setText("Select one");
        } else {
            headerTitle.setText("Select a Connection");
        }

        // Every section starts hidden, and onListUpdated and updateEmptyState reveal them once
        // data arrives.
        this.noDataContainer = view.findViewById(R.id.lnrNoDataView);
        this.noDataContainer.setVisibility(View.GONE);

        this.contactListContainer = view.findViewById(R.id.lnrContactList);
        this.contactListContainer.setVisibility(View.GONE);

        this.otoZenMemberContainer = view.findViewById(R.id.lnrOtoZenMember);
        this.otoZenMemberContainer.setVisibility(View.GONE);

        this.otherContactsLabel = view.findViewById(R.id.txtOtherContacts);
        this.noDataDescription = view.findViewById(R.id.txtNoDataDesc);

        TextView enterManuallyBtn = view.findViewById(R.id.txtEnterManually);
        // Codes 0 and 1 tell the shared listener class which of the two buttons, enter-manually or
        // cancel, it serves.
        enterManuallyBtn.setOnClickListener(new BuddyFlowClickListener(this, 0));

        this.otherContactContainer = view.findViewById(R.id.lnrOtherContact);
        this.otherContactContainer.setVisibility(View.GONE);

        TextView cancelBtn = view.findViewById(R.id.txtCancel);
        cancelBtn.setOnClickListener(new BuddyFlowClickListener(this, 1));

        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.new_blue_color, R.color.new_blue_color, R.color.new_blue_color);
        swipeRefresh.setOnRefreshListener(new MultiActionCallback(19, this, swipeRefresh));

        getActivity();
        this.buddyAdapter = new ConnectionPickerAdapter();
        RecyclerView rvOtozenBuddies = view.findViewById(R.id.rcvOtoZenBuddy);
        rvOtozenBuddies.addItemDecoration(new CarouselItemDecoration(this.buddyAdapter));
        rvOtozenBuddies.setAdapter(this.buddyAdapter);
        // The three lists share BuddyFragmentHolder, with index 0 for members, 1 for other
        // contacts and 2 for suggested connections.
        this.buddyAdapter.itemClickListener = new BuddyFragmentHolder(this, 0);

        getActivity();
        this.otherBuddyAdapter = new ConnectionPickerAdapter();
        RecyclerView rvOtherBuddies = view.findViewById(R.id.rcvOtherBuddy);
        rvOtherBuddies.addItemDecoration(new CarouselItemDecoration(this.otherBuddyAdapter));
        rvOtherBuddies.setAdapter(this.otherBuddyAdapter);
        this.otherBuddyAdapter.itemClickListener = new BuddyFragmentHolder(this, 1);

        this.searchField = view.findViewById(R.id.edtSearch);
        this.searchField.addTextChangedListener(new TextChangeListener(this, 6));

        NestedScrollView contactScrollView = view.findViewById(R.id.nestedScrollView);
        contactScrollView.setOnTouchListener(new TouchHandler(this, 0));

        // TaskDispatcher2 with code 29 runs 500 ms later on the main looper, after onCreateView
        // has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher2(this, 29), 500L);

        DecimalFormat decimalFormat = AppUtils.decimalFormat;
        // Only on SDK levels above 34 does the other-contacts list get 20 dp of bottom padding;
        // lower levels keep the layout's value.
        if (Build.VERSION.SDK_INT > 34) {
            int paddingBottom = (int) AppUtils.dpToPx(20.0F, App.instance);
            rvOtherBuddies.setPadding(rvOtherBuddies.getPaddingLeft(), rvOtherBuddies.getPaddingTop(),
                    rvOtherBuddies.getPaddingRight(), paddingBottom);
        }

        this.suggestedContainer = view.findViewById(R.id.lnrSuggestedConnections);
        if (this.singleSelect) {
            this.suggestedContainer.setVisibility(View.GONE);
        } else {
            this.suggestedContainer.setVisibility(View.VISIBLE);
        }

        recyclerView = view.findViewById(R.id.rcvSuggestedConnections);
        BuddyFragmentHolder suggestedCallback = new BuddyFragmentHolder(this, 2);
        // The suggested adapter is built even in single-select mode, where its section is hidden,
        // so updateEmptyState can always read its primary list.
        this.suggestedAdapter = new FilterSource(suggestedCallback);
        recyclerView.setAdapter(this.suggestedAdapter);

        if (!this.singleSelect) {
            this.loadBuddies();
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // The helper may be null. An active scope is cancelled so its work stops with the
            // fragment, and any exception is only printed so onDestroy still completes.
            if (this.contactListHelper != null && CoroutineScopeFactory.isActive(this.contactListHelper.scope)) {
                CoroutineScopeFactory.cancel(this.contactListHelper.scope, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
