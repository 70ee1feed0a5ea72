/*
 * Shows the reasons a user can give for cancelling an SOS or crash alert and passes them to the
 * confirm button. onCreate checks the layout's required views, then reads sosLaunchCount from
 * TripTtsManager to choose the icon, title and first reason, or closes the screen for any value it
 * does not handle. Two shared reasons are appended after that. The single ArrayList then goes to
 * the button listener, the adapter and the adapter's callback, so all three work on the same
 * entries.
 */
package com.bellezo.app.activities.sos

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.framework.sosresponse.SosAlarmConnectedModel
import unnamed.ActionClickListener6
import unnamed.CheerSheetBinding
import unnamed.MultiActionCallback
import unnamed.MultiTypeAdapter
import unnamed.ScreenClickListener
import unnamed.TripController
import unnamed.TripTtsManager
import unnamed.ViewLookup

class ActSosAlarmConnected: ActBase() {

    lateinit var binding: CheerSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.act_sos_alarm_connected, null, false)
        val imgBack = ViewLookup.findChildViewById(view, R.id.imgBack) as ImageView?
            ?: throw missingView(view, R.id.imgBack)
        val imgSosCancel = ViewLookup.findChildViewById(view, R.id.imgSosCancel) as ImageView?
            ?: throw missingView(view, R.id.imgSosCancel)
        val recyclerViewSosAlarmConnected = ViewLookup.findChildViewById(view, R.id.recyclerViewSosAlarmConnected) as RecyclerView?
            ?: throw missingView(view, R.id.recyclerViewSosAlarmConnected)
        // txtPermissionTitle must exist in the layout but is not kept in binding.
        if (ViewLookup.findChildViewById(view, R.id.txtPermissionTitle) as TextView? == null) {
            throw missingView(view, R.id.txtPermissionTitle)
        }
        val txtSosAlarmConnectedButton = ViewLookup.findChildViewById(view, R.id.txtSosAlarmConnectedButton) as TextView?
            ?: throw missingView(view, R.id.txtSosAlarmConnectedButton)
        val txtTitle = ViewLookup.findChildViewById(view, R.id.txtTitle) as TextView?
            ?: throw missingView(view, R.id.txtTitle)
        val root = view as LinearLayout
        binding = CheerSheetBinding(root, imgBack, imgSosCancel, recyclerViewSosAlarmConnected,
            txtSosAlarmConnectedButton, txtTitle, 4)
        setContentView(root)

        var sosAlarmConnectedList = ArrayList<SosAlarmConnectedModel>()
        var sosAlarmConnectedListObject: SosAlarmConnectedModel

        val status = TripTtsManager.getInstance(this).sosLaunchCount
        // A count of 2 selects the SOS wording and 0, 1 or 3 select the crash wording. In both
        // cases the first reason is marked selected, so a choice exists before the user taps
        // anything.
        if (status == 2){
            binding.imgSosCancel.setImageResource(R.drawable.ic_sos_cancel)
            binding.txtTitle.setText("SOS Cancel")
            sosAlarmConnectedListObject = SosAlarmConnectedModel()
            sosAlarmConnectedListObject.title = "False alarm, I’m all good."
            sosAlarmConnectedListObject.isSelected = true
            sosAlarmConnectedList.add(sosAlarmConnectedListObject)
        }else if (status == 1 || status == 0 || status == 3) {
            binding.imgSosCancel.setImageResource(R.drawable.ic_crash_cancel)
            binding.txtTitle.setText("Crash Alert Cancel")
            sosAlarmConnectedListObject = SosAlarmConnectedModel()
            sosAlarmConnectedListObject.title = "There was no crash, I’m all good."
            sosAlarmConnectedListObject.isSelected = true
            sosAlarmConnectedList.add(sosAlarmConnectedListObject)
        } else{
            // Any other count, such as 4, closes the screen and returns before the list, listeners
            // or adapter are set up.
            finish()
            return
        }

        // These two reasons follow the status-specific one, so the list always holds three entries
        // and only the first is selected.
        sosAlarmConnectedListObject = SosAlarmConnectedModel()
        sosAlarmConnectedListObject.title = "I can handle this myself."
        sosAlarmConnectedList.add(sosAlarmConnectedListObject)
        sosAlarmConnectedListObject = SosAlarmConnectedModel()
        sosAlarmConnectedListObject.title = "Help arrived, all set now."
        sosAlarmConnectedList.add(sosAlarmConnectedListObject)



        binding.imgBack.setOnClickListener(ScreenClickListener(this, 15))
        // The listener receives a reference to the list itself, so any selection changes later
        // made to these entries are visible to it when the button is tapped.
        binding.txtSosAlarmConnectedButton.setOnClickListener(ActionClickListener6(2, sosAlarmConnectedList, this ))


        var adapter = MultiTypeAdapter(24, sosAlarmConnectedList)
        // The callback is given the same list and the adapter that displays it, so it works on the
        // entries the adapter shows.
        adapter.callback = MultiActionCallback(sosAlarmConnectedList, adapter)
        var recyclerView = binding.recyclerView as RecyclerView
        recyclerView.setAdapter(adapter)
    }

    // Builds the error thrown when a required view is absent from the inflated layout
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: ".plus(resourceName))
    }



    companion object{
        const val DEFAULT_STATE = 0
    }
}
