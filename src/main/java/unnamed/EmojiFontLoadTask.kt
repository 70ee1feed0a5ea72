/*
 * Loads emoji font data for a FontRequester. It fetches font info, then builds a typeface and a
 * mapped buffer from it. It wraps both with the parsed metadata in a MetadataRepo and delivers
 * that, or the error, to the requester's callback while holding the requester's lock. cleanUp is
 * called after either outcome is delivered. Nothing is fetched if the callback is already null.
 */
package unnamed

import android.graphics.Rect
import android.os.Trace
import android.view.View
import android.widget.EditText
import androidx.work.CoroutineWorker
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.material.carousel.CarouselLayoutManager
import com.journeyapps.barcodescanner.BarcodeView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.RefreshBuddyDetailFromPullModel
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.service.BackUpService
import kotlinx.coroutines.Job
import java.util.ArrayList
import java.util.HashMap
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.ProfileEvents
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.UserEvents
import unnamed.CleverTapTracker as AnalyticsProvider

/**
 * emoji2 font metadata load (library internal). Moved out of BackUpTask kind 27.
 */
class EmojiFontLoadTask(val target: Any, val taskId: Int) : Runnable {

    // Loads the emoji font and hands the resulting metadata to the waiting callback.
    private fun loadFontMetadata() {
        val fontRequester = target as FontRequester
        synchronized(fontRequester.lock) {
            // With no callback the task returns at once, skipping both the fetch and cleanUp.
            if (fontRequester.callback == null) {
                return
            }
        }
        try {
            val fontInfo = fontRequester.retrieveFontInfo()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(fontRequester.lock) {}
            }
            // Any code other than 0 fails with its value in the message, e.g. "fetchFonts result
            // is not OK. (1)", and reaches onFailed through the catch below.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // The nested finally blocks close both trace sections in reverse order. They do so
            // even when the buffer or typeface is missing or metadata parsing throws.
            val metadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = TypefaceFactory.impl.createFromFontInfo(fontRequester.context, arrayOf(fontInfo), 0)
                val buffer = BufferUtils.mapFile(fontRequester.context, fontInfo.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepo(typeface, AnalyticsProvider.readMetadata(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The safe call reads callback again under the lock, so delivery is skipped if it
            // became null after the first check.
            synchronized(fontRequester.lock) {
                fontRequester.callback?.onLoaded(metadataRepo)
            }
            fontRequester.cleanUp()
            return
        } catch (e: Throwable) {
            synchronized(fontRequester.lock) {
                fontRequester.callback?.onFailed(e)
            }
            fontRequester.cleanUp()
            return
        }
    }


    override fun run() {
        loadFontMetadata()
        return
    }
}
