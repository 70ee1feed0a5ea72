/*
 * Lets a user turn a nearby alert for a buddy's saved place on or off and choose a distance or a
 * time threshold, with the distance previewed as a circle on a small map. onCreateView copies the
 * place's stored values into selectedOptions, wires the toggle, sliders and buttons, and asks for
 * the map after a 500 ms timer. onMapReady then adds the marker and, unless the time panel is
 * showing, draws the distance circle. updateDistanceCircle and startRunnableWithDelay share
 * circle, circleRadius and disposable: the circle is redrawn first, then a 100 ms timer moves the
 * camera to a zoom that fits the radius. Save writes the selection back into the same
 * SelectedPlaceData object, fires onAlertSaved and dismisses.
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.RemoteException
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.slider.Slider
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.databinding.FragTripAlertSetDialogBinding
import com.bellezo.app.eventbus.messages.DeletedBuddyCloseScreen
import com.bellezo.app.eventbus.messages.DummyEvent
import com.bellezo.app.framework.TripAlertSelectedOptions
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.SelectedPlaceData
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.math.ln
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppUtils
import unnamed.BaseDialogFragment
import unnamed.BuddyCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.Circle
import unnamed.ColorUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import unnamed.MarkerIconFactory

/**
 * Keeps the buddy and place it was opened for, plus a mutable selection. It implements
 * OnMapReadyCallback so getMapAsync can hand the map back to this instance.
 */
class FragSetNearByNotificationAlertDialog : BaseDialogFragment, OnMapReadyCallback {
    val buddyData: GetBuddyData?
    val placeData: SelectedPlaceData?
    val isMyPlace: Boolean
    /**
     * Only checked for null in onCreateView; when it is absent the dialog dismisses itself.
     */
    private val baseActivity: ActBase?
    private val callback: BuddyCallback?
    val selectedOptions = TripAlertSelectedOptions()
    private var firstName: String = ""
    val loader = lazy { baseActivity }
    /**
     * Unit label plus a miles flag from AppUtils.getDistanceUnit. A second value of true makes
     * updateDistanceCircle use 1609.34 m per unit instead of 1000.
     */
    private var distanceUnit: Pair<String, Boolean>? = null
    var googleMap: GoogleMap? = null
    /**
     * The one circle on the map, removed before each redraw so that only one shows at a time.
     */
    private var circle: Circle? = null
    /**
     * Radius in meters of the last circle built. The camera timer reads it to pick a zoom and does
     * nothing while it is 0 or less.
     */
    private var circleRadius = 0.0
    @JvmField var binding: FragTripAlertSetDialogBinding? = null
    /**
     * Pending camera-move timer; it is disposed and replaced on each start so only the latest move
     * runs.
     */
    @JvmField var disposable: Disposable? = null
    private var mapFragment: SupportMapFragment? = null

    /**
     * The framework re-creates fragments through a no-argument constructor. With every field null,
     * onCreateView dismisses the dialog at once.
     */
    constructor() : this(null, null, false, null, null)

    constructor(
        buddyData: GetBuddyData?,
        placeData: SelectedPlaceData?,
        isMyPlace: Boolean,
        activity: ActBase?,
        callback: BuddyCallback?
    ) {
        this.buddyData = buddyData
        this.placeData = placeData
        this.isMyPlace = isMyPlace
        this.baseActivity = activity
        this.callback = callback
    }

    @Subscribe
    fun onEvent(refreshBuddy: DummyEvent) = Unit

    /**
     * Closes the dialog when the deleted buddy is the one shown, comparing ids without regard to
     * case. Nothing happens when the fragment is detached or has no buddy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(deletedBuddyCloseScreen: DeletedBuddyCloseScreen) {
        activity ?: return
        buddyData ?: return
        val s = buddyData?.userBuddyId
        if (s != null && s.equals(
                deletedBuddyCloseScreen.userBuddyId,
                ignoreCase = true
            )
        ) dismissDialog()
    }

    /**
     * Zero reads "Arrives". Any other value becomes the number from AppUtils.formatOneDecimal, a
     * space and the unit label from distanceUnit.
     */
    fun formatDistanceLabel(value: Float): String {
        return if (value == 0f) "Arrives" else "${
            AppUtils.formatOneDecimal(
                value.toDouble()
            )
        } ${distanceUnit?.first}"
    }

    /**
     * Switches to distance mode only while the alert is on, that is while imgNearBy is selected.
     * It also redraws the circle and moves the distance slider to match the selection.
     */
    fun showDistanceOption(bindings: FragTripAlertSetDialogBinding) = with(bindings) {
        if (imgNearBy.isSelected) {
            lnrDistanceBaseViewOption.visibility = View.VISIBLE
            lnrTimeBaseViewOption.visibility = View.GONE
            txtProgressTime.visibility = View.GONE
            txtProgressDistance.visibility = View.VISIBLE
            imgDistance.setImageResource(R.drawable.ic_checked)
            imgTime.setImageResource(R.drawable.checkbox_unfill_icon)
            txtProgressDistance.text = formatDistanceLabel(selectedOptions.selectedDistance)
            updateDistanceCircle(selectedOptions.selectedDistance)
            // The sliders run in reverse: their position is the maximum minus the selection.
            seekBarLocation.value = 10 - selectedOptions.selectedDistance
            // Save reads imgDistance's selected state to store nearByType "0".
            imgTime.isSelected = false
            imgDistance.isSelected = true
        }
    }

    /**
     * Switches to time mode only while the alert is on. Unlike showDistanceOption, it leaves any
     * circle on the map and does not touch the time slider.
     */
    fun showTimeOption(bindings: FragTripAlertSetDialogBinding) = with(bindings) {
        if (imgNearBy.isSelected) {
            lnrDistanceBaseViewOption.visibility = View.GONE
            lnrTimeBaseViewOption.visibility = View.VISIBLE
            txtProgressTime.visibility = View.VISIBLE
            txtProgressDistance.visibility = View.GONE
            imgDistance.setImageResource(R.drawable.checkbox_unfill_icon)
            imgTime.setImageResource(R.drawable.ic_checked)
            imgTime.isSelected = true
            imgDistance.isSelected = false
        }
    }

    /**
     * Converts the chosen distance to meters, rebuilds the circle around selectedOptions' point,
     * then schedules the camera fit. For example, 3 in miles gives 3 × 1609.34 ≈ 4828 m, and 3 in
     * kilometers gives 3000 m.
     */
    fun updateDistanceCircle(selectedDistance: Float) {
        val unitToMeters = if (distanceUnit?.second == true) 1609.34f else 1000f
        val radius = (selectedDistance * unitToMeters).toDouble()
        val ctx = App.instance!!
        val safeContext = Objects.requireNonNull(ctx)
        val color = ColorUtils.getColor(safeContext, R.color.pin_stork_color)
        val color2 = ColorUtils.getColor(App.instance!!, R.color.pin_shadow_color)
        // Stored even when no circle gets drawn, so the later camera move still fits this radius.
        circleRadius = radius
        val circleOptions = CircleOptions()
            .center(LatLng(selectedOptions.latitude.toDouble(), selectedOptions.longitude.toDouble()))
            .radius(radius)
            .fillColor(color2)
            .strokeColor(color)
            .strokeWidth(1f)
        // Removing the old circle first keeps repeated slider releases from stacking circles.
        if (circle != null) try {
            circle!!.remove()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // Drawn only while the alert is on and the map exists. Before onMapReady, this call just
        // records the radius.
        binding?.let { b ->
            if (b.imgNearBy.isSelected && googleMap != null) {
                circle = googleMap!!.addCircle(circleOptions)
            }
        }
        // A width of 0 means lnrMapView has not been measured yet, so the camera move waits for a
        // layout pass.
        val width = binding?.lnrMapView?.width ?: 0
        if (width > 0) {
            disposable?.let { it.dispose() }
            startRunnableWithDelay()
        } else {
            val vo = binding?.lnrMapView
            if (vo != null) {
                val i = vo.viewTreeObserver
                if (i != null) {
                    i.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (binding == null) return
                            // The layout listener only takes over when there is no camera timer
                            // yet or the earlier one has been disposed. It stays registered until
                            // that happens, and it removes itself after its first successful start
                            // so it cannot fire again on later layouts.
                            if (disposable == null || disposable!!.isDisposed) {
                                startRunnableWithDelay()
                                binding?.lnrMapView?.viewTreeObserver?.removeOnGlobalLayoutListener(
                                    this
                                )
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Waits 100 ms on the main thread, then centers the camera on the place at a zoom fitted to
     * circleRadius. Nothing moves if the map is not ready yet.
     */
    fun startRunnableWithDelay() {
        disposable?.let { it.dispose() }
        disposable = Observable.timer(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val map = googleMap ?: return@doOnNext
                if (circleRadius <= 0.0) return@doOnNext
                // Each zoom step halves the span, so a 500 m radius maps to zoom 16 and each
                // doubling of the radius drops one level. For example, 4828 m gives 16 −
                // log2(9.66) ≈ 12.73, and 3000 m gives 16 − log2(6) ≈ 13.41.
                val zoom = (16 - ln(circleRadius / 500) / ln(2.0)).toFloat()
                map.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            LatLng(
                                selectedOptions.latitude.toDouble(),
                                selectedOptions.longitude.toDouble()
                            ), zoom, 0f, 0f
                        )
                    )
                )
            }
            .subscribe()
    }

    /**
     * Builds the whole dialog in this order: check the inputs, fill texts and icons, wire
     * listeners, seed selectedOptions from the place, then restore the on/off state and the
     * distance/time mode.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragTripAlertSetDialogBinding.inflate(
            inflater, container, false
        )
        // Must be set before any label below uses the unit text.
        distanceUnit = AppUtils.getDistanceUnit(DistanceStandardEnum.MI_KM)
        binding?.run setup@{
            // Any missing input dismisses the dialog, but the inflated root is still returned
            // below.
            if (baseActivity == null) {
                dismissDialog()
                return@setup
            }
            val safeBuddyData = buddyData ?: run {
                dismissDialog()
                return@setup
            }
            val safePlaceData = placeData ?: run {
                dismissDialog()
                return@setup
            }

            firstName = AppUtils.getFirstName(safeBuddyData.name)
            txtGetNotification.text =
                "Get Notifications When $firstName Is Nearby"
            val safeLocationType = AppUtils.getLocationTypeName(safePlaceData.locationType)
            txtSelectLocation.also {
                // An own place of type "5" shows its own title. Other own places read "My <type>",
                // and a buddy's place reads "<first name>'s <type>".
                if (isMyPlace) {
                    if (safePlaceData.locationType.equals(
                            "5",
                            ignoreCase = true
                        )
                    ) it.text =
                        safePlaceData.title else it.text =
                        "My $safeLocationType"
                } else {
                    it.text =
                        "$firstName's $safeLocationType"
                }
            }
            (when (safePlaceData.locationType) {
                "1" -> R.drawable.home_round_selected_drawable
                "2" -> R.drawable.work_round_selected_drawable
                "3" -> R.drawable.school_round_selected_drawable
                "4" -> R.drawable.activity_round_selected_drawable
                else -> R.drawable.label_round_selected_drawable
            }).also {
                imgPlace.setImageResource(it)
                imgPlaceDistance.setImageResource(it)
            }
            // This row only turns the alert off. It clears the toggle, greys the controls and
            // removes the circle.
            lnrTurnOffNotificationSound.setOnClickListener {
                imgNearBy.isSelected = false
                applyDisabledStyle(this)
                circle?.remove()
            }
            // Turning the alert on always lands in time mode, because applyEnabledStyle and then
            // showTimeOption both check the time option.
            imgNearBy.setOnClickListener {
                imgNearBy.isSelected = !imgNearBy.isSelected
                if (imgNearBy.isSelected) {
                    applyEnabledStyle(this)
                    showTimeOption(this)
                } else {
                    applyDisabledStyle(this)
                    circle?.remove()
                }
            }
            txtCancel.setOnClickListener {
                dismissDialog()
            }
            // Flags are stored as strings: isNearBy is "1" or "0", and nearByType is "0" for
            // distance and "1" for time. Numbers go through toString, so a distance of 3 is saved
            // as "3.0". The changes go into placeData itself, and onAlertSaved then tells the
            // listener.
            txtSave.setOnClickListener {
                safePlaceData.isNearBy = if (imgNearBy.isSelected) "1" else "0"
                safePlaceData.nearByType = if (imgDistance.isSelected) "0" else "1"
                safePlaceData.distance = selectedOptions.selectedDistance.toString()
                safePlaceData.time = selectedOptions.selectedTime.toString()
                onAlertSaved?.invoke()
                dismissDialog()
            }
            txtAddress.text = ""
            txtAddress.text = safePlaceData.address
            // An empty address is replaced by "lat, lng"; the io-scheduled Completable only posts
            // that text back to the view. A null address stays blank.
            if (safePlaceData.address?.isEmpty() == true) {
                Completable.fromAction {
                    txtAddress.post {
                        txtAddress.text = "${safePlaceData.latitude}, ${safePlaceData.longitude}"
                    }
                }.subscribeOn(Schedulers.io()).subscribe()
            }
            // The toggle comes from the stored isNearBy flag; only "1", in any case, counts as on.
            imgNearBy.isSelected = safePlaceData.isNearBy.equals("1", ignoreCase = true)
            txtProgressDistance.text = "3.0 ${distanceUnit?.first}"
            val unit = AppUtils.getDistanceUnit(
                DistanceStandardEnum.MILES_KMS_BIG
            )
            txtProgressDistanceMain.text = unit.first
            txtFixDistanceThreshold.text = "10 ${distanceUnit?.first}"
            txtProgressTime.text = "0 min"
            lnrTimeBaseViewOption.visibility = View.GONE
            lnrDistanceBaseViewOption.visibility = View.GONE
            // A map fragment still held from an earlier view is destroyed before the one in this
            // layout is looked up.
            mapFragment?.onDestroy()
            childFragmentManager.findFragmentById(
                R.id.mapEtaNearBy
            ).also { mapFragment = it as SupportMapFragment? }
            // The map is requested 500 ms later on the main thread, and onMapReady fills it in.
            // This timer is not stored in disposable.
            mapFragment?.let { fragment ->
                Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { fragment.getMapAsync(this@FragSetNearByNotificationAlertDialog) }
            }
            // A place whose alert is off hides the sound row and starts with time 0, so the time
            // label reads "Arrives".
            if (safePlaceData.isNearBy.equals("0", ignoreCase = true)) {
                lnrTurnOffNotificationSound.visibility = View.GONE
                safePlaceData.time = "0"
            }
            selectedOptions.latitude = safePlaceData.latitude
            selectedOptions.longitude = safePlaceData.longitude
            // The stored distance and time must be numeric text, since toFloat and toInt throw on
            // anything else.
            selectedOptions.selectedDistance = safePlaceData.distance.toFloat()
            selectedOptions.selectedTime = safePlaceData.time.toInt()
            // The time slider is reversed: the time is 20 minus the slider value, so a value of 5
            // gives 15 min and a value of 20 gives 0, shown as "Arrives".
            seekBarTime.addOnChangeListener { _, value, _ ->
                selectedOptions.selectedTime = (20 - value).toInt()
                txtProgressTime.text = formatTimeLabel(selectedOptions.selectedTime)
            }
            seekBarTime.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) = Unit

                override fun onStopTrackingTouch(slider: Slider) {
                    txtProgressTime.text = formatTimeLabel(selectedOptions.selectedTime)
                }
            })
            // Distance is 10 minus the slider value. The circle is redrawn only when the touch
            // ends, not on every change.
            seekBarLocation.addOnChangeListener { _, value, _ ->
                selectedOptions.selectedDistance = 10 - value
                txtProgressDistance.text = formatDistanceLabel(selectedOptions.selectedDistance)
            }
            seekBarLocation.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) = Unit

                override fun onStopTrackingTouch(slider: Slider) {
                    updateDistanceCircle(selectedOptions.selectedDistance)
                }
            })
            lnrDistanceBaseView.setOnClickListener {
                showDistanceOption(this)
            }
            imgDistance.setOnClickListener {
                showDistanceOption(this)
            }
            lnrTimeBaseView.setOnClickListener {
                showTimeOption(this)
            }
            imgTime.setOnClickListener {
                showTimeOption(this)
            }
            lnrTimeNotificationSound.setOnClickListener {
            }
            // Kept hidden until onMapReady makes the map visible.
            lnrMapView.visibility = View.INVISIBLE
            // The same sound option is looked up twice: its title is shown, and the whole option
            // is kept in the view's tag.
            val soundType = NotificationSoundHelper.NotificationSoundType.NEAR_BY_SOUND
            txtTripTimeNearbySound.text =
                AlertSoundHelper.findSoundOption(safePlaceData.nearbySound, soundType).title
            txtTripTimeNearbySound.tag =
                AlertSoundHelper.findSoundOption(safePlaceData.nearbySound, soundType)
            // A nearByType of "0" restores distance mode and any other value restores time mode.
            // This runs after applyEnabledStyle, which on its own leaves time checked.
            imgNearBy.isSelected = safePlaceData.isNearBy.equals("1", ignoreCase = true)
            if (imgNearBy.isSelected) {
                applyEnabledStyle(this)
                if (safePlaceData.nearByType.equals("0", ignoreCase = true)) {
                    imgDistance.isSelected = true
                    imgDistance.setImageResource(R.drawable.ic_checked)
                    imgTime.isSelected = false
                    imgTime.setImageResource(R.drawable.checkbox_unfill_icon)
                    lnrTimeBaseViewOption.visibility = View.GONE
                    lnrDistanceBaseViewOption.visibility = View.VISIBLE
                    txtProgressTime.visibility = View.GONE
                    txtProgressDistance.visibility = View.VISIBLE
                } else {
                    imgDistance.isSelected = false
                    imgDistance.setImageResource(R.drawable.checkbox_unfill_icon)
                    imgTime.isSelected = true
                    imgTime.setImageResource(R.drawable.ic_checked)
                    lnrTimeBaseViewOption.visibility = View.VISIBLE
                    lnrDistanceBaseViewOption.visibility = View.GONE
                    txtProgressTime.visibility = View.VISIBLE
                    txtProgressDistance.visibility = View.GONE
                }
            } else {
                // While the alert is off, no circle stays on the map.
                applyDisabledStyle(this)
                if (circle != null) try {
                    circle!!.remove()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            // The time label and slider are set last from selectedOptions. For example, a stored
            // 15 puts the slider at 20 − 15 = 5.
            txtProgressTime.text = formatTimeLabel(selectedOptions.selectedTime)
            seekBarTime.value = 20f - selectedOptions.selectedTime
        }
        return binding?.root
    }

    /**
     * Keeps the map and shows it with all gestures off. It then opens the distance panel and
     * circle when needed, adds the place marker and sets the camera. requireActivity throws if the
     * fragment is no longer attached, which stops this setup.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        requireActivity()
        binding?.lnrMapView?.visibility = View.VISIBLE
        binding?.also { b ->
            googleMap.run {
                uiSettings.setAllGesturesEnabled(false)
                // Whenever the time panel is not visible, the distance panel opens and the circle
                // is drawn now that the map exists.
                if (b.lnrTimeBaseViewOption.visibility != View.VISIBLE) {
                    b.lnrDistanceBaseViewOption.visibility = View.VISIBLE
                    b.txtProgressDistance.text = formatDistanceLabel(selectedOptions.selectedDistance)
                    updateDistanceCircle(selectedOptions.selectedDistance)
                    b.seekBarLocation.value = 10 - selectedOptions.selectedDistance
                }
                addMarker(
                    MarkerOptions()
                        .position(
                            LatLng(
                                selectedOptions.latitude.toDouble(),
                                selectedOptions.longitude.toDouble()
                            )
                        )
                        .icon(
                            when (placeData?.locationType) {
                                "1" -> MarkerIconFactory.fromResource(R.drawable.ic_home_nearby_set_marker)
                                "2" -> MarkerIconFactory.fromResource(R.drawable.ic_work_nearby_set_marker)
                                "3" -> MarkerIconFactory.fromResource(R.drawable.ic_school_nearby_set_marker)
                                "4" -> MarkerIconFactory.fromResource(R.drawable.ic_activity_nearby_set_marker)
                                else -> MarkerIconFactory.fromResource(R.drawable.ic_label_nearby_set_marker)
                            }
                        )
                )
                val cu = LatLng(
                    selectedOptions.latitude.toDouble(),
                    selectedOptions.longitude.toDouble()
                ).let {
                    // Fixed zoom of 13.5. The 100 ms timer started by updateDistanceCircle above
                    // can later replace it with the radius-based zoom.
                    CameraPosition(it, 13.5f, 0f, 0f).let { cp ->
                        CameraUpdateFactory.newCameraPosition(cp)
                    }
                }
                moveCamera(cu)
            }
        }
    }

    /**
     * Tints the time slider blue and enables it, and marks both place icons selected. It checks
     * the time option and gives the distance box the disabled, unselected image.
     */
    private fun applyEnabledStyle(bindings: FragTripAlertSetDialogBinding) {
        bindings.run {
            val colorStateList = ColorStateList.valueOf(
                ColorUtils.getColor(
                    App.instance!!, R.color.new_blue_color
                )
            )
            seekBarTime.setThumbTintList(colorStateList)
            seekBarTime.setTrackActiveTintList(colorStateList)
            seekBarTime.isEnabled = true
            val color = ColorUtils.getColor(App.instance!!, R.color.new_blue_color)
            txtProgressTime.setTextColor(color)
            imgPlace.isSelected = true
            imgPlaceDistance.isSelected = true
            imgTime.isSelected = true
            imgTime.setImageResource(R.drawable.ic_checked)
            imgDistance.setImageResource(R.drawable.ic_radio_not_selected_disable)
        }
    }

    /**
     * Greys out and disables the time slider, clears the place icons and forces the time panel
     * visible with its disabled radio image. The distance slider itself is not disabled here.
     */
    private fun applyDisabledStyle(bindings: FragTripAlertSetDialogBinding) {
        bindings.run {
            val colorStateList = ColorStateList.valueOf(
                ColorUtils.getColor(
                    App.instance!!, R.color.new_gray_out_color
                )
            )
            seekBarTime.setThumbTintList(colorStateList)
            seekBarTime.setTrackActiveTintList(colorStateList)
            seekBarTime.isEnabled = false
            val color = ColorUtils.getColor(App.instance!!, R.color.new_gray_out_color)
            txtProgressTime.setTextColor(color)
            imgPlace.isSelected = false
            imgPlaceDistance.isSelected = false
            imgDistance.isSelected = false
            imgTime.isSelected = true
            lnrTimeBaseViewOption.visibility = View.VISIBLE
            lnrDistanceBaseViewOption.visibility = View.GONE
            txtProgressTime.visibility = View.VISIBLE
            txtProgressDistance.visibility = View.GONE
            imgTime.setImageResource(R.drawable.ic_radio_selected_disable)
            imgDistance.setImageResource(R.drawable.ic_radio_not_selected_disable)
        }
    }

    /**
     * Zero reads "Arrives"; any other value reads as minutes, for example 15 becomes "15 min".
     */
    private fun formatTimeLabel(t1: Int): String {
        return when (t1) {
            0 -> {
                "Arrives"
            }
            else -> {
                "$t1 min"
            }
        }
    }

    /**
     * Removes the map fragment with commitAllowingStateLoss, so dismissing after the state has
     * been saved does not throw, then runs the base dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mapFragment?.also {
            childFragmentManager.beginTransaction().run {
                remove(it)
                commitAllowingStateLoss()
            }
        }
        super.onDismiss(dialog)
    }

    /** Tells the place dialogs' listener that an alert was saved, so it binds the place rows again. */
    val onAlertSaved: (() -> Unit)?
        get() = callback?.let { listener -> { listener.onLocationsReceived(ArrayList()) } }
}
