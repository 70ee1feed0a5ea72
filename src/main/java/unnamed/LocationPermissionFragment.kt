package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.getbuddy.GetBuddyData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Tab 2 ("Give access") of ActTripDetail for another person: whether this phone may share its
 * location, and the person's location permission as the server has it.
 */
class LocationPermissionFragment : BaseFragment() {

    lateinit var buddyData: GetBuddyData
    @JvmField var binding: View? = null
    @JvmField var primaryOptionView: View? = null
    @JvmField var secondaryOptionView: View? = null
    @JvmField val disposables = CompositeDisposable()
    lateinit var permissionLayout: View
    lateinit var statusText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_location_permission, container, false)
        binding = view
        permissionLayout = view.findViewById(R.id.lnrPermission)
        statusText = view.findViewById(R.id.txtLocationStatus)
        primaryOptionView = view.findViewById(R.id.txtAllow)
        secondaryOptionView = view.findViewById(R.id.txtNotNow)
        primaryOptionView!!.setOnClickListener { BuddyInviteActions(this, buddyData, 0).onFinished() }
        secondaryOptionView!!.setOnClickListener { permissionLayout.visibility = View.GONE }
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
        statusText.text = if (shared) "Your location is shared with " + AppUtils.getFirstWord(buddyData.name) else "Your location is not shared with " + AppUtils.getFirstWord(buddyData.name)
    }

    fun shareInviteMessage(message: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, message)
        startActivity(Intent.createChooser(intent, null))
    }
}
