package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R

/**
 * Favourite places screen (ActOtoSetting type FAVOURITE_PLACE, tagged "PROFILE FRAGMENT"): a
 * searchable list; the clear icon shows while the search has text (TextChangeListener 13).
 */
class ListVisibilityBinding : BaseFragment() {

    @JvmField
    var fromSetupWizard = false
    lateinit var clearIcon: ImageView
    lateinit var searchInput: EditText
    var adapter: RecyclerView.Adapter<*>? = null
    lateinit var recyclerView: RecyclerView

    /**
     * After setup returns with RESULT_OK the list is drawn again.
     */
    fun refreshAfterSetup() {
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_favourite_places, container, false)
        clearIcon = view.findViewById(R.id.imgClear)
        searchInput = view.findViewById(R.id.edtSearch)
        recyclerView = view.findViewById(R.id.rcvPlaces)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        clearIcon.visibility = View.GONE
        clearIcon.setOnClickListener { searchInput.setText("") }
        searchInput.addTextChangedListener(TextChangeListener(this, 13))
        view.findViewById<View>(R.id.imgBack).setOnClickListener { (requireActivity() as Dispatchable).dispatch() }
        return view
    }
}
