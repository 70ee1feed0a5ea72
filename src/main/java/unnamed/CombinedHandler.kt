package unnamed

import android.content.Intent

/**
 * The handler of the given kind that RowDecodeStateHolder keeps beside its decode state; kind 9
 * finishes a fixed location saved for a past trip (FixedLocationSaveObserver): the sheet closes,
 * its progress hides and the updated trip goes to its listener.
 */
class CombinedHandler(@JvmField val kind: Int, @JvmField val owner: Any? = null, @JvmField val data: Any? = null) : Runnable {
    override fun run() {
        when (kind) {
            9 -> {
                val sheet = (owner as FixedLocationSaveObserver).secondary as AddLocationSheet
                sheet.closeSheet()
                sheet.hideProgress()
                sheet.listener?.onSaved(data as Intent)
            }
        }
    }
}
