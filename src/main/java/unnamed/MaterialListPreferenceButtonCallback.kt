/*
 * Bridges a material-dialogs button press back to the MaterialListPreference that opened the
 * dialog. dismissDialogButton maps the DialogAction to the matching DialogInterface button
 * constant and calls the preference's onClick with the dialog, the same call a plain
 * DialogPreference receives. The target must be a MaterialListPreference.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.SharedPreferences
import android.net.Uri
import android.preference.DialogPreference
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.prefs.MaterialListPreference
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.internal.zzad
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.fragments.insights.FragInsightsFamily
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.FamilyInsightDataModel
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.gallerycamera.GalleryCameraPhotoHandler
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.ResponseBody
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule.StreakEnum
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipScreenSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipTappedSourceEnum

/**
 * material-dialogs' MaterialListPreference button callback (forwards the pressed action as a
 * DialogInterface button code), moved verbatim out of DispatchHolder; the library's own copy runs
 * inside its jar.
 */
class MaterialListPreferenceButtonCallback(@JvmField var target: Any?, @JvmField val type: Int) : ButtonCallback {

	/**
	 * Called with the pressed action, and the dialog is passed on unchanged as the DialogInterface
	 * argument.
	 */
	override fun dismissDialogButton(
		d1: MaterialDialog,
		action: DialogAction
	) {
		// Cast to MaterialListPreference but held as DialogPreference, so the standard
		// onClick(DialogInterface, int) is the method called. A target of any other type throws
		// here.
		val bmMaterialListPreference: DialogPreference = this.target as MaterialListPreference
		// For example, NEGATIVE becomes BUTTON_NEGATIVE (-2) and NEUTRAL becomes BUTTON_NEUTRAL
		// (-3). POSITIVE, and any action other than these two, falls to BUTTON_POSITIVE (-1).
		when (action) {
			DialogAction.NEUTRAL -> bmMaterialListPreference.onClick(d1, DialogInterface.BUTTON_NEUTRAL)
			DialogAction.NEGATIVE -> bmMaterialListPreference.onClick(d1, DialogInterface.BUTTON_NEGATIVE)
			else -> bmMaterialListPreference.onClick(d1, DialogInterface.BUTTON_POSITIVE)
		}
	}
}
