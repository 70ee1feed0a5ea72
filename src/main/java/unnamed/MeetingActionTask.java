/*
 * One task object serves two callers: an RxJava Action and a MaterialDialog list callback. Its six
 * generic slots get a different meaning from each constructor. In run, kind 1 copies a chosen
 * physical location into the fragment's meeting list, stores a ScheduleReminderData row through
 * the conference call DAO and may refresh the ETA. Any other kind plays a queued TTS message
 * through a TripTtsManager. onSelection reads the slots as the kind 2 constructor fills them and
 * passes the chosen recurring-edit mode to the fragment. Each method casts the slots, so a task
 * must only be used with the method that matches its constructor.
 */
package unnamed;

import android.util.Pair;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.commute.CommuteLocationClass;
import com.bellezo.app.framework.schedulereminder.MeetingModel;
import com.bellezo.app.framework.schedulereminder.ScheduleReminderData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import velretor.com.blellibrary.ble.model.BleGroupMeetingModel;
import velretor.com.blellibrary.ble.model.TTSModel;

public final class MeetingActionTask implements io.reactivex.functions.Action, com.afollestad.materialdialogs.MaterialDialog.ListCallback {
   /**
    * Chooses the branch in run: 1 takes the location save, and every other value takes the TTS
    * playback branch.
    */
   public final int kind;
   /**
    * The CalendarReminderFragment for the location and dialog paths, or the TripTtsManager for the
    * TTS path.
    */
   public final Object owner;
   /**
    * Holds the physical-location response for kind 1, the type string for kind 2, or the spoken
    * message for the TTS path.
    */
   public final Serializable payload;
   /**
    * Holds the edit type for kind 1, the meeting index for kind 2, or the TTS purpose code.
    */
   public final int purpose;
   /**
    * Holds the location that supplies coordinates and ids for kind 1, the meeting for kind 2, or
    * the extra data that goes into the TTS model.
    */
   public final Object model;
   /**
    * Holds the CommuteLocationClass for kind 1, the meeting list for kind 2, or the reason string
    * that is logged on the TTS path.
    */
   public final Object extra;

   /**
    * The first LocationClassResponse is stored as each meeting's meetingPhysicalLocationClass. The
    * second one supplies latitude, longitude, type, location id and buddy id.
    */
   public MeetingActionTask(CalendarReminderFragment fragment, int editType, LocationClassResponse locationClassResponse, LocationClassResponse location, CommuteLocationClass placeName) {
      this.kind = 1;
      this.owner = fragment;
      this.purpose = editType;
      this.payload = locationClassResponse;
      this.model = location;
      this.extra = placeName;
   }

   /**
    * The index is stored in purpose, and it later goes to updateRecurringMeetings together with
    * the list.
    */
   public MeetingActionTask(CalendarReminderFragment fragment, String type, MeetingModel meeting, List<MeetingModel> meetings, int index) {
      this.kind = 2;
      this.owner = fragment;
      this.payload = type;
      this.model = meeting;
      this.extra = meetings;
      this.purpose = index;
   }

   /**
    * The action argument becomes kind, so any value other than 1 sends run down the TTS branch.
    */
   public MeetingActionTask(Object o, Serializable payload, int purpose, Object model, Object extra, int action) {
      this.kind = action;
      this.owner = o;
      this.payload = payload;
      this.purpose = purpose;
      this.model = model;
      this.extra = extra;
   }

   /**
    * List position 0 maps to update mode 1 and position 1 to update mode 2. When type is "2", the
    * meeting's TTS flag is toggled before the update. For example, which=1 with type "2" and isTTS
    * true sets TTS to false, then calls updateRecurringMeetings(meetings, index, meeting, 2, "2").
    */
   @Override
   public void onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, android.view.View itemView, int which, CharSequence text) {
      CalendarReminderFragment fragment = (CalendarReminderFragment)this.owner;
      // The discarded getClass call throws NullPointerException at once if owner is null.
      fragment.getClass();
      String type = (String)this.payload;
      MeetingModel meeting = (MeetingModel)this.model;
      List meetings = (List)this.extra;
      int index = this.purpose;
      if (which == 0) {
         if (type.equals("2")) {
            meeting.setTTS(!meeting.isTTS);
         }
         fragment.updateRecurringMeetings(meetings, index, meeting, 1, type);
      } else if (which == 1) {
         if (type.equals("2")) {
            meeting.setTTS(!meeting.isTTS);
         }
         fragment.updateRecurringMeetings(meetings, index, meeting, 2, type);
      }

      // The dialog is dismissed on every selection, including positions above 1, which change
      // nothing.
      dialog.dismiss();
   }

   /**
    * Dispatches on kind. Case 1 is the location save, and default handles every other kind as TTS
    * playback.
    */
   @Override
   public void run() {
      switch(this.kind) {
         case 1: {
            CalendarReminderFragment fragment = (CalendarReminderFragment)this.owner;
            fragment.getClass();
            LocationClassResponse location = (LocationClassResponse)this.model;
            CommuteLocationClass commuteLocation = (CommuteLocationClass)this.extra;
            int editType = this.purpose;
            LocationClassResponse physicalLocation = (LocationClassResponse)this.payload;
            String value;
            long primaryId;
            // Edit type 2 applies the location to every meeting from counter onward that shares
            // the current meeting's event id. Every other edit type changes only the meeting at
            // counter.
            if (editType == 2) {
               // Exceptions in the field-copy pass are only printed, so the persistence loop below
               // still runs over whatever meetings were updated.
               try {
                  // The meeting at counter always matches itself, and earlier entries are never
                  // touched. For example, with counter 3 and meetings 3, 4 and 6 sharing event id
                  // "17", those three are updated and meeting 5 is skipped.
                  for (int index = fragment.counter; index < fragment.meetings.size(); ++index) {
                     if (fragment.meetings.get(index).getStrEventId().equals(fragment.meetings.get(fragment.counter).getStrEventId())) {
                        fragment.meetings.get(index).meetingPhysicalLocationClass = physicalLocation;
                        fragment.meetings.get(index).meetingPlaceName = commuteLocation.placeName;
                        // The old ETA is cleared because the destination changed. refreshEta below
                        // fills it again only for meetings that pass its time check.
                        fragment.meetings.get(index).etaTimeInSeconds = "";
                        fragment.meetings.get(index).latitude = location.latitude;
                        fragment.meetings.get(index).longitude = location.longitude;
                        fragment.meetings.get(index).locationType = location.location_type;
                        fragment.meetings.get(index).locationId = location.locationId;
                        fragment.meetings.get(index).userBuddyId = location.user_buddy_id;
                        fragment.meetings.get(index).title = commuteLocation.placeName;
                        fragment.meetings.get(index).recurringPLEditType = 2;
                        fragment.meetings.get(index).setStrPhysicalLocation(commuteLocation.placeName);
                     }
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

               // This second pass repeats the same event-id match. For each match it builds a row,
               // inserts it and writes the returned id back as the meeting's primary id.
               for (int index = fragment.counter; index < fragment.meetings.size(); ++index) {
                  if (fragment.meetings.get(index).getStrEventId().equals(fragment.meetings.get(fragment.counter).getStrEventId())) {
                     ScheduleReminderData data = new ScheduleReminderData();
                     // parseInt throws NumberFormatException for a non-numeric ID or event id.
                     // This loop is outside the try, so that exception leaves run.
                     data.ID = Integer.parseInt(fragment.meetings.get(index).getStrID());
                     data.primaryID = fragment.meetings.get(index).getPrimaryID();
                     data.eventID = Integer.parseInt(fragment.meetings.get(index).getStrEventId());
                     data.isTTSEnable = fragment.meetings.get(index).isTTS();
                     data.eventDate = fragment.meetings.get(index).getStrBeginDate();
                     // A null last date is stored as an empty string, and the rule below is
                     // handled the same way.
                     if (fragment.meetings.get(index).getStrLastDate() != null) {
                        value = fragment.meetings.get(index).getStrLastDate();
                     } else {
                        value = "";
                     }

                     data.lastDate = value;
                     data.dialNumber = fragment.meetings.get(index).getStrDialNumber();
                     data.virtualLocation = fragment.meetings.get(index).getStrVirtualLocation();
                     data.latitude = location.latitude;
                     data.longitude = location.longitude;
                     data.locationType = location.location_type;
                     data.locationId = location.locationId;
                     data.userBuddyId = location.user_buddy_id;
                     data.physicalLocation = commuteLocation.placeName;
                     data.dialInModels = (ArrayList) fragment.meetings.get(index).localNumberList;
                     data.recurringPLEditType = editType;
                     data.recurringTTSEditType = fragment.meetings.get(index).recurringTTSEditType;
                     data.recurringWLEditType = fragment.meetings.get(index).recurringWLEditType;
                     data.recurringDNEditType = fragment.meetings.get(index).recurringDNEditType;
                     if (fragment.meetings.get(index).getStrRule() != null) {
                        value = fragment.meetings.get(index).getStrRule();
                     } else {
                        value = "";
                     }

                     data.recurringRule = value;
                     // The id returned by insert replaces the meeting's primary id, so the next
                     // save carries it in data.primaryID.
                     primaryId = App.instance.tripDatabase.getConferenceCallDao().insert(data);
                     fragment.meetings.get(index).setPrimaryID(primaryId);
                     // The ETA is refreshed only when all three conditions hold: a physical
                     // location is set, the begin time parsed as "dd/MM/yyyy hh:mm a" is earlier
                     // than AppUtils.getTimeTwoHoursAhead(), and the meeting is not all-day. For
                     // example, with a cutoff of 14:00, a 13:30 meeting is refreshed and a 15:00
                     // meeting is not.
                     if (fragment.meetings.get(index).meetingPhysicalLocationClass != null && AppUtils.parseDate(fragment.meetings.get(index).getStrBeginDate(), "dd/MM/yyyy hh:mm a").getTime() < AppUtils.getTimeTwoHoursAhead() && !fragment.meetings.get(index).isAllDay()) {
                        fragment.refreshEta(false, fragment.meetings.get(index));
                     }
                  }
               }
            } else {
               // The single-meeting path stores the given editType as recurringPLEditType. The
               // series path stores the literal 2 instead.
               fragment.meetings.get(fragment.counter).meetingPhysicalLocationClass = physicalLocation;
               fragment.meetings.get(fragment.counter).meetingPlaceName = commuteLocation.placeName;
               fragment.meetings.get(fragment.counter).etaTimeInSeconds = "";
               fragment.meetings.get(fragment.counter).latitude = location.latitude;
               fragment.meetings.get(fragment.counter).longitude = location.longitude;
               fragment.meetings.get(fragment.counter).locationType = location.location_type;
               fragment.meetings.get(fragment.counter).locationId = location.locationId;
               fragment.meetings.get(fragment.counter).userBuddyId = location.user_buddy_id;
               fragment.meetings.get(fragment.counter).title = commuteLocation.placeName;
               fragment.meetings.get(fragment.counter).recurringPLEditType = editType;
               fragment.meetings.get(fragment.counter).setStrPhysicalLocation(commuteLocation.placeName);
               // This builds and inserts one row in the same way as the series loop. Here too, a
               // NumberFormatException from parseInt is not caught.
               ScheduleReminderData data = new ScheduleReminderData();
               data.ID = Integer.parseInt(fragment.meetings.get(fragment.counter).getStrID());
               data.primaryID = fragment.meetings.get(fragment.counter).getPrimaryID();
               data.eventID = Integer.parseInt(fragment.meetings.get(fragment.counter).getStrEventId());
               data.isTTSEnable = fragment.meetings.get(fragment.counter).isTTS();
               data.eventDate = fragment.meetings.get(fragment.counter).getStrBeginDate();
               if (fragment.meetings.get(fragment.counter).getStrLastDate() != null) {
                  value = fragment.meetings.get(fragment.counter).getStrLastDate();
               } else {
                  value = "";
               }

               data.lastDate = value;
               data.dialNumber = fragment.meetings.get(fragment.counter).getStrDialNumber();
               data.virtualLocation = fragment.meetings.get(fragment.counter).getStrVirtualLocation();
               data.latitude = location.latitude;
               data.longitude = location.longitude;
               data.locationType = location.location_type;
               data.locationId = location.locationId;
               data.userBuddyId = location.user_buddy_id;
               data.physicalLocation = commuteLocation.placeName;
               data.dialInModels = (ArrayList) fragment.meetings.get(fragment.counter).localNumberList;
               data.recurringPLEditType = editType;
               data.recurringTTSEditType = fragment.meetings.get(fragment.counter).recurringTTSEditType;
               data.recurringWLEditType = fragment.meetings.get(fragment.counter).recurringWLEditType;
               data.recurringDNEditType = fragment.meetings.get(fragment.counter).recurringDNEditType;
               if (fragment.meetings.get(fragment.counter).getStrRule() != null) {
                  value = fragment.meetings.get(fragment.counter).getStrRule();
               } else {
                  value = "";
               }

               data.recurringRule = value;
               primaryId = App.instance.tripDatabase.getConferenceCallDao().insert(data);
               fragment.meetings.get(fragment.counter).setPrimaryID(primaryId);
               if (fragment.meetings.get(fragment.counter).meetingPhysicalLocationClass != null && AppUtils.parseDate(fragment.meetings.get(fragment.counter).getStrBeginDate(), "dd/MM/yyyy hh:mm a").getTime() < AppUtils.getTimeTwoHoursAhead() && !fragment.meetings.get(fragment.counter).isAllDay()) {
                  fragment.refreshEta(false, fragment.meetings.get(fragment.counter));
               }
            }
            return;
         }
         default: {
            // This is the TTS path: owner must be a TripTtsManager, and payload and extra must be
            // Strings.
            TripTtsManager manager = (TripTtsManager)this.owner;
            String message = (String)this.payload;
            int purpose = this.purpose;
            Object extraData = this.model;
            String reason = (String)this.extra;
            manager.getClass();
            Object lock = Locks.ttsLock;
            // Building, logging and playing all happen under the shared TTS lock.
            synchronized (lock) {
               TTSModel ttsModel = manager.createTtsModel(message, purpose, extraData);
               // These four results are discarded, and the log message below queries the same
               // state again.
               TripState2.isPhoneBusy(manager.context);
               manager.pendingLocations.size();
               Objects.toString(manager.getCurrentTtsState().first);
               AppLogger2.prepare();
               String tag = manager.tag;
               StringBuilder builder = new StringBuilder(" getCurrentCallStatus: ");
               builder.append(TripState2.isPhoneBusy(manager.context));
               builder.append(" ttsListQueues size: ");
               // The log shows whether more than one location is pending, not the count. A size of
               // 1 logs false.
               builder.append(manager.pendingLocations.size() > 1);
               builder.append(" isIsTTSQueueHeadTriggered: ");
               builder.append(manager.getCurrentTtsState().first);
               builder.append(" reason: ");
               builder.append(reason);
               builder.append(" message: ");
               builder.append(message);
               builder.append(" purpose: ");
               builder.append(purpose);
               AppLogger2.log(tag, "playTTS ", "", builder.toString());
               // Playback happens only when the phone is not busy and the first element of the
               // current TTS state is false. Otherwise nothing is played or dequeued.
               if (!TripState2.isPhoneBusy(manager.context) && !(boolean) manager.getCurrentTtsState().first) {
                  // an emptied group meeting is dropped from the queue instead of being played
                  boolean play = true;
                  if (ttsModel.getBleGroupMeetingModel() != null) {
                     // The Pair's second element tells whether filtering changed the group, and
                     // only then does its first element replace the model. For example, if 3
                     // meetings become 2, the 2 are played, but if they become 0, the event is
                     // dequeued instead.
                     Pair filtered = MeetingUtil.removeExpiredMeetings(ttsModel.getBleGroupMeetingModel());
                     if ((Boolean)filtered.second) {
                        ttsModel.setBleGroupMeetingModel((BleGroupMeetingModel) filtered.first);
                        if (ttsModel.getBleGroupMeetingModel().getBleMeetingModels().size() == 0) {
                           manager.dequeueEvent();
                           play = false;
                        }
                     }
                  }

                  if (play) {
                     manager.playTts(ttsModel);
                  }
               }
            }
            return;
         }
      }
   }
}
