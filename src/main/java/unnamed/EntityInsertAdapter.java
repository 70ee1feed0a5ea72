/*
 * Builds the SQL and binds the values for Room inserts into one of several tables, chosen by the
 * integer index given at construction. Room's EntityInsertionAdapter calls createQuery to get the
 * statement text, then calls bind for each entity before running the insert. The two methods share
 * `tableIndex`, so both switch on the same numbering. Each bind position must line up with the
 * column order in the matching SQL string. The entity handed to bind must be the class that case
 * casts to, or the cast throws ClassCastException. Indexes 0 to 27 each have a table and a
 * binding; every other index gets WorkProgress SQL, but bind throws for it.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkName;

import com.bellezo.app.backuprestoredao.BackupLocationReminderData;
import com.bellezo.app.framework.schedulereminder.ScheduleReminderData;
import com.bellezo.app.triproomdao.convertor.ConvertersDialIn;
import com.bellezo.app.triproomdao.convertor.ConvertersRoadTypeList;
import com.bellezo.app.triproomdao.convertor.ConvertersSkillPractiseList;
import com.bellezo.app.triproomdao.convertor.ConvertersStringArray;
import com.bellezo.app.triproomdao.convertor.ConvertersWeatherTypeList;
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;
import com.bellezo.app.triproomdao.mytripmodel.TripResponse;
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData;
import com.bellezo.app.triproomdao.weeklydrivescoremodel.PastWeeklyDriveScoreResponse;
import com.bellezo.app.triproomdao.weeklydrivescoremodel.WeeklyDriveScoreResponse;

import velretor.com.blellibrary.logger.database.model.AlexaLog;
import velretor.com.blellibrary.logger.database.model.AppCrashLog;
import velretor.com.blellibrary.logger.database.model.AppULComsLog;
import velretor.com.blellibrary.logger.database.model.BluetoothAclLog;
import velretor.com.blellibrary.logger.database.model.DFULog;
import velretor.com.blellibrary.logger.database.model.DTADataLog;
import velretor.com.blellibrary.logger.database.model.DeviceAppComsLog;
import velretor.com.blellibrary.logger.database.model.DeviceRegistrationLog;
import velretor.com.blellibrary.logger.database.model.EventsLog;
import velretor.com.blellibrary.logger.database.model.GoogleActivityLog;
import velretor.com.blellibrary.logger.database.model.GoogleAssistantLog;
import velretor.com.blellibrary.logger.database.model.LocationLog;
import velretor.com.blellibrary.logger.database.model.NoonLightLog;
import velretor.com.blellibrary.logger.database.model.PermissionLog;
import velretor.com.blellibrary.logger.database.model.SentienceLog;
import velretor.com.blellibrary.logger.database.model.SosLog;
import velretor.com.blellibrary.logger.database.model.TripLog;

/**
 * One adapter instance serves one table for its whole life, because the index is fixed at
 * construction and both overridden methods read it on every call.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
   /**
    * Selects the table. It is read by createQuery for the SQL text and by bind for the cast and
    * the column positions, so one value drives both. Values 0 to 27 have their own cases, and any
    * other int falls into both default branches.
    */
   public final int tableIndex;

   /**
    * Room uses the database passed to the superclass to compile the statement from createQuery.
    * The index is stored after the super call because the superclass constructor does not read it.
    */
   public EntityInsertAdapter(RoomDatabase db, int tableIndex) {
      super(db);
      this.tableIndex = tableIndex;
   }

   @Override
   public final String createQuery() {
      switch (tableIndex) {
         // The widest statement. The last column, end_buddyName, is filled at position 61 in bind.
         // The start_ and end_ columns hold the two embedded TripResponse objects, four columns
         // each.
         case 0: return "INSERT OR REPLACE INTO `MyTripOtozenResponse` (`uid`,`UUID`,`userId`,`tripStartTimeLocal`,`tripEndTimeLocal`,`tripStartTime`,`tripEndTime`,`carName`,`startLocationAddress`,`endLocationAddress`,`startlatitude`,`startlongitude`,`endlatitude`,`endlongitude`,`busyMode`,`macAddress`,`userType`,`duration`,`distance`,`is_success_trip`,`businessDeduction`,`personalDeduction`,`tolls`,`parking`,`note`,`distanceValue`,`totalDeduction`,`otoReminderCount`,`otoMessageCount`,`driveScoreJson`,`isWeekDay`,`tripPath`,`isWeeklyScoreUpdated`,`isSnapCompleted`,`tripStartBattery`,`tripEndBattery`,`tripStartTimeZone`,`tripEndTimeZone`,`isPathEstimate`,`estimatePathSize`,`tripAsPaidUser`,`wifiStatus`,`cellularStatus`,`isDayTime`,`teenParentUserId`,`teenParentUserName`,`weatherList`,`roadList`,`skillList`,`drivingModeType`,`isAnimationCompleted`,`isDSOrTripEndFailed`,`roadNameList`,`start_locationType`,`start_userBuddyId`,`start_savedLocationName`,`start_buddyName`,`end_locationType`,`end_userBuddyId`,`end_savedLocationName`,`end_buddyName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 1: return "INSERT OR REPLACE INTO `WeeklyDriveScoreResponse` (`uid`,`userId`,`weekStartDate`,`weekEndDate`,`totalTrips`,`totalTripsPoints`,`speedingCount`,`phoneUsageCount`,`topSpeed`,`screenOnTime`,`callTimeMin`,`nightTimeMin`,`totalWeekDistance`,`totalWeekDuration`,`weeklyTripIdArray`,`week_trip_info`,`version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         // The key column here is nid, which bind fills from the entity's notificationId field.
         case 2: return "INSERT OR REPLACE INTO `BuddyDriveAlertData` (`nid`,`userId`,`userBuddyId`,`UUID`,`startInfo`,`endInfo`,`nearbyInfo`,`checkInInfo`,`pushId`,`createdAt`,`isAnimationCompleted`,`isCheerReflect`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
         case 3: return "INSERT OR REPLACE INTO `PastWeeklyDriveScoreResponse` (`uid`,`userId`,`userBuddyId`,`weekStartDate`,`weekEndDate`,`totalTrips`,`totalTripsPoints`,`speedingCount`,`phoneUsageCount`,`topSpeed`,`screenOnTime`,`callTimeMin`,`nightTimeMin`,`totalWeekDistance`,`totalWeekDuration`,`week_trip_info`,`version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 4: return "INSERT OR REPLACE INTO `MyTripLocationTriggerResponse` (`uid`,`UUID`,`latitude`,`longitude`,`sampleLocationJson`,`snapResponse`,`isSpeedCheck`,`isPhoneUsage`,`isDriveScore`,`isNeedToCallTomTom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
         // Both primaryID and ID are columns. Only primaryID goes through nullif, so an ID of 0 is
         // stored as 0.
         case 5: return "INSERT OR REPLACE INTO `ScheduleReminderData` (`primaryID`,`ID`,`eventID`,`isTTSEnable`,`recurringTTSEditType`,`virtualLocation`,`recurringWLEditType`,`eventDate`,`dialNumber`,`recurringDNEditType`,`physicalLocation`,`recurringPLEditType`,`latitude`,`longitude`,`locationId`,`locationType`,`userBuddyId`,`dialInList`,`recurringRule`,`lastDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 6: return "INSERT OR REPLACE INTO `BackupLocationReminderData` (`primaryID`,`type`,`data`) VALUES (nullif(?, 0),?,?)";
         // OR IGNORE means a row that would break a uniqueness or key constraint is silently
         // skipped and the existing row is kept. There is no nullif, because both columns are
         // strings bound as they are.
         case 7: return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
         case 8: return "INSERT OR REPLACE INTO `AppCrashLog` (`id`,`logTime`,`request`,`log`) VALUES (nullif(?, 0),?,?,?)";
         case 9: return "INSERT OR REPLACE INTO `NoonLightLog` (`id`,`logTime`,`log`) VALUES (nullif(?, 0),?,?)";
         case 10: return "INSERT OR REPLACE INTO `SentienceLog` (`id`,`logTime`,`log`) VALUES (nullif(?, 0),?,?)";
         case 11: return "INSERT OR REPLACE INTO `BluetoothAclLog` (`id`,`logTime`,`tagFunction`,`data`) VALUES (nullif(?, 0),?,?,?)";
         case 12: return "INSERT OR REPLACE INTO `DFULog` (`id`,`logTime`,`tagFunction`,`data`,`remarks`) VALUES (nullif(?, 0),?,?,?,?)";
         case 13: return "INSERT OR REPLACE INTO `DeviceRegistrationLog` (`id`,`logTime`,`tagFunction`,`data`,`remarks`) VALUES (nullif(?, 0),?,?,?,?)";
         case 14: return "INSERT OR REPLACE INTO `GoogleAssistantLog` (`id`,`logTime`,`tagFunction`,`data`) VALUES (nullif(?, 0),?,?,?)";
         case 15: return "INSERT OR REPLACE INTO `AlexaLog` (`id`,`logTime`,`tagFunction`,`data`) VALUES (nullif(?, 0),?,?,?)";
         case 16: return "INSERT OR REPLACE INTO `LocationLog` (`id`,`logTime`,`latitude`,`longitude`,`speed`,`hasSpeed`,`hasAccuracy`,`accuracy`,`locationTime`,`phoneBatteryLevel`,`course`,`maxBearingChange`,`kFilterLatitude`,`kFilterLongitude`,`validSpeedCheckTest`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 17: return "INSERT OR REPLACE INTO `GoogleActivityLog` (`id`,`logTime`,`data`) VALUES (nullif(?, 0),?,?)";
         case 18: return "INSERT OR REPLACE INTO `AppULComsLog` (`id`,`logTime`,`eventType`,`tripType`,`isNeedToPathEstimate`,`locationSamples`,`driveScoreData`,`macAddress`,`phoneBatteryLevel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
         case 19: return "INSERT OR REPLACE INTO `DTADataLog` (`id`,`logTime`,`dtaType`,`rssi`,`macAddress`,`phoneBatteryLevel`) VALUES (nullif(?, 0),?,?,?,?,?)";
         case 20: return "INSERT OR REPLACE INTO `DeviceAppComsLog` (`id`,`logTime`,`communicationFlow`,`command`,`remarks`) VALUES (nullif(?, 0),?,?,?,?)";
         case 21: return "INSERT OR REPLACE INTO `SosLog` (`id`,`logTime`,`tagFunction`,`data`,`remarks`) VALUES (nullif(?, 0),?,?,?,?)";
         case 22: return "INSERT OR REPLACE INTO `EventsLog` (`id`,`logTime`,`tagFunction`,`info`,`subInfo`,`remarks`) VALUES (nullif(?, 0),?,?,?,?,?)";
         case 23: return "INSERT OR REPLACE INTO `PermissionLog` (`id`,`logTime`,`request`,`log`) VALUES (nullif(?, 0),?,?,?)";
         case 24: return "INSERT OR REPLACE INTO `TripLog` (`id`,`logTime`,`request`,`log`) VALUES (nullif(?, 0),?,?,?)";
         // There is no nullif, so the key string is written exactly as given. When key is the
         // table's key, a second insert with the same key replaces the stored long_value.
         case 25: return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
         // All three values are bound as given, with no nullif. A zero generation or system_id is
         // stored as 0, not NULL.
         case 26: return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
         // Like the Dependency statement, this uses OR IGNORE, so inserting a pair that conflicts
         // keeps the first row.
         case 27: return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
         // Reached for every index not listed above, including negatives and values above 27. The
         // bind default for these indexes throws, so no entity is ever bound to this text.
         default: return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      switch (tableIndex) {
         case 0:
            // 0: MyTripOtozenResponse
            {
               // The cast fails with ClassCastException if the caller built the adapter with index
               // 0 but passes any other class.
               MyTripOtozenResponse entityRef = (MyTripOtozenResponse) entity;
               // PrimaryKey field
               statement.bindLong(1, entityRef.uid);
               statement.bindString(2, entityRef.uuId);
               statement.bindString(3, entityRef.userId);
               // basic fields
               statement.bindString(4, entityRef.tripStartTimeLocal);
               statement.bindString(5, entityRef.tripEndTimeLocal);
               statement.bindString(6, entityRef.tripStartTime);
               statement.bindString(7, entityRef.tripEndTime);
               statement.bindString(8, entityRef.carName);
               statement.bindString(9, entityRef.startLocationAddress);
               statement.bindString(10, entityRef.endLocationAddress);
               statement.bindString(11, entityRef.startlatitude);
               statement.bindString(12, entityRef.startlongitude);
               statement.bindString(13, entityRef.endlatitude);
               statement.bindString(14, entityRef.endlongitude);
               statement.bindString(15, entityRef.busyMode);
               statement.bindString(16, entityRef.macAddress);
               statement.bindString(17, entityRef.userType);
               // duration and distance are bound as integers. The distanceValue column at 26 is a
               // separate string field.
               statement.bindLong(18, entityRef.duration);
               statement.bindLong(19, entityRef.distance);
               statement.bindString(20, entityRef.isSuccessTrip);
               statement.bindString(21, entityRef.businessDeduction);
               statement.bindString(22, entityRef.personalDeduction);
               statement.bindString(23, entityRef.tolls);
               statement.bindString(24, entityRef.parking);
               statement.bindString(25, entityRef.note);
               statement.bindString(26, entityRef.distanceValue);
               statement.bindString(27, entityRef.totalDeduction);
               statement.bindLong(28, entityRef.otoReminderCount);
               statement.bindLong(29, entityRef.otoMessageCount);
               statement.bindString(30, entityRef.driveScoreJson);
               statement.bindString(31, entityRef.isWeekDay);
               statement.bindString(32, entityRef.tripPath);
               // A boolean becomes an integer here: true is stored as 1 and false as 0. Position
               // 33 matches isWeeklyScoreUpdated in the column list.
               statement.bindLong(33, entityRef.isWeeklyScoreUpdated ? 1L : 0L);
               statement.bindLong(34, entityRef.isSnapCompleted ? 1L : 0L);
               statement.bindString(35, entityRef.tripStartBattery);
               statement.bindString(36, entityRef.tripEndBattery);
               statement.bindString(37, entityRef.tripStartTimeZone);
               statement.bindString(38, entityRef.tripEndTimeZone);
               statement.bindLong(39, entityRef.isPathEstimate ? 1L : 0L);
               // These fields are bound directly with bindLong, without the 1/0 mapping used for
               // booleans, so whatever integer the entity holds is stored.
               statement.bindLong(40, entityRef.estimatePathSize);
               statement.bindLong(41, entityRef.tripAsPaidUser);
               statement.bindLong(42, entityRef.wifiStatus);
               statement.bindLong(43, entityRef.cellularStatus);
               statement.bindLong(44, entityRef.isDayTime ? 1L : 0L);
               statement.bindString(45, entityRef.teenParentUserId);
               statement.bindString(46, entityRef.teenParentUserName);
               // converted fields using converters
               {
                  String _converted;
                  // The weather list is turned into JSON text and stored in the single weatherList
                  // column. Reading it back depends on that converter's format.
                  _converted = ConvertersWeatherTypeList.toJson(entityRef.weatherList);
                  statement.bindString(47, _converted);
               }
               {
                  String _converted_1;
                  // Same pattern for roadList at position 48: one text column holds the whole
                  // serialized list.
                  _converted_1 = ConvertersRoadTypeList.toJson(entityRef.roadList);
                  statement.bindString(48, _converted_1);
               }
               {
                  String _converted_2;
                  // skillList is serialized the same way and stored at 49. The JSON format comes
                  // from the converter class, not from this adapter.
                  _converted_2 = ConvertersSkillPractiseList.toJson(entityRef.skillList);
                  statement.bindString(49, _converted_2);
               }
               statement.bindString(50, entityRef.drivingModeType);
               statement.bindLong(51, entityRef.isAnimationCompleted ? 1L : 0L);
               // isDSOrTripEndFailed is bound as a plain integer rather than through the boolean
               // 1/0 mapping, so values other than 0 and 1 are stored as they are.
               statement.bindLong(52, entityRef.isDSOrTripEndFailed);
               {
                  String _converted_3;
                  // roadNameList uses the string-array converter and lands in column 53, the last
                  // column before the embedded start fields.
                  _converted_3 = ConvertersStringArray.toJson(entityRef.roadNameList);
                  statement.bindString(53, _converted_3);
               }
               // embedded: tripStartResponse (prefix: "start")
               {
                  // The embedded start response fills four start_ columns at 54 to 57. When the
                  // whole object is null, all four are bound as NULL so each placeholder still has
                  // a value.
                  TripResponse _nested = entityRef.tripStartResponse;
                  if (_nested != null) {
                     statement.bindString(54, _nested.locationType);
                     statement.bindString(55, _nested.userBuddyId);
                     statement.bindString(56, _nested.savedLocationName);
                     statement.bindString(57, _nested.buddyName);
                  } else {
                     statement.bindNull(54);
                     statement.bindNull(55);
                     statement.bindNull(56);
                     statement.bindNull(57);
                  }
               }
               // embedded: tripEndResponse (prefix: "end")
               {
                  // Same scheme for the end response at 58 to 61. A null tripEndResponse binds
                  // NULL to all four end_ columns, whether or not the start response was present.
                  TripResponse _nested_1 = entityRef.tripEndResponse;
                  if (_nested_1 != null) {
                     statement.bindString(58, _nested_1.locationType);
                     statement.bindString(59, _nested_1.userBuddyId);
                     statement.bindString(60, _nested_1.savedLocationName);
                     statement.bindString(61, _nested_1.buddyName);
                  } else {
                     statement.bindNull(58);
                     statement.bindNull(59);
                     statement.bindNull(60);
                     statement.bindNull(61);
                  }
               }
            }
            // Each break ends the case. Without it, control would fall into the next case and cast
            // the same entity to WeeklyDriveScoreResponse.
            break;
         case 1:
            // 1: WeeklyDriveScoreResponse
            {
               WeeklyDriveScoreResponse entityRef_1 = (WeeklyDriveScoreResponse) entity;
               // uid at position 1 is the placeholder wrapped in nullif, so 0 gets a new row here
               // as well.
               statement.bindLong(1, entityRef_1.uid);
               statement.bindString(2, entityRef_1.userId);
               statement.bindString(3, entityRef_1.weekStartDate);
               statement.bindString(4, entityRef_1.weekEndDate);
               statement.bindLong(5, entityRef_1.totalTrips);
               statement.bindLong(6, entityRef_1.totalTripsPoints);
               statement.bindLong(7, entityRef_1.speedingCount);
               statement.bindLong(8, entityRef_1.phoneUsageCount);
               // topSpeed goes through bindDouble here, while the past-week table binds its
               // topSpeed with bindLong at 257.
               statement.bindDouble(9, entityRef_1.topSpeed);
               statement.bindLong(10, entityRef_1.screenOnTime);
               statement.bindLong(11, entityRef_1.callTimeMin);
               statement.bindLong(12, entityRef_1.nightTimeMin);
               statement.bindLong(13, entityRef_1.totalWeekDistance);
               statement.bindLong(14, entityRef_1.totalWeekDuration);
               {
                  String _converted_4;
                  // The trip-id array is stored as JSON text at 15. The past-week table has no
                  // such column, but it has userBuddyId at 3 instead, so week_trip_info sits at 16
                  // in both tables.
                  _converted_4 = ConvertersStringArray.toJson(entityRef_1.weeklyTripIdArray);
                  statement.bindString(15, _converted_4);
               }
               statement.bindString(16, entityRef_1.weekTripInfo);
               statement.bindString(17, entityRef_1.version);
            }
            break;
         case 2:
            // 2: BuddyDriveAlertData
            {
               BuddyDriveAlertData entityRef_2 = (BuddyDriveAlertData) entity;
               // PrimaryKey field
               statement.bindLong(1, entityRef_2.notificationId);
               statement.bindString(2, entityRef_2.userId);
               statement.bindString(3, entityRef_2.userBuddyId);
               statement.bindString(4, entityRef_2.uuid);
               statement.bindString(5, entityRef_2.startInfo);
               statement.bindString(6, entityRef_2.endInfo);
               statement.bindString(7, entityRef_2.nearbyInfo);
               statement.bindString(8, entityRef_2.checkInInfo);
               statement.bindString(9, entityRef_2.pushId);
               statement.bindString(10, entityRef_2.createdAt);
               // The two trailing flags are booleans stored as 1 or 0 at positions 11 and 12.
               statement.bindLong(11, entityRef_2.isAnimationCompleted ? 1L : 0L);
               statement.bindLong(12, entityRef_2.isCheerReflect ? 1L : 0L);
            }
            break;
         case 3:
            // 3: PastWeeklyDriveScoreResponse
            {
               PastWeeklyDriveScoreResponse entityRef_3 = (PastWeeklyDriveScoreResponse) entity;
               // The columns follow the weekly score layout but are shifted by one after userId,
               // because userBuddyId takes position 3.
               statement.bindLong(1, entityRef_3.uid);
               statement.bindString(2, entityRef_3.userId);
               statement.bindString(3, entityRef_3.userBuddyId);
               statement.bindString(4, entityRef_3.weekStartDate);
               statement.bindString(5, entityRef_3.weekEndDate);
               statement.bindLong(6, entityRef_3.totalTrips);
               statement.bindLong(7, entityRef_3.totalTripsPoints);
               statement.bindLong(8, entityRef_3.speedingCount);
               statement.bindLong(9, entityRef_3.phoneUsageCount);
               // Bound with bindLong, matching the past-week entity's numeric field, unlike the
               // double binding used for the current week.
               statement.bindLong(10, entityRef_3.topSpeed);
               statement.bindLong(11, entityRef_3.screenOnTime);
               statement.bindLong(12, entityRef_3.callTimeMin);
               statement.bindLong(13, entityRef_3.nightTimeMin);
               statement.bindLong(14, entityRef_3.totalWeekDistance);
               statement.bindLong(15, entityRef_3.totalWeekDuration);
               statement.bindString(16, entityRef_3.weekTripInfo);
               statement.bindString(17, entityRef_3.version);
            }
            break;
         case 4:
            // 4: MyTripLocationTriggerResponse
            {
               MyTripLocationTriggerResponse entityRef_4 = (MyTripLocationTriggerResponse) entity;
               // PrimaryKey field
               statement.bindLong(1, entityRef_4.uid);
               // Latitude and longitude are bound as strings here, while the location log binds
               // its coordinates with bindDouble.
               statement.bindString(2, entityRef_4.uuId);
               statement.bindString(3, entityRef_4.latitude);
               statement.bindString(4, entityRef_4.longitude);
               statement.bindString(5, entityRef_4.sampleLocationJson);
               statement.bindString(6, entityRef_4.snapResponse);
               // isSpeedCheck and isPhoneUsage are booleans stored as 1 or 0. The next two
               // flag-named fields are bound directly as integers.
               statement.bindLong(7, entityRef_4.isSpeedCheck ? 1L : 0L);
               statement.bindLong(8, entityRef_4.isPhoneUsage ? 1L : 0L);
               statement.bindLong(9, entityRef_4.isDriveScore);
               statement.bindLong(10, entityRef_4.isNeedToCallTomTom);
            }
            break;
         case 5:
            // 5: ScheduleReminderData
            {
               ScheduleReminderData entityRef_5 = (ScheduleReminderData) entity;
               // PrimaryKey field
               statement.bindLong(1, entityRef_5.primaryID);
               statement.bindLong(2, entityRef_5.ID);
               statement.bindLong(3, entityRef_5.eventID);
               // isTTSEnable is the only boolean in this entity, stored as 1 or 0. The recurring
               // edit-type fields are plain integers.
               statement.bindLong(4, entityRef_5.isTTSEnable ? 1L : 0L);
               statement.bindLong(5, entityRef_5.recurringTTSEditType);
               statement.bindString(6, entityRef_5.virtualLocation);
               statement.bindLong(7, entityRef_5.recurringWLEditType);
               statement.bindString(8, entityRef_5.eventDate);
               statement.bindString(9, entityRef_5.dialNumber);
               statement.bindLong(10, entityRef_5.recurringDNEditType);
               statement.bindString(11, entityRef_5.physicalLocation);
               statement.bindLong(12, entityRef_5.recurringPLEditType);
               statement.bindString(13, entityRef_5.latitude);
               statement.bindString(14, entityRef_5.longitude);
               statement.bindString(15, entityRef_5.locationId);
               statement.bindString(16, entityRef_5.locationType);
               statement.bindString(17, entityRef_5.userBuddyId);
               {
                  String _converted_5;
                  // The entity field dialInModels fills the dialInList column as JSON text
                  // produced by the dial-in converter.
                  _converted_5 = ConvertersDialIn.toJson(entityRef_5.dialInModels);
                  statement.bindString(18, _converted_5);
               }
               statement.bindString(19, entityRef_5.recurringRule);
               statement.bindString(20, entityRef_5.lastDate);
            }
            break;
         case 6:
            // 6: BackupLocationReminderData
            {
               BackupLocationReminderData entityRef_6 = (BackupLocationReminderData) entity;
               // PrimaryKey field
               statement.bindLong(1, entityRef_6.primaryID);
               statement.bindString(2, entityRef_6.type);
               statement.bindString(3, entityRef_6.data);
            }
            break;
         case 7:
            // 7: Dependency
            {
               Dependency entityRef_7 = (Dependency) entity;
               // Both ids are checked for null, and bindNull is used when they are missing. The
               // getter is called twice per id, once for the check and once for the value.
               if (entityRef_7.getWorkSpecId() == null) {
                  statement.bindNull(1);
               } else {
                  statement.bindString(1, entityRef_7.getWorkSpecId());
               }
               if (entityRef_7.getPrerequisiteId() == null) {
                  statement.bindNull(2);
               } else {
                  statement.bindString(2, entityRef_7.getPrerequisiteId());
               }
            }
            break;
         case 8:
            // 8: AppCrashLog
            {
               AppCrashLog entityRef_8 = (AppCrashLog) entity;
               // PrimaryKey field
               statement.bindLong(1, entityRef_8.getId());
               statement.bindString(2, entityRef_8.getLogTime());
               statement.bindString(3, entityRef_8.getRequest());
               statement.bindString(4, entityRef_8.getLog());
            }
            break;
         case 9:
            // 9: NoonLightLog
            {
               NoonLightLog entityRef_9 = (NoonLightLog) entity;
               // PrimaryKey field
               statement.bindLong(1, entityRef_9.getId());
               statement.bindString(2, entityRef_9.getLogTime());
               statement.bindString(3, entityRef_9.getLog());
            }
            break;
         case 10:
            // 10: SentienceLog
            {
               SentienceLog entityRef_10 = (SentienceLog) entity;
               // PrimaryKey field
               statement.bindLong(1, entityRef_10.getId());
               statement.bindString(2, entityRef_10.getLogTime());
               statement.bindString(3, entityRef_10.getLog());
            }
            break;
         case 11:
            // 11: BluetoothAclLog
            {
               BluetoothAclLog entityRef_11 = (BluetoothAclLog) entity;
               // The same four-column shape of id, logTime, tagFunction and data is shared with
               // the other four-column tag/data logs.
               statement.bindLong(1, entityRef_11.getId());
               statement.bindString(2, entityRef_11.getLogTime());
               statement.bindString(3, entityRef_11.getTagFunction());
               statement.bindString(4, entityRef_11.getData());
            }
            break;
         case 12:
            // 12: DFULog
            {
               DFULog entityRef_12 = (DFULog) entity;
               // Adds remarks at position 5 to the tag/data layout. The registration and SOS logs
               // bind the same five positions.
               statement.bindLong(1, entityRef_12.getId());
               statement.bindString(2, entityRef_12.getLogTime());
               statement.bindString(3, entityRef_12.getTagFunction());
               statement.bindString(4, entityRef_12.getData());
               statement.bindString(5, entityRef_12.getRemarks());
            }
            break;
         case 13:
            // 13: DeviceRegistrationLog
            {
               DeviceRegistrationLog entityRef_13 = (DeviceRegistrationLog) entity;
               // Identical layout to the previous case, but a different table and entity class.
               statement.bindLong(1, entityRef_13.getId());
               statement.bindString(2, entityRef_13.getLogTime());
               statement.bindString(3, entityRef_13.getTagFunction());
               statement.bindString(4, entityRef_13.getData());
               statement.bindString(5, entityRef_13.getRemarks());
            }
            break;
         case 14:
            // 14: GoogleAssistantLog
            {
               GoogleAssistantLog entityRef_14 = (GoogleAssistantLog) entity;
               // Four columns, bound the same way as the Bluetooth log.
               statement.bindLong(1, entityRef_14.getId());
               statement.bindString(2, entityRef_14.getLogTime());
               statement.bindString(3, entityRef_14.getTagFunction());
               statement.bindString(4, entityRef_14.getData());
            }
            break;
         case 15:
            // 15: AlexaLog
            {
               AlexaLog entityRef_15 = (AlexaLog) entity;
               // Four columns, the same pattern as the two previous four-column logs.
               statement.bindLong(1, entityRef_15.getId());
               statement.bindString(2, entityRef_15.getLogTime());
               statement.bindString(3, entityRef_15.getTagFunction());
               statement.bindString(4, entityRef_15.getData());
            }
            break;
         case 16:
            // 16: LocationLog
            {
               LocationLog entityRef_16 = (LocationLog) entity;
               // PrimaryKey field
               statement.bindLong(1, entityRef_16.getId());
               // Unlike most log cases, logTime is null-checked here, so a missing time is stored
               // as NULL.
               if (entityRef_16.getLogTime() == null) {
                  statement.bindNull(2);
               } else {
                  statement.bindString(2, entityRef_16.getLogTime());
               }
               // Coordinates and speed are bound as doubles, and hasSpeed is a plain boolean
               // stored as 1 or 0.
               statement.bindDouble(3, entityRef_16.getLatitude());
               statement.bindDouble(4, entityRef_16.getLongitude());
               statement.bindDouble(5, entityRef_16.getSpeed());
               statement.bindLong(6, entityRef_16.getHasSpeed() ? 1L : 0L);
               // nullable Boolean stored as 1/0 or NULL
               {
                  Integer _converted_6;
                  // hasAccuracy is nullable, so it maps to one of three states. Null gives NULL,
                  // true gives 1, and false gives 0. For example, a null getter result reaches
                  // bindNull(7).
                  _converted_6 = entityRef_16.getHasAccuracy() == null ? null : (entityRef_16.getHasAccuracy() ? 1 : 0);
                  if (_converted_6 == null) {
                     statement.bindNull(7);
                  } else {
                     statement.bindLong(7, _converted_6);
                  }
               }
               // accuracy is bound as a double whether or not hasAccuracy is set.
               statement.bindDouble(8, entityRef_16.getAccuracy());
               // locationTime is null-checked the same way as logTime.
               if (entityRef_16.getLocationTime() == null) {
                  statement.bindNull(9);
               } else {
                  statement.bindString(9, entityRef_16.getLocationTime());
               }
               statement.bindLong(10, entityRef_16.getPhoneBatteryLevel());
               statement.bindDouble(11, entityRef_16.getCourse());
               statement.bindLong(12, entityRef_16.getMaxBearingChange());
               // The filtered coordinates are strings, not doubles, and are bound without a null
               // check.
               statement.bindString(13, entityRef_16.getKFilterLatitude());
               statement.bindString(14, entityRef_16.getKFilterLongitude());
               statement.bindLong(15, entityRef_16.getValidSpeedCheckTest());
            }
            break;
         case 17:
            // 17: GoogleActivityLog
            {
               GoogleActivityLog entityRef_17 = (GoogleActivityLog) entity;
               // PrimaryKey field
               statement.bindLong(1, entityRef_17.getId());
               // Both non-key columns are null-checked, so only the id is always bound with a
               // concrete value.
               if (entityRef_17.getLogTime() == null) {
                  statement.bindNull(2);
               } else {
                  statement.bindString(2, entityRef_17.getLogTime());
               }
               if (entityRef_17.getData() == null) {
                  statement.bindNull(3);
               } else {
                  statement.bindString(3, entityRef_17.getData());
               }
            }
            break;
         case 18:
            // 18: AppULComsLog
            {
               AppULComsLog entityRef_18 = (AppULComsLog) entity;
               // PrimaryKey field
               statement.bindLong(1, entityRef_18.getId());
               // Eight value columns after the id. The logTime through macAddress fields are bound
               // as strings without null checks.
               statement.bindString(2, entityRef_18.getLogTime());
               statement.bindString(3, entityRef_18.getEventType());
               statement.bindString(4, entityRef_18.getTripType());
               // This boolean uses an is-style getter and is stored as 1 or 0 at position 5.
               statement.bindLong(5, entityRef_18.isNeedToPathEstimate() ? 1L : 0L);
               statement.bindString(6, entityRef_18.getLocationSamples());
               statement.bindString(7, entityRef_18.getDriveScoreData());
               statement.bindString(8, entityRef_18.getMacAddress());
               // The battery level is an integer at 9, the last column in this table's list.
               statement.bindLong(9, entityRef_18.getPhoneBatteryLevel());
            }
            break;
         case 19:
            // 19: DTADataLog
            {
               DTADataLog entityRef_19 = (DTADataLog) entity;
               // PrimaryKey field
               statement.bindLong(1, entityRef_19.getId());
               statement.bindString(2, entityRef_19.getLogTime());
               statement.bindString(3, entityRef_19.getDtaType());
               // rssi is bound as an integer between the type string and the MAC address string.
               statement.bindLong(4, entityRef_19.getRssi());
               statement.bindString(5, entityRef_19.getMacAddress());
               statement.bindLong(6, entityRef_19.getPhoneBatteryLevel());
            }
            break;
         case 20:
            // 20: DeviceAppComsLog
            {
               DeviceAppComsLog entityRef_20 = (DeviceAppComsLog) entity;
               // PrimaryKey field
               statement.bindLong(1, entityRef_20.getId());
               // communicationFlow, command and remarks fill positions 3 to 5 in that order.
               statement.bindString(2, entityRef_20.getLogTime());
               statement.bindString(3, entityRef_20.getCommunicationFlow());
               statement.bindString(4, entityRef_20.getCommand());
               statement.bindString(5, entityRef_20.getRemarks());
            }
            break;
         case 21:
            // 21: SosLog
            {
               SosLog entityRef_21 = (SosLog) entity;
               // The same five-column tag/data/remarks layout as the firmware-update and
               // registration logs.
               statement.bindLong(1, entityRef_21.getId());
               statement.bindString(2, entityRef_21.getLogTime());
               statement.bindString(3, entityRef_21.getTagFunction());
               statement.bindString(4, entityRef_21.getData());
               statement.bindString(5, entityRef_21.getRemarks());
            }
            break;
         case 22:
            // 22: EventsLog
            {
               EventsLog entityRef_22 = (EventsLog) entity;
               // Six columns. info and subInfo sit between tagFunction and remarks.
               statement.bindLong(1, entityRef_22.getId());
               statement.bindString(2, entityRef_22.getLogTime());
               statement.bindString(3, entityRef_22.getTagFunction());
               statement.bindString(4, entityRef_22.getInfo());
               statement.bindString(5, entityRef_22.getSubInfo());
               statement.bindString(6, entityRef_22.getRemarks());
            }
            break;
         case 23:
            // 23: PermissionLog
            {
               PermissionLog entityRef_23 = (PermissionLog) entity;
               // The request and log layout is shared with the crash log and the trip log.
               statement.bindLong(1, entityRef_23.getId());
               statement.bindString(2, entityRef_23.getLogTime());
               statement.bindString(3, entityRef_23.getRequest());
               statement.bindString(4, entityRef_23.getLog());
            }
            break;
         case 24:
            // 24: TripLog
            {
               TripLog entityRef_24 = (TripLog) entity;
               // Same four positions as the crash and permission logs.
               statement.bindLong(1, entityRef_24.getId());
               statement.bindString(2, entityRef_24.getLogTime());
               statement.bindString(3, entityRef_24.getRequest());
               statement.bindString(4, entityRef_24.getLog());
            }
            break;
         case 25:
            // 25: Preference
            {
               Preference entityRef_25 = (Preference) entity;
               // The key goes in as a string and the value as a long. Combined with INSERT OR
               // REPLACE, writing the same key again replaces the earlier value.
               statement.bindString(1, entityRef_25.getKey());
               statement.bindLong(2, entityRef_25.getValue());
            }
            break;
         case 26:
            // 26: SystemIdInfo
            {
               SystemIdInfo entityRef_26 = (SystemIdInfo) entity;
               // workSpecId is read as a field and null-checked. generation is read through a
               // getter and systemId as a field, and both are bound as integers.
               if (entityRef_26.workSpecId == null) {
                  statement.bindNull(1);
               } else {
                  statement.bindString(1, entityRef_26.workSpecId);
               }
               statement.bindLong(2, entityRef_26.getGeneration());
               statement.bindLong(3, entityRef_26.systemId);
            }
            break;
         case 27:
            // 27: WorkName
            {
               WorkName entityRef_27 = (WorkName) entity;
               // Both columns are null-checked. Together with OR IGNORE, a duplicate name and
               // work-spec pair keeps the first row.
               if (entityRef_27.getName() == null) {
                  statement.bindNull(1);
               } else {
                  statement.bindString(1, entityRef_27.getName());
               }
               if (entityRef_27.getWorkSpecId() == null) {
                  statement.bindNull(2);
               } else {
                  statement.bindString(2, entityRef_27.getWorkSpecId());
               }
            }
            break;
         default:
            // WorkProgress entities are not bound by this adapter
            {
               // getClass dereferences the entity, so a null entity raises NullPointerException.
               // Any other entity reaches the unconditional ClassCastException. Either way,
               // indexes outside 0 to 27 cannot bind a row.
               entity.getClass();
               throw new ClassCastException();
            }
      }
   }
}
