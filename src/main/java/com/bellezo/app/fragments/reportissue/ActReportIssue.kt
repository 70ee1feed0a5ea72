/*
 * Runs the report-issue flow. It reads the trip, buddy and past-notification extras from the
 * launching intent and opens ReportIssueFragment in frameContainer. Later screens stack on top of
 * it through showFragment. A screen ends the flow with finishWithResult, which returns its
 * ReportIssueModel as a RESULT_OK extra named "data". A screen steps back through dispatch, which
 * pops one screen, or closes the activity once only the first is left.
 */
package com.bellezo.app.fragments.reportissue

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.bellezo.app.R
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import unnamed.ActReportIssueBinding
import unnamed.BaseFragment
import unnamed.IntentExtras
import unnamed.ReportIssueFragment

class ActReportIssue : ActBase() {
    private var isFromBuddy = false
    var tripOtozen: MyTripOtozenResponse? = null
    var buddyData: GetBuddyData? = null
    var pastData: PastTripNotificationClass? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActReportIssueBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing "isFromBuddy" extra counts as false.
        isFromBuddy = intent.getBooleanExtra("isFromBuddy", false)
        val buddyName = intent.getStringExtra("buddyName")

        // On TIRAMISU and newer the extras are read through IntentExtras helpers, and older
        // versions use getSerializableExtra with the key. A missing extra ends up null in the
        // nullable field.
        tripOtozen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getTripOtozenExtra(intent) as MyTripOtozenResponse?
            } else {
                intent.getSerializableExtra("tripOtozen") as MyTripOtozenResponse?
            }

        buddyData =if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentExtras.getBuddyDataExtra(intent) as GetBuddyData?
        } else {
            intent.getSerializableExtra("buddyData") as GetBuddyData?
        }

        pastData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentExtras.getPastTripNotificationExtra(intent) as PastTripNotificationClass?
        } else {
            intent.getSerializableExtra("pastData") as PastTripNotificationClass?
        }

        // The first fragment also goes on the back stack, so the count starts at 1, which
        // dispatch (Back) relies on.
        supportFragmentManager.beginTransaction()
            .addToBackStack(ReportIssueFragment::class.java.name)
            .replace(
                R.id.frameContainer,
                ReportIssueFragment().apply {
                    // The fragment gets its values as arguments under the same keys the intent
                    // used.
                    arguments = Bundle().apply {
                        putBoolean("isFromBuddy", isFromBuddy)
                        putString("buddyName", buddyName)
                        putSerializable("tripOtozen", tripOtozen)
                        putSerializable("pastData", pastData)
                    }
                },
                ReportIssueFragment::class.java.name
            )
            .commitAllowingStateLoss()
    }

    fun showFragment(fragment: BaseFragment) {
        val transaction: FragmentTransaction? = supportFragmentManager?.beginTransaction()
        // The new screen is added rather than replacing the current one, so the screen below stays
        // in the container and shows again when this back stack entry is popped.
        transaction?.add(R.id.frameContainer, fragment, fragment.javaClass.name)
        transaction?.addToBackStack(fragment.javaClass.name)
        transaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_MATCH_ACTIVITY_OPEN)
        transaction?.commitAllowingStateLoss()
    }

    fun finishWithResult(data: ReportIssueModel) {
        val resultIntent = Intent()
        resultIntent.putExtra("data", data)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun dispatch() {
        // With only the first fragment on the stack, back closes the activity instead of leaving
        // an empty container. For example, after one showFragment the count is 2, so one back pops
        // to the first screen and the next back finishes.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            supportFragmentManager.popBackStackImmediate()
        }
    }
}
