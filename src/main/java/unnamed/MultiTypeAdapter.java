/*
 * Backs many RecyclerView lists with one adapter. The int kind is fixed at construction and
 * decides which cell is inflated and how each row of the untyped items list is bound and wired for
 * taps. Constructors either take the kind directly or derive it from the listener's type or the
 * first row. The listener, callback and clickListener fields are read only by the bind code of
 * certain kinds, so the one a kind needs must be set before its rows bind. The list-changing
 * methods replace, extend or refill items and then redraw the whole list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.activities.sos.ActSosButton;
import com.bellezo.app.databinding.CellBuddyOnboardingBinding;
import com.bellezo.app.framework.CTInBoxModel;
import com.bellezo.app.framework.CancelSubReasonModel;
import com.bellezo.app.framework.FilterModel;
import com.bellezo.app.framework.PersonaModel;
import com.bellezo.app.framework.CheerReflectMessageModel;
import com.bellezo.app.framework.RelationshipModel;
import com.bellezo.app.framework.ReportIssueModel;
import com.bellezo.app.framework.TeenDriverModel;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResult;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.framework.getuser.GetUserData;
import com.bellezo.app.framework.googleplace.GoogleAutoCompleteClass;
import com.bellezo.app.framework.insights.StreakModel;
import com.bellezo.app.framework.sosresponse.SosAlarmConnectedModel;
import com.bellezo.app.triproomdao.mytripmodel.ExportMyTripsSelection;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One adapter for many lists; kind picks the rows: 0 saved places of the place pickers (built
 * bare), 10 export trips, 11 the types a drive can be logged as, 13 place search results,
 * 15 nearby places, 16 pdf report trips, 17 permission rows, 23 selected ETA users, 24 SOS alarm.
 * Built from a listener, the listener's type picks the kind: 0 buddies, 1 reasons, 2 personas,
 * 3 relationships, 4 streaks, 7 report issues (both issue lists), 12 the plan's members to add or
 * remove, 25 inbox messages (26: their image carousels), 8 other listeners, 9 cheer messages (told
 * by the rows given).
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Bind switches on this value, so a kind with a layout but no bind case leaves its rows as
     * inflated. A kind with no layout case throws when its first row is created.
     */
    public final int kind;
    // Raw on purpose: callers hand in lists of their own row type.
    public ArrayList items;
    public Object listener;
    /**
     * Read only by kind 24 rows, which cast it to MultiActionCallback and pass it the tapped
     * position.
     */
    public Object callback;
    /**
     * Kind 15 uses this before listener when it is set.
     */
    public Object clickListener;
    public Object itemClickListener;
    public int selectedPosition = -1;

    /**
     * The bare adapter is kind 0 with an empty list. Kind 0 picks its layout from the listener's
     * type, so a listener must be set before any row is created; without one, onCreateViewHolder
     * throws.
     */
    public MultiTypeAdapter() {
        this(0);
    }

    public MultiTypeAdapter(int kind) {
        this.kind = kind;
        this.items = new ArrayList();
    }

    public MultiTypeAdapter(int kind, List list) {
        this.kind = kind;
        // A given ArrayList is kept, not copied, so caller and adapter share it and later changes
        // by either show after the next notify. Any other List is copied.
        this.items = list instanceof ArrayList ? (ArrayList) list : new ArrayList(list);
    }

    /**
     * The kind comes from the listener's type. For example, a BindingRegistry gives 1, and a type
     * kindOf does not list gives 8.
     */
    public MultiTypeAdapter(Object listener) {
        this(kindOf(listener));
        this.listener = listener;
    }

    public MultiTypeAdapter(List list, Object listener) {
        // Cheer lists are recognised by their first row, not by the listener. A non-empty list
        // starting with a CheerReflectMessageModel gives 9 whatever the listener is. An empty list
        // falls back to kindOf.
        this(!list.isEmpty() && list.get(0) instanceof CheerReflectMessageModel ? 9 : kindOf(listener), list);
        this.listener = listener;
    }

    /**
     * Checks run in order and the first match wins. A listener that is both a
     * RelationshipClickListener and a CompositeCallback therefore gets 3, not 4.
     */
    private static int kindOf(Object listener) {
        if (listener instanceof ButtonRef || listener instanceof ActSosButton) {
            return 0;
        }
        if (listener instanceof BindingRegistry) {
            return 1;
        }
        if (listener instanceof DispatchHolder || listener instanceof ViewFactory) {
            return 2;
        }
        if (listener instanceof RelationshipClickListener) {
            return 3;
        }
        if (listener instanceof CompositeCallback) {
            return 4;
        }
        if (listener instanceof ReportIssueListener) {
            return 7;
        }
        if (listener instanceof CallbackHolder3) {
            return 25;
        }
        if (listener instanceof LocationListener2) {
            return 12;
        }
        // Any other type, and a null listener, falls to 8.
        return 8;
    }

    /**
     * Same sharing rule as the constructor: a caller's ArrayList becomes the adapter's list
     * itself.
     */
    public void setItems(List list) {
        this.items = list instanceof ArrayList ? (ArrayList) list : new ArrayList(list);
        notifyDataSetChanged();
    }

    public void addItems(Collection list) {
        // This adds into the current list object. If that list was a caller's ArrayList handed in
        // earlier, the caller's list grows too.
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void updateItems(List list) {
        // This refills in place, keeping the same list object. If list is the adapter's own items,
        // clear empties it first and nothing is added back, leaving zero rows.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void addAllList(Collection list) {
        addItems(list);
    }

    // The adapter keeps its own list: the cancel-reason rows clear it and refill it from the dialog's.
    public void submitList(List list) {
        // The copy breaks sharing, so later changes to the caller's list no longer reach the
        // adapter.
        setItems(new ArrayList(list));
    }

    public TeenDriverModel getSelectedDriver() {
        // Scans in order and returns the first selected TeenDriverModel, skipping rows of other
        // types. Returns null when none is selected or the list is empty.
        for (Object item : this.items) {
            if (item instanceof TeenDriverModel && ((TeenDriverModel) item).isSelected) {
                return (TeenDriverModel) item;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // items is public and can be set to null directly; a null list counts as zero rows.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Inbox rows take their view type from the message. This is why onCreateViewHolder handles
        // 26 as well as 25. Every other kind uses the kind itself as the view type of each row.
        if (this.kind == 25) {
            return InboxMessageViewHolder.viewType((CTInBoxModel) this.items.get(position));
        }
        return this.kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 2:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_persona, parent, false)) {};
            case 3:
                return new LinearBindingViewHolder(this, DeleteAccountBinding.inflate(inflater, parent));
            case 8:
            case 12:
            case 23:
                return new RecyclerView.ViewHolder(CellBuddyOnboardingBinding.inflate(inflater, parent, false).getRoot()) {};
            case 9:
                return new BindingHolder(this, CellCheerReflectBinding.inflate(inflater, parent, false));
            case 1:
            case 7:
            case 24:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_select_option, parent, false)) {};
            case 4:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_streak, parent, false)) {};
            case 25:
            case 26:
                return InboxMessageViewHolder.create(parent, viewType);
            case 17:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_permission_step, parent, false)) {};
            case 10:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_export_trip, parent, false)) {};
            case 11:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_drive_type, parent, false)) {};
            case 13:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_google_place, parent, false)) {};
            case 15:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_nearby_place, parent, false)) {};
            case 16:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_pdf_trip, parent, false)) {};
            case 0:
                // Kind 0 has two layouts chosen by listener type: saved place labels for the place
                // pickers, or buddy cells for the buddy listeners. Any other listener falls
                // through to default and throws.
                if (this.listener instanceof NearbyPlaceHolder || this.listener instanceof ItemSelectListener) {
                    return new SavedLocationViewHolder(inflater.inflate(R.layout.item_saved_location_label, parent, false));
                }
                if (this.listener instanceof ButtonRef || this.listener instanceof ActSosButton) {
                    return new RecyclerView.ViewHolder(CellBuddyOnboardingBinding.inflate(inflater, parent, false).getRoot()) {};
                }
            default:
                throw new IllegalStateException("No row written for kind " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This switches on kind, not the row's view type, so inbox rows of view type 26 still bind
        // through case 25.
        switch (this.kind) {
            case 23:
            case 0: {
                // Kind 0 and 23 lists may hold buddies or saved places, and the runtime type of
                // each row decides. Anything that is not a GetBuddyData is bound as a
                // LocationClassResponse.
                if (this.items.get(position) instanceof GetBuddyData) {
                    // The buddies an SOS alert or a plan reaches; the rows only show who they are.
                    bindBuddy(holder.itemView, (GetBuddyData) this.items.get(position));
                    return;
                }
                LocationClassResponse model = (LocationClassResponse) this.items.get(position);
                ((SavedLocationViewHolder) holder).binding.itemTitle.setText(model.title);
                holder.itemView.setOnClickListener(new ClickDispatcher(model, this, position, 0));
                return;
            }
            case 2: {
                PersonaModel model = (PersonaModel) this.items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.txtPersonaTitle)).setText(model.getTitle());
                holder.itemView.findViewById(R.id.imgPersonaSelection).setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
                // The protect page (FamilySafetyFragment) picks several rows; the persona page picks one.
                boolean protectPage = listener instanceof DispatchHolder && ((DispatchHolder) listener).target instanceof FamilySafetyFragment;
                holder.itemView.setOnClickListener(protectPage ? new ActionClickListener6(11, this, model) : new ClickDispatcher(model, this, position, 2));
                return;
            }
            case 3: {
                DeleteAccountBinding binding = ((LinearBindingViewHolder) holder).getBinding();
                if (this.items.get(position) instanceof TeenDriverModel) {
                    // A student of the pick sheet (SelectStudentBottomSheet), drawn as a relationship row; a tap selects it.
                    TeenDriverModel driver = (TeenDriverModel) this.items.get(position);
                    ((TextView) binding.fourth).setText(driver.name);
                    ((ImageView) binding.second).setVisibility(driver.isSelected ? View.VISIBLE : View.INVISIBLE);
                    ((View) binding.third).setOnClickListener(new ActionClickListener6(15, driver, this));
                    return;
                }
                RelationshipModel model = (RelationshipModel) this.items.get(position);
                ((TextView) binding.fourth).setText(model.getTitle());
                ((ImageView) binding.second).setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
                ((View) binding.third).setOnClickListener(new ClickDispatcher(this, model, position, 3));
                return;
            }
            case 1: {
                CancelSubReasonModel model = (CancelSubReasonModel) this.items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.txtOptionTitle)).setText(model.title);
                holder.itemView.findViewById(R.id.imgOptionSelection).setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
                holder.itemView.setOnClickListener(new ActionClickListener6(4, this, model));
                return;
            }
            case 7: {
                ReportIssueModel model = (ReportIssueModel) this.items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.txtOptionTitle)).setText(model.getTitle());
                holder.itemView.findViewById(R.id.imgOptionSelection).setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
                // The lambda captures this row's model, so each row reports its own issue. The
                // cast holds when kind 7 came from kindOf, which gives 7 only for a
                // ReportIssueListener.
                holder.itemView.setOnClickListener(v -> ((ReportIssueListener) listener).onReportIssue(model));
                return;
            }
            case 4: {
                // One streak of the carousel, drawn as the streak badges are: 1 safe, 2 locked, else risky.
                StreakModel model = (StreakModel) this.items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.txtStreakValue)).setText(model.isPositiveStreak == 2 ? "" : String.valueOf(model.streakValue));
                ((ImageView) holder.itemView.findViewById(R.id.imgStreak)).setImageResource(model.isPositiveStreak == 1 ? R.drawable.ic_streak_green : model.isPositiveStreak == 2 ? R.drawable.ic_streak_lock : R.drawable.ic_streak_red);
                // A tap opens the streak's drives, or the membership dialog for a locked one (FragStreakHelper.handleStreakClick).
                holder.itemView.setOnClickListener(new ActionClickListener6(18, this, model));
                return;
            }
            case 17:
                // The steps of the permission the setup sheet asks for.
                ((TextView) holder.itemView).setText((CharSequence) this.items.get(position));
                return;
            case 24: {
                SosAlarmConnectedModel model = (SosAlarmConnectedModel) this.items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.txtOptionTitle)).setText(model.title);
                holder.itemView.findViewById(R.id.imgOptionSelection).setVisibility(model.isSelected ? View.VISIBLE : View.INVISIBLE);
                // The bound position goes to onItemClicked, which indexes its own payload list
                // with it, toggles that row and redraws.
                holder.itemView.setOnClickListener(v -> ((MultiActionCallback) callback).onItemClicked(position));
                return;
            }
            case 8: {
                GetBuddyData model = (GetBuddyData) this.items.get(position);
                CellBuddyOnboardingBinding binding = bindBuddy(holder.itemView, model);
                // The selected state is shown through the root view's selected flag, not a
                // separate icon.
                binding.getRoot().setSelected(model.isSelected);
                // The brag's pick dialog (DriveScoreListener) toggles the buddy with ActionClickListener6 kind 3.
                binding.getRoot().setOnClickListener(this.listener instanceof ItemCallback ? new CheckInUserToggleClickListener(5, this, model)
                        : this.listener instanceof DriveScoreListener ? new ActionClickListener6(3, model, this) : new ClickDispatcher(model, this, position, 8));
                return;
            }
            case 12: {
                // ActShareSubscription's members and buddies (a tap adds or removes one), then a null: the row that adds someone.
                GetUserData user = (GetUserData) this.items.get(position);
                CellBuddyOnboardingBinding binding = CellBuddyOnboardingBinding.bind(holder.itemView);
                binding.txtBuddyName.setText(user == null ? holder.itemView.getContext().getString(R.string.str_add) : user.getName());
                // A null row shows a plus sign. A user's badge is the first character of the name,
                // so "Xy" shows "X", and an empty name shows nothing rather than failing in
                // substring.
                binding.txtFirstLatter.setText(user == null ? "+" : user.getName().isEmpty() ? "" : user.getName().substring(0, 1));
                // Highlighted only for a real user with pending changes; the add row is never
                // highlighted.
                binding.getRoot().setSelected(user != null && user.isAnyChanges);
                // The listener gets the position rather than the user, so the null add row goes
                // through the same handler.
                binding.getRoot().setOnClickListener(new SubscriptionClickListener(this, position, 0));
                return;
            }
            case 9: {
                CheerReflectMessageModel model = (CheerReflectMessageModel) this.items.get(position);
                // The cast holds because view type 9 is created as a BindingHolder over the cheer
                // cell.
                CellCheerReflectBinding binding = ((BindingHolder) holder).getBinding();
                binding.txtCheerMessage.setText(model.getTitle());
                binding.imgCheerSelection.setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
                binding.getRoot().setOnClickListener(new ActionClickListener6(6, this, model));
                return;
            }
            case 10: {
                ExportMyTripsSelection model = (ExportMyTripsSelection) this.items.get(position);
                ((TextView) holder.itemView).setText(model.selectedValue);
                // Selection is drawn through the row's selected state; the tap handler also
                // receives the holder.
                holder.itemView.setSelected(model.isSelected);
                holder.itemView.setOnClickListener(new MultiActionClickListener(this, model, holder, 3));
                return;
            }
            case 11: {
                // The drive page's type popup (DriveScoreListener): a tap logs the drive as the row's type.
                FilterModel model = (FilterModel) this.items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.txtDriveType)).setText(model.userType.name);
                ((ImageView) holder.itemView.findViewById(R.id.imgDriveType)).setImageResource(model.isSelected ? model.userType.iconSelected : model.userType.iconUnselected);
                // Both the icon and the row's selected state follow isSelected, so the picked type
                // stands out.
                holder.itemView.setSelected(model.isSelected);
                holder.itemView.setOnClickListener(new ActionClickListener6(10, this, model));
                return;
            }
            case 13: {
                GoogleAutoCompleteClass model = (GoogleAutoCompleteClass) this.items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.txtPlaceTitle)).setText(model.googleStructuredFormatClass.placeTitle);
                ((TextView) holder.itemView.findViewById(R.id.txtPlaceAddress)).setText(model.googleStructuredFormatClass.placeAddress);
                // Title and address come from the prediction's structured format; the tap goes to
                // ClickDispatcher with 13.
                holder.itemView.setOnClickListener(new ClickDispatcher(model, this, position, 13));
                return;
            }
            case 15: {
                // A nearby place to name the check-in by; the tapped one becomes the label.
                FourSquareNearbyResult model = (FourSquareNearbyResult) this.items.get(position);
                ((TextView) holder.itemView).setText(model.name);
                // The check-in dialog gives its listener as clickListener, AddAddressDialog as listener.
                holder.itemView.setOnClickListener(v -> ((ValueListener) (clickListener != null ? clickListener : listener)).onValue(position));
                return;
            }
            case 16: {
                // One trip of a practice log page: its date, as the CSV writes it, and where it went.
                MyTripOtozenResponse model = (MyTripOtozenResponse) this.items.get(position);
                ((TextView) holder.itemView).setText(AppUtils.parseTime(model.tripStartTime, "yyyy-MM-dd HH:mm:ss", "M/d/yy") + "  " + model.startLocationAddress + " - " + model.endLocationAddress);
                return;
            }
            case 25:
                // An inbox message of the inbox list's tab.
                ((InboxMessageViewHolder) holder).bind((CTInBoxModel) this.items.get(position), (CallbackHolder3) this.listener);
                return;
            // Kinds with no case here, such as 17's neighbours without bind code, return without
            // touching the row.
            default:
                return;
        }
    }

    /** A buddy row shows the buddy's name and its first letter. */
    private static CellBuddyOnboardingBinding bindBuddy(View itemView, GetBuddyData buddy) {
        // bind attaches to the already inflated row rather than inflating a new one, so the row
        // must come from the buddy onboarding cell.
        CellBuddyOnboardingBinding binding = CellBuddyOnboardingBinding.bind(itemView);
        binding.txtBuddyName.setText(buddy.name);
        // The badge takes the first character only, and an empty name gives an empty badge instead
        // of failing in substring.
        binding.txtFirstLatter.setText(buddy.name.isEmpty() ? "" : buddy.name.substring(0, 1));
        return binding;
    }
}
