/*
 * Runs steps of the insights screen as posted tasks, one kind per step, all working on the
 * fragment's binding. Sharing is a chain. Kind 2 shows imageSeven and posts 0, 0 hides layoutShare
 * and posts 1, 1 draws a snapshot of lnrWeekScore into imageSeven and posts 3, and 3 saves a
 * snapshot of layoutShareImage as a PNG and opens the share sheet. Kind 6 checks for a pending
 * push navigation and may post 7 to scroll to the report, while kinds 4 and 5 request a device id
 * and the user's trips.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.shareimage.ShareImageBottomSheetDialog
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.navigation.PushNavigationClass
import java.io.File
import java.io.FileOutputStream
import io.reactivex.android.schedulers.AndroidSchedulers

class InsightsRunnable(private val fragment: FragInsightsMe, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                // The drawing cache is enabled only long enough to build a bitmap from it.
                fragment.binding.lnrWeekScore.setDrawingCacheEnabled(true)
                val bitmap = Bitmap.createBitmap(fragment.binding.lnrWeekScore.getDrawingCache())
                fragment.binding.lnrWeekScore.setDrawingCacheEnabled(false)
                fragment.binding.imageSeven.setImageBitmap(bitmap)
                // Posting the next capture defers it to a later main-thread message, after
                // imageSeven has taken the new bitmap.
                fragment.binding.layoutShareImage.post(InsightsRunnable(fragment, 3))
            }

            2 -> {
                fragment.binding.imageSeven.setVisibility(View.VISIBLE)
                fragment.binding.imageSeven.post(InsightsRunnable(fragment, 0))
            }

            3 -> {
                var bitmap: Bitmap? = null
                fragment.binding.layoutShareImage.setDrawingCacheEnabled(true)
                bitmap = Bitmap.createBitmap(fragment.binding.layoutShareImage.getDrawingCache())
                fragment.binding.layoutShareImage.setDrawingCacheEnabled(false)

                val shareImagePath: String = AppUtils.getShareScreenshotPath()
                val image: File = File(shareImagePath)
                try {
                    // use closes the stream even if compress throws. Any failure while writing or
                    // showing the dialog is printed, and hideLoader still runs.
                    FileOutputStream(image).use { out ->
                        bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                        out.flush()
                        out.close()
                    }

                    val shareImageBottomSheetDialog = ShareImageBottomSheetDialog()
                    shareImageBottomSheetDialog.shareScreen =
                        ShareImageBottomSheetDialog.ShareImageScreen.TIME_TO_BRAG_TEXT
                    val existingDialog: Fragment? =
                        fragment.requireActivity().supportFragmentManager.findFragmentByTag(ShareImageBottomSheetDialog::class.java.name)
                    // The tag lookup keeps a second share sheet from opening while one tagged with
                    // the class name is attached.
                    if (existingDialog == null) shareImageBottomSheetDialog.show(
                        fragment.requireActivity().supportFragmentManager, ShareImageBottomSheetDialog::class.java.name
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                fragment.hideLoader()
            }

            4 -> {
                // Does nothing when the fragment is detached or hidden by the time the task runs.
                if (fragment.isAdded && fragment.isVisible()) {
                    fragment.getDeviceNewId()
                }
            }

            5 -> {
                // Offline, only the progress bar is hidden; no loader is shown and no request is
                // sent.
                if (!fragment.isNetworkConnected()) {
                    fragment.binding.progressBar.setVisibility(View.GONE)
                } else {
                    val request: CommonRequest = CommonRequest()
                    request.userId = App.getUserId()
                    request.type = "0"
                    fragment.showLoader()
                    // The trips request runs on the io scheduler, and its result reaches
                    // MeTripListener kind 1 on the main thread.
                    ApiClient.getInstance().api().getMyTrips(
                        request.userId, request.type
                    ).subscribeOn(BackgroundSchedulers.io
                    ).observeOn(AndroidSchedulers.mainThread()
                    ).subscribe(MeTripListener(fragment, 1))
                }
            }

            6 -> {
                val pushNavigation = fragment.pushNavigation
                if (pushNavigation != null && pushNavigation.isGotoMyReportScreen) {
                    // Kind 7 falls to the else branch, which scrolls back to x 0 and down to
                    // layoutMyReport's bottom. With a bottom of 1200 and scrollY 300, it scrolls
                    // by 900.
                    fragment.binding.scrollBody.post(InsightsRunnable(fragment, 7))
                }
                // pushNavigation is replaced after every check, so a report-screen request is
                // acted on only once.
                fragment.pushNavigation = PushNavigationClass()
            }

            0 -> {
                fragment.binding.layoutShare.setVisibility(View.GONE)
                fragment.binding.layoutShare.post(InsightsRunnable(fragment, 1))
            }

            else -> fragment.binding.scrollBody.smoothScrollBy(
                0 - fragment.binding.scrollBody.getScrollX(),
                fragment.binding.layoutMyReport.bottom - fragment.binding.scrollBody.getScrollY()
            )
        }
    }
}
