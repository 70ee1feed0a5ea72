/*
 * Lets the user pick a destination or nearby-notification place for the buddy passed in the
 * intent, and returns the choice to the caller as an activity result. onCreate reads the extras
 * and finishes at once when no buddy is given. Otherwise it fills three lists: the four
 * saved-place tiles from `destinationLocation`, sorted untyped locations, and the buddy's shared
 * locations. It also sets up a search box whose text goes through a debounced `PublishSubject`.
 * Helper objects built with `this` and a numeric code are wired to views and streams.
 * `onLocationSelected` and `returnResult` turn a picked `LocationClassResponse` into a
 * `PerformDestinationLocationClass` result. `searchDisposable` and `busListener` hold the state
 * that onDestroy releases.
 */
package com.bellezo.app.activities.destination

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.eventbus.messages.DeletedBuddyCloseScreen
import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.getbuddy.GetBuddyData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit

import unnamed.AddressFormatter
import unnamed.CallbackAdapter
import unnamed.CancelResultCallback
import unnamed.ClickListener
import unnamed.DispatchRunnable4
import unnamed.InsetsCompatHelper
import unnamed.LocationSortComparator
import unnamed.MiscUtils
import unnamed.MixedItemAdapter
import unnamed.MultiTypeAdapter
import unnamed.NearbyPlaceHolder
import unnamed.ObserverWrapper
import unnamed.AddressRequest
import unnamed.SemaphoreConstants
import unnamed.TextChangeListener
import unnamed.AppUtils
import org.greenrobot.eventbus.Subscribe

open class ActChooseETANearbyPlaceForTrip : ActBase() {
    /**
     * Read from the "buddyData" extra. When it is null, onCreate finishes before touching any
     * view, so every later `buddyData!!` in onCreate runs only with a value present.
     */
    @JvmField
    var buddyData: GetBuddyData? = null
    /**
     * Falls back to `DEFAULT_OPTION_TYPE` when the extra is absent. A value of 2 selects the
     * nearby-notification wording; any other value selects the ETA wording. It is sent back
     * unchanged in the result.
     */
    @JvmField
    var selectOptionType = DEFAULT_OPTION_TYPE
    /**
     * Supplies the saved-place tiles and the buddy's shared locations. When it is null, no tile is
     * selected or tagged and `buddyLocationAdapter` is never given items.
     */
    @JvmField
    var destinationLocation: DestinationLocationClass? = null

    /**
     * This and the other lateinit views and adapters are assigned only after the `buddyData` check
     * in onCreate. On the early-finish path they stay uninitialized.
     */
    lateinit var progressWheel: ProgressBar
    lateinit var nestedScrollView: NestedScrollView
    lateinit var homeIcon: ImageView
    lateinit var workIcon: ImageView
    lateinit var schoolIcon: ImageView
    lateinit var activityIcon: ImageView
    lateinit var homeLayout: LinearLayout
    lateinit var workLayout: LinearLayout
    lateinit var schoolLayout: LinearLayout
    lateinit var activityLayout: LinearLayout
    lateinit var otherLocationAdapter: MultiTypeAdapter
    lateinit var buddyLocationAdapter: MixedItemAdapter

    /**
     * Holds the untyped locations after sorting with `LocationSortComparator(2)`. Its contents are
     * copied into `otherLocationAdapter`'s item list.
     */
    @JvmField
    val allLocations = ArrayList<LocationClassResponse>()
    /**
     * Only entries of `othersBuddyLocation` whose `isShared` equals "1" are kept here. The list is
     * cleared before each fill.
     */
    @JvmField
    val buddyLocations = ArrayList<LocationClassResponse>()
    /**
     * Assigned as `googlePlacesAdapter.items`. Its emptiness decides whether
     * `updateSearchResultsVisibility` shows the nested results layout.
     */
    @JvmField
    val googlePlaces = ArrayList<com.bellezo.app.framework.googleplace.GoogleAutoCompleteClass>()
    lateinit var googlePlacesAdapter: MultiTypeAdapter

    lateinit var clearTextIcon: ImageView
    lateinit var searchLocationEdit: EditText
    lateinit var googlePlaceLayout: LinearLayout
    lateinit var googlePlaceNestedLayout: LinearLayout
    /**
     * Strings emitted here pass through the 500 ms debounce set up in onCreate. Only the last
     * value of a quiet window reaches `ObserverWrapper(this, 0)`.
     */
    @JvmField
    val searchSubject = PublishSubject.create<String>()
    /**
     * Captured in `doOnSubscribe` so onDestroy can dispose the search subscription. It stays null
     * when onCreate returns early.
     */
    private var searchDisposable: Disposable? = null

    /**
     * A single instance is kept so that `removeListener` in `registerBusListener` and onDestroy is
     * given the same object that was added.
     */
    @JvmField
    val busListener = CancelResultCallback(this, 3)

    public final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.dialog_eta_destination)

        // A missing or null extra yields null here, which triggers the finish below.
        buddyData = intent.getSerializableExtra("buddyData") as GetBuddyData?
        selectOptionType = intent.getIntExtra("selectOptionType", DEFAULT_OPTION_TYPE)
        destinationLocation =
            intent.getSerializableExtra("destination") as DestinationLocationClass?

        if (buddyData == null) {
            finish()
            return
        }

        progressWheel = findViewById(R.id.progress_wheel)
        progressWheel.visibility = View.GONE
        nestedScrollView = findViewById(R.id.nestedScrollView)

        homeIcon = findViewById(R.id.imgMyHome)
        workIcon = findViewById(R.id.imgMyWork)
        schoolIcon = findViewById(R.id.imgMySchool)
        activityIcon = findViewById(R.id.imgMyActivity)

        findViewById<ImageView>(R.id.imgBack).setOnClickListener(ClickListener(this, 0))

        val titleView = findViewById<TextView>(R.id.txtTitle)
        val descView = findViewById<TextView>(R.id.txtNearByDesc)
        // For example, `selectOptionType` 2 gives the "Get a Nearby Notification" title. The
        // default 0, or any other value, gives the destination title and the ETA text.
        if (selectOptionType == 2) {
            titleView.text = "Get a Nearby Notification"
            descView.text = "Select a place to get a notification when " +
                AppUtils.getFirstWord(buddyData!!.name) +
                " is nearby."
        } else {
            titleView.text = getString(R.string.str_select_destination)
            descView.text = "Select a place where " +
                AppUtils.getFirstWord(buddyData!!.name) +
                " is going, and get their real-time traffic-based ETA."
        }

        otherLocationAdapter = MultiTypeAdapter()
        val otherLocationRecycler = findViewById<RecyclerView>(R.id.rcvOtherLocation)
        otherLocationRecycler.adapter = otherLocationAdapter
        otherLocationAdapter.listener = NearbyPlaceHolder(this, 0)
        InsetsCompatHelper.setNestedScrollingEnabled(otherLocationRecycler, false)

        buddyLocationAdapter = MixedItemAdapter(this, NearbyPlaceHolder(this, 1))
        findViewById<RecyclerView>(R.id.rcvBuddyLocation).adapter = buddyLocationAdapter

        val allUntypedLocations = AppUtils.getUntypedLocations()
        Collections.sort(allUntypedLocations, LocationSortComparator(2))
        allLocations.addAll(allUntypedLocations)
        // The adapter's own list is cleared and refilled, then notified, so the displayed rows
        // match `allLocations` exactly.
        val otherLocationItems = otherLocationAdapter.items as ArrayList<Any?>
        otherLocationItems.clear()
        otherLocationItems.addAll(allLocations)
        otherLocationAdapter.notifyDataSetChanged()

        val currentLocationLayout = findViewById<LinearLayout>(R.id.lnrCurrentLocation)
        // The current-location row is hidden when the buddy's id equals the signed-in user's id,
        // ignoring case. Its click listener is attached either way.
        if (buddyData!!.userBuddyId.equals(App.getUserId(), ignoreCase = true)) {
            currentLocationLayout.visibility = View.GONE
        } else {
            currentLocationLayout.visibility = View.VISIBLE
        }
        currentLocationLayout.setOnClickListener(ClickListener(this, 3))

        homeLayout = findViewById(R.id.lnrMyHome)
        homeLayout.setOnClickListener(ClickListener(this, 4))
        workLayout = findViewById(R.id.lnrMyWork)
        workLayout.setOnClickListener(ClickListener(this, 5))
        schoolLayout = findViewById(R.id.lnrMySchool)
        schoolLayout.setOnClickListener(ClickListener(this, 6))
        activityLayout = findViewById(R.id.lnrMyActivity)
        activityLayout.setOnClickListener(ClickListener(this, 7))

        val data = destinationLocation
        if (data != null) {
            val locations = data.myLocation
            if (locations != null && locations.isNotEmpty()) {
                // Types "1" to "4" select the home, work, school or activity tile and store the
                // location in that layout's tag. Other types are ignored. If two entries share a
                // type, the later one overwrites the tag.
                for (i in locations.indices) {
                    val location = locations[i]
                    when (location.location_type) {
                        "1" -> {
                            homeIcon.isSelected = true
                            homeLayout.tag = location
                        }
                        "2" -> {
                            workIcon.isSelected = true
                            workLayout.tag = location
                        }
                        "3" -> {
                            schoolIcon.isSelected = true
                            schoolLayout.tag = location
                        }
                        "4" -> {
                            activityIcon.isSelected = true
                            activityLayout.tag = location
                        }
                    }
                }
            }

            buddyLocations.clear()
            val otherLocations = data.othersBuddyLocation
            if (otherLocations != null) {
                for (i in otherLocations.indices) {
                    if (otherLocations[i].isShared.equals("1")) {
                        buddyLocations.add(otherLocations[i])
                    }
                }
            }
            // The buddy name's first word is passed along with the filtered list.
            buddyLocationAdapter.setItems(
                buddyLocations,
                AppUtils.getFirstWord(buddyData!!.name)
            )
        }

        // The results list starts empty and is hidden below until text is entered.
        googlePlacesAdapter = MultiTypeAdapter(13)
        googlePlacesAdapter.items = googlePlaces
        googlePlacesAdapter.notifyDataSetChanged()

        val googlePlacesRecycler = findViewById<RecyclerView>(R.id.rcvGoogleAutoCompletePlaces)
        googlePlacesRecycler.layoutManager = LinearLayoutManager(this)
        googlePlacesRecycler.adapter = googlePlacesAdapter
        googlePlacesAdapter.listener = NearbyPlaceHolder(this, 2)
        InsetsCompatHelper.setNestedScrollingEnabled(googlePlacesRecycler, false)

        searchLocationEdit = findViewById(R.id.edtSearchLocation)
        searchLocationEdit.addTextChangedListener(TextChangeListener(this, 2))

        clearTextIcon = findViewById(R.id.imgClearText)
        // The clear icon and both results layouts start hidden, leaving the saved-place scroll
        // view as the only list shown.
        clearTextIcon.visibility = View.GONE
        clearTextIcon.setOnClickListener(ClickListener(this, 1))

        googlePlaceLayout = findViewById(R.id.lnrGooglePlace)
        googlePlaceLayout.visibility = View.GONE

        googlePlaceNestedLayout = findViewById(R.id.lnrGooglePlaceNested)
        googlePlaceNestedLayout.visibility = View.GONE

        // Search input is debounced by 500 ms before the results are delivered on the main thread
        val throttledSearch = searchSubject.debounce(500L, TimeUnit.MILLISECONDS)
        val scheduler = SemaphoreConstants.TAKEN_SCHEDULER
        // Throws NullPointerException with "scheduler is null" before subscribing if
        // `TAKEN_SCHEDULER` is null.
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Delivery is moved to the main thread so the observer can update views.
        throttledSearch.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { searchDisposable = it }.subscribe(ObserverWrapper(this, 0))

        findViewById<LinearLayout>(R.id.lnrChooseMap).setOnClickListener(ClickListener(this, 2))
    }

    /**
     * On the early-finish path `searchDisposable` is null, so the `?.` call skips dispose.
     * `removeListener` is still called with `busListener`.
     */
    public final override fun onDestroy() {
        super.onDestroy()
        searchDisposable?.dispose()
        AddressFormatter.getInstance().removeListener(busListener)
    }

    /**
     * Builds one `AddressRequest` per call with the keyword as query, `enabled` false, and
     * `CallbackAdapter(this, 6)` as callback, then calls `show()`.
     */
    fun searchPlaces(keyword: String) {
        val request = AddressRequest()
        request.activity = this
        request.enabled = false
        request.query = keyword
        request.callback = CallbackAdapter(this, 6)
        request.show()
    }

    /**
     * The result uses the same keys as the incoming extras. The original buddy and option type go
     * back unchanged, and "destination" now holds the chosen `PerformDestinationLocationClass`.
     */
    fun returnResult(destinationLocationClass: PerformDestinationLocationClass) {
        val intent = Intent()
        intent.putExtra("buddyData", buddyData)
        intent.putExtra("selectOptionType", selectOptionType)
        intent.putExtra("destination", destinationLocationClass)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The event is re-posted through a main-looper Handler, so `DispatchRunnable4` runs on the
     * main thread whatever thread delivered the event.
     */
    @Subscribe
    fun onDeleteBuddy(deletedBuddyCloseScreen: DeletedBuddyCloseScreen?) {
        Handler(Looper.getMainLooper()).post(
            DispatchRunnable4(
                11,
                this,
                deletedBuddyCloseScreen
            )
        )
    }

    /**
     * Shows the loading state first. Removing before adding keeps repeated calls from stacking
     * registrations of the same `busListener`.
     */
    fun registerBusListener() {
        showLoading()
        AddressFormatter.getInstance().removeListener(busListener)
        AddressFormatter.getInstance().addListener(busListener)
    }

    fun onLocationSelected(locationClassResponse: LocationClassResponse) {
        val destinationLocationClass = PerformDestinationLocationClass()
        destinationLocationClass.destLatitude = locationClassResponse.latitude.toDouble()
        destinationLocationClass.destLongitude = locationClassResponse.longitude.toDouble()
        if (locationClassResponse.user_buddy_id.equals("", ignoreCase = true)) {
            destinationLocationClass.userBuddyId = ""
            destinationLocationClass.isBuddyLocation = false
        } else {
            destinationLocationClass.userBuddyId = locationClassResponse.user_buddy_id
            destinationLocationClass.isBuddyLocation = true
        }
        destinationLocationClass.locationType = locationClassResponse.location_type
        returnResult(destinationLocationClass)
    }

    companion object {
        /**
         * Used when the intent has no "selectOptionType" extra.
         */
        private const val DEFAULT_OPTION_TYPE = 0

        // Shows the saved places while the search box is empty, otherwise the search results
        @JvmStatic
        fun updateSearchResultsVisibility(actChooseETANearbyPlaceForTrip: ActChooseETANearbyPlaceForTrip) {
            // With text entered and `googlePlaces` empty, the results layout is shown but its
            // nested list stays hidden. With text and results, both are shown. With blank text,
            // only the scroll view is shown.
            if (!MiscUtils.isTextBlank(actChooseETANearbyPlaceForTrip.searchLocationEdit)) {
                actChooseETANearbyPlaceForTrip.nestedScrollView.visibility = View.GONE
                actChooseETANearbyPlaceForTrip.googlePlaceLayout.visibility = View.VISIBLE
                if (actChooseETANearbyPlaceForTrip.googlePlaces.isEmpty()) {
                    actChooseETANearbyPlaceForTrip.googlePlaceNestedLayout.visibility = View.GONE
                    return
                } else {
                    actChooseETANearbyPlaceForTrip.googlePlaceNestedLayout.visibility = View.VISIBLE
                    return
                }
            }
            actChooseETANearbyPlaceForTrip.googlePlaceNestedLayout.visibility = View.GONE
            actChooseETANearbyPlaceForTrip.googlePlaceLayout.visibility = View.GONE
            actChooseETANearbyPlaceForTrip.nestedScrollView.visibility = View.VISIBLE
        }
    }
}
