/*
 * Click listener for meeting items that works in one of two modes, fixed by the constructor used.
 * With a CalendarReminderFragment and a TextView, it stores an action type from 0 to 3. On click
 * it hands the position, the TextView's current tag and the meeting to onMoreClick. With a
 * MeetingScheduleAdapter and an ItemViewHolder, it sets action type 4. On click it turns an
 * Integer tag on the holder's extra view into an action code for the adapter's listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.bellezo.app.framework.schedulereminder.MeetingModel;
import com.bellezo.app.helper.Constant;

public final class MeetingItemClickListener
        implements View.OnClickListener
{
    /**
     * Values 0 to 3 come from the first constructor and all behave the same. Value 4 comes only
     * from the second constructor, and any value above 3 reaches the default branch.
     */
    public final int actionType;

    /**
     * Typed Object because it holds either a CalendarReminderFragment or a MeetingScheduleAdapter.
     * The switch casts it to the type that matches actionType.
     */
    public final Object owner;

    public final Object viewHolder;

    public final int position;

    public final MeetingModel meeting;

    public MeetingItemClickListener(CalendarReminderFragment ownerInstance, int positionIndex, TextView moreTextView, MeetingModel meetingData, int actionTypeCode)
    {
        actionType = actionTypeCode;
        owner = ownerInstance;
        position = positionIndex;
        viewHolder = moreTextView;
        meeting = meetingData;
    }

    public MeetingItemClickListener(int positionIndex, ItemViewHolder panelViewHolder, MeetingScheduleAdapter adapterInstance, MeetingModel meetingData)
    {
        actionType = 4;
        owner = adapterInstance;
        viewHolder = panelViewHolder;
        position = positionIndex;
        meeting = meetingData;
    }

    public final void onClick(View view)
    {
        switch (actionType)
        {
            case 0: {
                CalendarReminderFragment ownerInstance = (CalendarReminderFragment)owner;
                TextView moreButton = (TextView)viewHolder;
                ownerInstance.getClass();
                // The tag is read at click time, not at construction. It must by then be a
                // Constant.EventsMoreClick or null, or the cast throws ClassCastException.
                Constant.EventsMoreClick moreAction = (Constant.EventsMoreClick)moreButton.getTag();
                MeetingModel eventData = meeting;
                ownerInstance.onMoreClick(position, moreAction, eventData);
                return;
            }
            case 1: {
                CalendarReminderFragment ownerInstance = (CalendarReminderFragment)owner;
                TextView moreButton = (TextView)viewHolder;
                ownerInstance.getClass();
                Constant.EventsMoreClick moreAction = (Constant.EventsMoreClick)moreButton.getTag();
                MeetingModel eventData = meeting;
                ownerInstance.onMoreClick(position, moreAction, eventData);
                return;
            }
            case 2: {
                CalendarReminderFragment ownerInstance = (CalendarReminderFragment)owner;
                TextView moreButton = (TextView)viewHolder;
                ownerInstance.getClass();
                Constant.EventsMoreClick moreAction = (Constant.EventsMoreClick)moreButton.getTag();
                MeetingModel eventData = meeting;
                ownerInstance.onMoreClick(position, moreAction, eventData);
                return;
            }
            case 3: {
                CalendarReminderFragment ownerInstance = (CalendarReminderFragment)owner;
                TextView moreButton = (TextView)viewHolder;
                ownerInstance.getClass();
                Constant.EventsMoreClick moreAction = (Constant.EventsMoreClick)moreButton.getTag();
                MeetingModel eventData = meeting;
                ownerInstance.onMoreClick(position, moreAction, eventData);
                return;
            }
            default: {
                // Here the owner must be a MeetingScheduleAdapter and the holder a
                // ItemViewHolder, as set by the second constructor.
                MeetingScheduleAdapter ownerInstance = (MeetingScheduleAdapter)owner;
                ItemViewHolder panelViewHolder = (ItemViewHolder)viewHolder;
                // An untagged extra view makes the click do nothing.
                if (panelViewHolder.extraView.getTag() == null)
                    return;
                // Tag 2 maps to action 1, tag 1 to action 4, and any other Integer to 7. For
                // example, a holder tagged 1 calls handleAction(position, meeting, 4); a
                // non-Integer tag throws ClassCastException.
                if (((Integer)panelViewHolder.extraView.getTag()).intValue() == 2)
                    ownerInstance.listener.handleAction(position, meeting, 1);
                else if (((Integer)panelViewHolder.extraView.getTag()).intValue() == 1)
                    ownerInstance.listener.handleAction(position, meeting, 4);
                else
                    ownerInstance.listener.handleAction(position, meeting, 7);
            }
        }
    }
}
