/*
 * Loads the location-based reminders stored as JSON under the LOCATION_BASED_REMINDER preference
 * and hands them to a GetAllRemindersInterface. Loading starts in init through executeAsyncTask.
 * The pre step clears the list and calls onStart, the background step parses the JSON and fills
 * the list, and the post step passes the filled list to onRemindersLoaded.
 */
package com.bellezo.app.helper.getLocationReminder

import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.LocationReminderPrefsClass
import com.bellezo.app.helper.executeAsyncTask
import unnamed.CoroutineScopeFactory
import unnamed.DispatcherProvider
import unnamed.GetAllRemindersInterface
import unnamed.JsonConverter
import unnamed.PrefsHelper

class GetOtoReminderData(private val getAllRemindersInterface: GetAllRemindersInterface) {

    /**
     * Shared by the three steps. This same list instance is passed to onRemindersLoaded, so the
     * listener receives a reference and not a copy.
     */
    private val reminders = arrayListOf<LocationReminderClass>()
    // The start and end steps update the reminder list's views, so the scope runs on the main thread.
    val scope = CoroutineScopeFactory.create(DispatcherProvider.dispatcher)

    init {
        scope.executeAsyncTask(
            onPreExecute = {
                reminders.clear()
                getAllRemindersInterface.onStart()
            },
            doInBackground = {
                val arrayList = arrayListOf<LocationReminderClass>()
                val reminderPrefs = PrefsHelper.getString("LOCATION_BASED_REMINDER", "")!!
                if (reminderPrefs.isNotEmpty()) {
                    // An empty preference means nothing was stored, so parsing is skipped and an
                    // empty list is delivered.
                    val reminderPrefsClass =
                        JsonConverter().fromJson(LocationReminderPrefsClass::class.java, reminderPrefs)
                    arrayList.addAll(reminderPrefsClass.locationReminderClassArrayList)
                }

                for (i in arrayList.indices) {
                    // Each reminder's multipleReminderList is emptied before the reminders are
                    // added, so the delivered reminders carry none of those entries.
                    arrayList[i].multipleReminderList.clear()
                }
                reminders.addAll(arrayList)
                null
            },
            onPostExecute = {
                getAllRemindersInterface.onRemindersLoaded(reminders)
            }
        )
    }
}
