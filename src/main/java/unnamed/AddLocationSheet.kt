package unnamed

import android.content.Intent
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * The sheet that gives a trip's start or end a saved place. CrashlyticsTaskHolder (kinds 8 and 9)
 * keeps the save request in disposables, then closes the sheet, hides its progress and hands the
 * updated trip to the listener.
 */
class AddLocationSheet : BaseDialogFragment() {
    lateinit var tripData: MyTripOtozenResponse

    /** True when the start of the trip is edited, false for its end. */
    var isStart = false

    var listener: SaveListener? = null

    val disposables = CompositeDisposable()

    fun interface SaveListener {
        fun onSaved(data: Intent)
    }

    fun closeSheet() {
        dismissDialog()
    }

    fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
