package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.maplocation.ActMapLocation
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.activities.trip.ActMyPark
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

/**
 * Favourite places screen (ActOtoSetting type FAVOURITE_PLACE, tagged "PROFILE FRAGMENT"): a
 * searchable list; the clear icon shows while the search has text (TextChangeListener 13). A place
 * is added from the map, labelled; a screen that changed the places lists them again (SetupDoneHandler).
 */
class FavouritePlacesFragment : BaseFragment() {

    @JvmField
    var fromSetupWizard = false
    lateinit var clearIcon: ImageView
    lateinit var searchInput: EditText
    var adapter: RecyclerView.Adapter<*>? = null
    lateinit var recyclerView: RecyclerView
    val placesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SetupDoneHandler(this)::accept2)

    /**
     * Lists the saved places (again after setup returns with RESULT_OK); a tapped place opens.
     */
    fun refreshAfterSetup() {
        val places = FilterSource(this)
        // The saved places the family map marks: the labelled ones, then the untyped ones.
        places.primary = ArrayList(App.getFixedLocation().myLocation.orEmpty() + AppUtils.getUntypedLocations())
        places.secondary = ArrayList(places.primary)
        adapter = places
        if (this::recyclerView.isInitialized) recyclerView.adapter = places
    }

    /** A tapped place opens on its own screen, as its marker on the family map does. */
    fun openPlace(place: LocationClassResponse) {
        val screen = if (place.location_type == "10") ActMyPark::class.java else ActFavPlaces::class.java
        placesLauncher.launch(Intent(requireContext(), screen).putExtra("DATA", place))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_favourite_places, container, false)
        clearIcon = view.findViewById(R.id.imgClear)
        searchInput = view.findViewById(R.id.edtSearch)
        recyclerView = view.findViewById(R.id.rcvPlaces)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        refreshAfterSetup()
        clearIcon.visibility = View.GONE
        clearIcon.setOnClickListener { searchInput.setText("") }
        searchInput.addTextChangedListener(TextChangeListener(this, 13))
        // The point under the map's pin, named on the label screen ("Label location and save").
        view.findViewById<View>(R.id.txtAddPlace).setOnClickListener {
            placesLauncher.launch(Intent(requireContext(), ActMapLocation::class.java).putExtra("selectOptionType", ActMapLocation.DEFAULT_OPTION))
        }
        view.findViewById<View>(R.id.imgBack).setOnClickListener { (requireActivity() as Dispatchable).dispatch() }
        return view
    }
}
