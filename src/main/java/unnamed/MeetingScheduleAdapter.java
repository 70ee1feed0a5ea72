/*
 * Fills a RecyclerView with meeting rows grouped under date headers. getHeaderId turns each
 * meeting's begin date into a per-day id, so meetings on the same day get the same header id, and
 * the header binder prints that date. Row binding fills the title, time range, join link, place
 * and ETA state from a MeetingModel. It also attaches MeetingActionListener and
 * MeetingItemClickListener instances that receive this adapter, the position, the model and the
 * holder. Every begin date is parsed with the pattern "dd/MM/yyyy hh:mm a".
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.EtaTimeFromSeconds;
import com.bellezo.app.framework.schedulereminder.MeetingModel;
import com.bellezo.app.helper.Constant;

import java.util.List;

public final class MeetingScheduleAdapter extends RecyclerView.Adapter implements HeaderAdapterInterface {

    public final FragmentActivity activity;
    public final List meetings;
    public final ReminderActionHandler listener;

    public MeetingScheduleAdapter(FragmentActivity activity, List meetings, ReminderActionHandler listener) {
        this.activity = activity;
        this.meetings = meetings;
        this.listener = listener;
        // Ids are positions (see getItemId), so an id stays tied to a meeting only while the list
        // order does not change.
        setHasStableIds(true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_header_date_new, parent, false);
        HeaderViewHolder viewHolder = new HeaderViewHolder(view);
        viewHolder.headerText = (TextView) view.findViewById(R.id.txtDate);
        return viewHolder;
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int index) {
        HeaderViewHolder dateHolder = (HeaderViewHolder) holder;
        try {
            // A parse failure or an out-of-range index is printed, and the header keeps whatever
            // text it had.
            dateHolder.headerText.setText(AppUtils.formatOrdinalDate(((MeetingModel) meetings.get(index)).getStrBeginDate(), "dd/MM/yyyy hh:mm a"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final long getHeaderId(int index) {
        try {
            // The begin date is reformatted to "yyyy-MM-dd HH:mm:ss", converted to a local
            // "yyyy-MM-dd" string and hashed. Meetings at 09:00 and 17:30 on the same day hash the
            // same day string and get the same id. On any failure -1 is returned, so all
            // unparseable meetings share one id.
            return AppUtils.toLocalDateString(AppUtils.reformatDate(((MeetingModel) meetings.get(index)).getStrBeginDate(), "dd/MM/yyyy hh:mm a", "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd").hashCode();
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    @Override
    public final int getItemCount() {
        return meetings.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView rebinds a recycled holder only to
        // the position it was created for.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holderBase, int position) {
        ItemViewHolder holder = (ItemViewHolder) holderBase;
        // The whole bind sits in one try block, so an exception stops binding midway and leaves
        // the remaining views as the holder last had them.
        try {
            MeetingModel meetingModel = (MeetingModel) meetings.get(position);
            View detailLayout = holder.detailLayout;
            View progressBar = holder.progressBar;
            ImageView imgToggleTTS = holder.avatarView;
            ImageView imgRefreshETA = holder.playIcon;
            View llEta = holder.contentLayout;
            detailLayout.setVisibility(View.VISIBLE);
            holder.rowLayout.setTag(Integer.valueOf(position));
            if (meetingModel.isAllDay()) {
                holder.subtitleView.setText(activity.getString(R.string.str_all_day_meeting));
            } else {
                String startTime = meetingModel.getStrBeginDate();
                String endTime = meetingModel.getStrEndDate();
                // Start and end are shown as times only, using "h:mm a" or "H:mm" depending on
                // isUsing12HourClock, for example "9:00 AM - 10:30 AM" or "9:00 - 10:30".
                holder.subtitleView.setText(AppUtils.reformatDate(startTime, "dd/MM/yyyy hh:mm a", AppUtils.isUsing12HourClock() ? "h:mm a" : "H:mm") + " - " + AppUtils.reformatDate(endTime, "dd/MM/yyyy hh:mm a", AppUtils.isUsing12HourClock() ? "h:mm a" : "H:mm"));
            }
            if (meetingModel.isCarSymbol()) {
                holder.counterView.setVisibility(View.VISIBLE);
            } else {
                holder.counterView.setVisibility(View.GONE);
            }
            imgToggleTTS.setSelected(meetingModel.isTTS());
            holder.pauseIcon.setSelected(meetingModel.isTTS());
            imgToggleTTS.setTag(Integer.valueOf(position));
            llEta.setTag(Integer.valueOf(position));
            // A null or blank title falls back to the generic event string; otherwise the trimmed
            // title is shown.
            if (meetingModel.getStrTitle() != null && !meetingModel.getStrTitle().trim().isEmpty()) {
                holder.titleView.setText(meetingModel.getStrTitle().trim());
            } else {
                holder.titleView.setText(activity.getString(R.string.str_my_event));
            }
            TextView txtCall = holder.extraView;
            // The join link is hidden for all-day meetings even when a virtual location exists. A
            // visible link carries tag 1 and a hidden one carries a null tag.
            if (meetingModel.getStrVirtualLocation() == null || meetingModel.getStrVirtualLocation().isEmpty() || meetingModel.isAllDay()) {
                txtCall.setTag(null);
                txtCall.setVisibility(View.GONE);
            } else {
                txtCall.setVisibility(View.VISIBLE);
                txtCall.setText(activity.getString(R.string.str_join_via_link));
                txtCall.setTag(1);
            }
            if (meetingModel.meetingPhysicalLocationClass != null) {
                holder.actionLayout.setVisibility(View.VISIBLE);
                holder.timeView.setText(meetingModel.meetingPlaceName);
            } else {
                holder.actionLayout.setVisibility(View.GONE);
            }
            txtCall.setOnClickListener(new MeetingItemClickListener(position, holder, this, meetingModel));

            // The last argument selects the action: 0 for the TTS toggle, 1 for the option menu
            // and 3 for the ETA area. The refresh button uses the four-argument constructor.
            imgToggleTTS.setOnClickListener(new MeetingActionListener(this, position, meetingModel, holder, 0));
            holder.thumbView.setOnClickListener(new MeetingActionListener(this, position, meetingModel, holder, 1));

            imgRefreshETA.setOnClickListener(new MeetingActionListener(position, holder, this, meetingModel));
            // Refresh and progress are hidden on every bind. They can be shown below only for
            // meetings that are not all-day and begin before getTimeTwoHoursAhead().
            imgRefreshETA.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            if (AppUtils.parseDate(meetingModel.getStrBeginDate(), "dd/MM/yyyy hh:mm a").getTime() < AppUtils.getTimeTwoHoursAhead() && !meetingModel.isAllDay()) {
                // Without a computed ETA the refresh button is offered when the ETA cannot be obtained right now.
                if (meetingModel.meetingPhysicalLocationClass != null && meetingModel.etaTimeInSeconds.isEmpty()
                        && (!App.instance.getMissingPermissions().isEmpty() || !AddressFormatter.getInstance().isLocationEnabled())) {
                    imgRefreshETA.setVisibility(View.VISIBLE);
                } else {
                    // Otherwise the ETA state decides: RUNNING shows the progress bar, FAIL shows
                    // the refresh button, and any other state leaves both hidden.
                    Constant.ETAType type = meetingModel.etaType;
                    if (type == Constant.ETAType.RUNNING) {
                        progressBar.setVisibility(View.VISIBLE);
                    } else if (type == Constant.ETAType.FAIL) {
                        imgRefreshETA.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The ETA area is shown only when etaTimeInSeconds is non-empty. "-1" shows a fixed
            // not-available text; any other value shows the built text, unless buildEtaVerbose
            // returns null, in which case the area stays hidden.
            llEta.setVisibility(View.GONE);
            if (!meetingModel.etaTimeInSeconds.isEmpty()) {
                TextView txtEta = holder.statusView;
                if (meetingModel.etaTimeInSeconds.equals("-1")) {
                    txtEta.setText(Html.fromHtml(" <font color='#FF8062'> not available</font>", Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
                    llEta.setVisibility(View.VISIBLE);
                } else {
                    EtaTimeFromSeconds eta = AppUtils.buildEtaVerbose(meetingModel.etaTimeInSeconds);
                    if (eta != null) {
                        txtEta.setText(Html.fromHtml(AppUtils.buildMeetingTimeText(eta.timeETA, meetingModel.etaTimeInSeconds, meetingModel), Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
                        llEta.setVisibility(View.VISIBLE);
                    }
                }
            }
            llEta.setOnClickListener(new MeetingActionListener(this, position, meetingModel, holder, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        View view = StringUtils2.inflate(parent, R.layout.cell_schedule_reminder, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        // Holder field names differ from the view ids: avatarView is the TTS toggle, thumbView the
        // option menu, playIcon the ETA refresh button, pauseIcon the speaker toggle,
        // contentLayout the ETA area and extraView the join-link text.
        viewHolder.detailLayout = (LinearLayout) view.findViewById(R.id.lnrSpeaker);
        viewHolder.titleView = (TextView) view.findViewById(R.id.txtMeetingTitle);
        viewHolder.subtitleView = (TextView) view.findViewById(R.id.txtTime);
        viewHolder.timeView = (TextView) view.findViewById(R.id.txtPhysicalLocation);
        viewHolder.statusView = (TextView) view.findViewById(R.id.txtEta);
        viewHolder.counterView = (TextView) view.findViewById(R.id.txtCommutes);
        viewHolder.avatarView = (ImageView) view.findViewById(R.id.imgToggleTTS);
        viewHolder.thumbView = (ImageView) view.findViewById(R.id.imgOptionMenu);
        viewHolder.actionLayout = (LinearLayout) view.findViewById(R.id.llPhysicalLocation);
        viewHolder.rowLayout = (LinearLayout) view.findViewById(R.id.llMain);
        viewHolder.contentLayout = (LinearLayout) view.findViewById(R.id.llEta);
        viewHolder.extraView = (TextView) view.findViewById(R.id.txtCall);
        viewHolder.playIcon = (ImageView) view.findViewById(R.id.imgRefreshETA);
        viewHolder.pauseIcon = (ImageView) view.findViewById(R.id.imgToggleSpeaker);
        viewHolder.progressBar = (ProgressBar) view.findViewById(R.id.progressWheel);
        return viewHolder;
    }
}
