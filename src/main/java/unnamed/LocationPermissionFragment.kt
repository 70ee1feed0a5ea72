package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.SendShareLocationRequestClass
import com.bellezo.app.framework.buddylocationpermission.BuddyLocationPermissionClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Tab 2 ("Give access") of ActTripDetail for another person: whether this phone may share its
 * location, and what the user gives the person (location and drives, speed with the Drive Score,
 * 24/7), as the server has it.
 */
class LocationPermissionFragment : BaseFragment() {

    lateinit var buddyData: GetBuddyData
    @JvmField var binding: View? = null
    @JvmField var primaryOptionView: View? = null
    @JvmField var secondaryOptionView: View? = null
    @JvmField val disposables = CompositeDisposable()
    lateinit var permissionLayout: View
    lateinit var statusText: TextView
    lateinit var shareLocation: SwitchCompat
    lateinit var shareSpeed: SwitchCompat
    lateinit var alwaysVisible: SwitchCompat

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_location_permission, container, false)
        binding = view
        permissionLayout = view.findViewById(R.id.lnrPermission)
        statusText = view.findViewById(R.id.txtLocationStatus)
        primaryOptionView = view.findViewById(R.id.txtAllow)
        secondaryOptionView = view.findViewById(R.id.txtNotNow)
        primaryOptionView!!.setOnClickListener { BuddyInviteActions(this, buddyData, 0).onFinished() }
        secondaryOptionView!!.setOnClickListener { permissionLayout.visibility = View.GONE }
        shareLocation = view.findViewById(R.id.swtShareLocation)
        shareSpeed = view.findViewById(R.id.swtShareSpeed)
        alwaysVisible = view.findViewById(R.id.swtAlwaysVisible)
        // A tap sends all three as they now stand; the switches then show what the server kept.
        for (switch in listOf(shareLocation, shareSpeed, alwaysVisible)) switch.setOnClickListener { sendAccess() }
        return view
    }

    override fun onResume() {
        super.onResume()
        // The status shows from the data in hand until the server's answer updates it.
        updateViews()
        checkLocationPermission()
    }

    override fun onDestroyView() {
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    /** Shows the permission request while this phone may not read its location, else the status. */
    fun checkLocationPermission() {
        val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        permissionLayout.visibility = if (granted) View.GONE else View.VISIBLE
        if (granted) refreshLocationStatus()
    }

    /** Reloads the person's permissions from the server; ByteValueBuilderA kind 3 applies them. */
    fun refreshLocationStatus() {
        showLoader()
        ApiClient.getInstance().api().getBuddyTripAlert(App.getUserId(), buddyData.userBuddyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ByteValueBuilderA(this, 3))
    }

    fun updateViews() {
        val shared = buddyData.buddyLocationPermissionByMeClass.locationPermissionStatus == "1" || buddyData.myAlwaysVisible == "1"
        shareLocation.isChecked = shared
        shareSpeed.isChecked = shared && buddyData.mySpeedAndSpeedLimit == "1"
        alwaysVisible.isChecked = shared && buddyData.myAlwaysVisible == "1"
        // Speed and 24/7 go with the location: without it there is nothing to add them to.
        shareSpeed.isEnabled = shared
        alwaysVisible.isEnabled = shared
        statusText.text = if (shared) "Your location is shared with " + AppUtils.getFirstWord(buddyData.name) else "Your location is not shared with " + AppUtils.getFirstWord(buddyData.name)
    }

    /**
     * Gives the person access, or takes it back (location off takes speed and 24/7 with it), then
     * reloads what the server keeps (ByteValueBuilderA kind 3).
     */
    fun sendAccess() {
        val location = shareLocation.isChecked
        val request = SendShareLocationRequestClass()
        request.buddyLocationPermissionByMeClass = BuddyLocationPermissionClass().apply { locationPermissionStatus = if (location) "1" else "0" }
        request.isDefaultMySpeedAndSpeedLimit = location && shareSpeed.isChecked
        request.myAlwaysVisible = location && alwaysVisible.isChecked
        showLoader()
        val api = ApiClient.getInstance().api()
        api.updateBuddyAlert(App.getUserId(), buddyData.userBuddyId, request)
            .flatMap { api.getBuddyTripAlert(App.getUserId(), buddyData.userBuddyId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ByteValueBuilderA(this, 3))
    }

    fun shareInviteMessage(message: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, message)
        startActivity(Intent.createChooser(intent, null))
    }
}
