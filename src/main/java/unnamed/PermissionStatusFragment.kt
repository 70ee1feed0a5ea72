package unnamed

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.permissionstatus.PermissionStatusClass

/**
 * Permission status screen (setup wizard, and ActOtoSetting type PERMISSION_STATUS): each phone
 * setting and permission the app needs, granted or not, with a summary line; "Fix Settings"
 * opens the app's system settings and the list is refreshed on return.
 */
class PermissionStatusFragment : BaseFragment() {

    lateinit var statusText: TextView
    val adapter = PermissionStatusAdapter()
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        PermissionStatusResultListener(this).accept2(it)
    }

    @JvmName("statusTextView")
    fun getStatusText(): TextView = statusText

    /**
     * Rebuilds the rows; the summary is told -1 when every row is granted.
     */
    fun updatePermissionViews() {
        val list: ArrayList<PermissionStatusClass> = App.instance.buildPermissionStatusList()
        adapter.items = list
        adapter.notifyDataSetChanged()
        DispatchRunnable(this, list.indexOfFirst { !it.isGranted }, 4).run()
    }

    fun refresh() {
        if (isAdded) updatePermissionViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_permission_status, container, false)
        statusText = view.findViewById(R.id.txtStatus)
        val recycler: RecyclerView = view.findViewById(R.id.rcvPermissionStatus)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        adapter.items = ArrayList()
        recycler.adapter = adapter
        view.findViewById<View>(R.id.imgBack).setOnClickListener { requireActivity().finish() }
        view.findViewById<View>(R.id.txtFixSettings).setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = android.net.Uri.fromParts("package", requireContext().packageName, null)
            settingsLauncher.launch(intent)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }
}
