/*
 * Screen for picking a driving mode, kept as the codes "0" to "3" in App.instance.nextTripMode.
 * onCreateView inflates the layout, binds each required child into a DriveModeViews holder and
 * wires the rows. Inside a DrivingModeActivity a row tap goes to the activity's highlightMode.
 * Anywhere else it stores the code and finishes the activity. highlightMode keeps one mode image
 * selected and enables Save only when that mode differs from currentMode. Save is forwarded to the
 * activity or sent through sendDrivingMode, while saveDrivingMode reads the mode back from the
 * selected images.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.commonclass.CommonRequest

class DriveModeFragment : BaseFragment() {

    /**
     * Mode loaded from nextTripMode, used by highlightMode to decide whether Save is enabled; null
     * until onCreateView or updateLicensingView runs.
     */
    var currentMode: String? = null
    /**
     * Null until onCreateView; every access goes through ?. so calls made before then change
     * nothing.
     */
    var binding: DriveModeViews? = null
    val disposables = DisposableBag(0)

    /**
     * After the server took a new driving mode, the highlighted mode follows the stored one.
     */
    fun updateLicensingView() {
        currentMode = App.instance.nextTripMode
        currentMode?.let { highlightMode(it) }
    }

    /**
     * Sends the highlighted mode; does nothing while offline, and the result goes to
     * CallbackHolder3 with code 4.
     */
    fun saveDrivingMode() {
        if (!isActivityReady()) {
            return
        }
        showLoader()
        val request = CommonRequest()
        request.userId = userId
        // The checks run SR, SD, then rider, and a driver selection or no selection falls through
        // to "0". With only imgSD selected the request carries "3", the same code highlightMode
        // uses for that image.
        request.drivingMode = when {
            binding?.imgSR?.isSelected == true -> "2"
            binding?.imgSD?.isSelected == true -> "3"
            binding?.imgRider?.isSelected == true -> "1"
            else -> "0"
        }
        getActivity()
        // The request runs on the io scheduler, and its result is delivered on the main thread.
        ApiClient.getInstance().api().saveDrivingModeRequest(request.userId, request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(CallbackHolder3(this, 4))
    }

    fun sendDrivingMode(drivingModeType : String?) {
        if (!isActivityReady()) {
            return
        }
        showLoader()
        val request = CommonRequest()
        request.userId = userId
        request.personaId = App.instance.personaId.id.toString()
        request.drivingModeType = drivingModeType
        getActivity()
        // Unlike saveDrivingMode, no schedulers are set here; the result goes to CallbackHandler
        // together with the requested type.
        ApiClient.getInstance().updateDrivingMode(request)
            .subscribe(CallbackHandler(this, drivingModeType, false, 26))
    }

    fun highlightMode(mode : String) {
        // All four images are cleared first, so at most one ends up selected, and a code outside
        // "0" to "3" leaves none selected.
        binding?.imgDriver?.isSelected = false
        binding?.imgRider?.isSelected = false
        binding?.imgSR?.isSelected = false
        binding?.imgSD?.isSelected = false

        // Example: with currentMode "1", highlighting "2" enables and selects Save, and
        // highlighting "1" disables it. When currentMode is null, Save is left as it was.
        currentMode?.let {
            val valueDifferent = it != mode
            binding?.txtSave?.isEnabled = valueDifferent
            binding?.txtSave?.isSelected = valueDifferent
        }

        when(mode){
            "0" -> {
                binding?.imgDriver?.isSelected = true
            }
            "1" -> {
                binding?.imgRider?.isSelected = true
            }
            "2" -> {
                binding?.imgSR?.isSelected = true
            }
            "3" -> {
                binding?.imgSD?.isSelected = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.frag_drive_mode_selection, container, false)
        // the first required child that is missing is reported by its resource name
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        }
        // imgBack is not stored in the holder and is only used for its click listener.
        val imgBack = ViewFinder.findChildViewById(rootView, R.id.imgBack) as ImageView?
            ?: throw missingView(R.id.imgBack)
        val imgDriver = ViewFinder.findChildViewById(rootView, R.id.imgDriver) as ImageView?
            ?: throw missingView(R.id.imgDriver)
        val imgInfo = ViewFinder.findChildViewById(rootView, R.id.imgInfo) as ImageView?
            ?: throw missingView(R.id.imgInfo)
        val imgRider = ViewFinder.findChildViewById(rootView, R.id.imgRider) as ImageView?
            ?: throw missingView(R.id.imgRider)
        val imgSD = ViewFinder.findChildViewById(rootView, R.id.imgSD) as ImageView?
            ?: throw missingView(R.id.imgSD)
        val imgSR = ViewFinder.findChildViewById(rootView, R.id.imgSR) as ImageView?
            ?: throw missingView(R.id.imgSR)
        val lnrDriver = ViewFinder.findChildViewById(rootView, R.id.lnrDriver) as LinearLayout?
            ?: throw missingView(R.id.lnrDriver)
        val lnrRider = ViewFinder.findChildViewById(rootView, R.id.lnrRider) as LinearLayout?
            ?: throw missingView(R.id.lnrRider)
        val lnrSD = ViewFinder.findChildViewById(rootView, R.id.lnrSD) as LinearLayout?
            ?: throw missingView(R.id.lnrSD)
        val lnrSR = ViewFinder.findChildViewById(rootView, R.id.lnrSR) as LinearLayout?
            ?: throw missingView(R.id.lnrSR)
        val txtDriveModeDes = ViewFinder.findChildViewById(rootView, R.id.txtDriveModeDes) as TextView?
            ?: throw missingView(R.id.txtDriveModeDes)
        val txtSave = ViewFinder.findChildViewById(rootView, R.id.txtSave) as TextView?
            ?: throw missingView(R.id.txtSave)

        val views = DriveModeViews(0)
        // The cast requires the layout root to be a LinearLayout, and it runs outside the try
        // below.
        views.rootView = rootView as LinearLayout
        views.imgDriver = imgDriver
        views.imgInfo = imgInfo
        views.imgRider = imgRider
        views.imgSD = imgSD
        views.imgSR = imgSR
        views.lnrDriver = lnrDriver
        views.lnrRider = lnrRider
        views.lnrSD = lnrSD
        views.lnrSR = lnrSR
        views.txtDriveModeDes = txtDriveModeDes
        views.txtSave = txtSave
        binding = views

        // Any exception while wiring is printed and the view is still returned, possibly with
        // later listeners not attached.
        try {
            imgBack.setOnClickListener { requireActivity().finish() }
            // The two descriptions differ only in mentioning crash detection and response.
            if (App.isUsCountry()) {
                binding?.txtDriveModeDes?.text = "Set app functions for this and future trips until changed. All modes include location sharing, trip notifications, crash detection, and response."
            } else {
                binding?.txtDriveModeDes?.text = "Set app functions for this and future trips until changed. All modes include location sharing and trip notifications."
            }
            currentMode = App.instance.nextTripMode
            currentMode?.let { highlightMode(it) }

            // The SR and SD rows show only for the US, so elsewhere only driver and rider can be
            // chosen.
            val visibility = if (App.isUsCountry()) View.VISIBLE else View.GONE
            binding?.lnrSD?.visibility = visibility
            binding?.lnrSR?.visibility = visibility

            binding?.lnrDriver?.setOnClickListener {
                // Outside DrivingModeActivity a tap stores the code at once and closes the screen,
                // with no server call.
                if (activity is DrivingModeActivity) {
                    (activity as DrivingModeActivity).highlightMode("0")
                } else {
                    App.instance.nextTripMode = "0"
                    requireActivity().finish()
                }
            }

            binding?.lnrRider?.setOnClickListener {
                if (activity is DrivingModeActivity) {
                    (activity as DrivingModeActivity).highlightMode("1")
                } else {
                    App.instance.nextTripMode = "1"
                    requireActivity().finish()
                }
            }

            binding?.lnrSR?.setOnClickListener {
                if (activity is DrivingModeActivity) {
                    (activity as DrivingModeActivity).highlightMode("2")
                } else {
                    App.instance.nextTripMode = "2"
                    requireActivity().finish()
                }
            }

            binding?.lnrSD?.setOnClickListener {
                if (activity is DrivingModeActivity) {
                    (activity as DrivingModeActivity).highlightMode("3")
                } else {
                    App.instance.nextTripMode = "3"
                    requireActivity().finish()
                }
            }

            binding?.txtSave?.setOnClickListener {
                if (activity is DrivingModeActivity){
                    (activity as DrivingModeActivity).onSaveClicked()
                } else {
                    // Here the stored nextTripMode is sent, not the image currently highlighted.
                    sendDrivingMode(App.instance.nextTripMode)
                }
            }

            binding?.imgInfo?.setOnClickListener {
                // The info icon is handled by ClickRouter with action 6.
                ClickRouter(this, 6).onClick(it)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return binding?.rootView
    }
}
