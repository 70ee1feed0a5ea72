/*
 * One object serves as a bundle creator, mapping function, RxJava consumer, dialog button callback
 * and ID3 frame predicate, and the integer given to the constructor picks the branch each callback
 * takes. The methods that branch each test one role value and send every other value to a default
 * branch, so a role changes only the methods whose when names it.
 */
package unnamed

import android.os.Bundle
import androidx.activity.result.ActivityResult
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.Metadata
import com.bellezo.app.eventbus.messages.RefreshOtoReminder
import com.bellezo.app.eventbus.messages.UpdateLiveLocationDataEvent
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.framework.navigation.PushNavigationClass
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.util.BundleUtil
import io.reactivex.functions.Consumer

class DismissCallback(type: Int) : BundleCreator, MapFunction, Consumer<Any?>, ActivityResultListener, androidx.activity.result.ActivityResultCallback<ActivityResult>, DialogButtonCallback, com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate {

    private val role = type

    /**
     * Role 5 takes the user id out of an UpdateLiveLocationDataEvent and fails if its response is
     * null; any other role expects an Observable and returns it delayed by 300 milliseconds on
     * SemaphoreConstants.TAKEN_SCHEDULER.
     */
    override fun apply(it: Any): Any? {
        when(role){
            5 -> return (it as UpdateLiveLocationDataEvent).socketRequestResponse!!.userId

            else -> {
                val source = it as io.reactivex.Observable<*>
                val unit = TimeUnit.MILLISECONDS
                return source.delay(300L, unit, SemaphoreConstants.TAKEN_SCHEDULER)
            }
        }
    }

    override fun accept(data: Any?) {
        when(role){
            7 -> (data as Throwable).printStackTrace()
            else -> {
                // Outside role 7 the input must be a list of lists of SwitchHolder; every holder
                // in an inner list gets that list's first element and the whole list as its group,
                // then reapplies its own current position.
                val groupList =  data as ArrayList<*>
                for (list in groupList) {
                    val childSwitchList =  list as ArrayList<*>
                    for (switchHolder in childSwitchList) {
                        (switchHolder as SwitchHolder).setGroupMembers(childSwitchList[0] as SwitchHolder, childSwitchList as ArrayList<SwitchHolder>)
                        switchHolder.updatePosition(switchHolder.currentPosition)
                    }
                }
            }
        }
    }

    override fun onDialogButton(materialDialog: MaterialDialog, dialogAction: DialogAction?) {
        when(role){
            // Both branches dismiss the dialog; role 14 only reads FragInsightsMe.ZERO_VALUE
            // first.
            14 -> {
                FragInsightsMe.ZERO_VALUE
                materialDialog.dismiss()
            }
            else -> materialDialog.dismiss()
        }
    }

    /**
     * Posts RefreshOtoReminder only when EventBusHelper reports a subscriber for that event type.
     */
    fun postRefreshReminder() {
        if (EventBusHelper.hasSubscriber(RefreshOtoReminder::class.java)) {
            EventBusHelper.post(RefreshOtoReminder())
        }
    }

    override fun evaluate(a: Int, b: Int, c: Int, d: Int, e: Int): Boolean {return false }

    override fun fromBundle(bundle: Bundle): Bundleable {
        when(role){
            4 -> {
                // Role 4 rebuilds a Format from its bundle.
                return Format.CREATOR.fromBundle(bundle!!)
            }
            else -> {
                // Before decoding, the check passed to ViewFinder.checkArgument is whether the
                // KEY_INDEX entry, read as -1 when absent, equals 0.
                ViewFinder.checkArgument(bundle!!.getInt(BundleableDefaults.KEY_INDEX, -1) == 0)
                // An unrated bundle gives an unrated HeartRating, otherwise the stored boolean.
                return com.google.android.exoplayer2.HeartRating.CREATOR.fromBundle(bundle)
            }
        }
    }

    override fun onActivityResult(value: ActivityResult) {
        (value as ActivityResult).javaClass
    }
}
