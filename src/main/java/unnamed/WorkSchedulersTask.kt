/*
 * Cancels one work spec on every scheduler in a list, then calls Schedulers.schedule with that
 * same list, a Configuration and a WorkDatabase so that eligible work is scheduled again. The four
 * constructor arguments are untyped. arg1 must be the scheduler list, arg2 the WorkGenerationalId,
 * arg3 the Configuration and arg4 the WorkDatabase. A wrong type shows up only as a
 * ClassCastException when run() executes. All cancellations finish before scheduling starts,
 * because the loop completes before the schedule call.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.WorkDatabase
import com.clevertap.android.sdk.events.EventGroup
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.MyTripsSDSRCSVResponse
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.pdfresponse.PdfSepResponse
import com.bellezo.app.helper.Constant.TripViewStateEnum
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.squareup.picasso.RequestCreator
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicMarkableReference
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.AlertEvents
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CheckInModule.CheckInEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule.InsightEvents
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipEvents
import velretor.com.blellibrary.clever.CleverTapConstant.NavigationModule.NavigationEvents
import velretor.com.blellibrary.clever.CleverTapConstant.OnBoardingModule.OnBoardingEvents
import velretor.com.blellibrary.clever.CleverTapConstant.PermissionModule.PermissionEvents
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.ProfileEvents
import velretor.com.blellibrary.clever.CleverTapConstant.RegistrationModule.RegistrationEvents
import velretor.com.blellibrary.clever.CleverTapConstant.SOSCardModule.SOSCardEvents
import velretor.com.blellibrary.clever.CleverTapConstant.TripModule.TripEvents
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.UserEvents

/**
 * WorkManager's cancel-and-reschedule step (library internal), moved out of MultiTaskRunnable2 kind 7.
 */
class WorkSchedulersTask(@JvmField val arg1: Any?, @JvmField val arg2: Any?, @JvmField val arg3: Any?, @JvmField val arg4: Any?) : Runnable {

    /**
     * The casts of arg1 cannot check element types at runtime. A list holding objects that are not
     * Schedulers fails only when one of those elements is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // cancel receives only the workSpecId string, so the generation carried in arg2 is not
        // passed on. An empty list skips the loop entirely.
        for (item in arg1 as List<Scheduler?>) {
            // Every sink is given the message before scheduling; a null entry in the list
            // throws and stops the scheduling.
            item!!.cancel((arg2 as WorkGenerationalId).workSpecId)
        }
        // The same list object is passed again, so an empty list still reaches schedule after
        // nothing was cancelled.
        Schedulers.schedule(arg3 as Configuration, arg4 as WorkDatabase, arg1 as List<Scheduler>)
    }
}
