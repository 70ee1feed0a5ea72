/*
 * Routes several unrelated callback interfaces through one class, where the integer `type` fixed
 * at construction picks the behaviour and `target` holds the object each branch casts to. Type 8
 * handles a phone-number-change response and, on success, starts Firebase phone verification with
 * the fragment's stored request. Other types treat the result as a retrofit response for the
 * `cancelAlarm` call and report through a `SuccessFailureCallback`. Permission grants either
 * resume a reminders map flow or launch the camera with a FileProvider URI. The caller must set
 * `target` to the type the chosen branch expects before any callback fires, or the casts throw
 * `ClassCastException`.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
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
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.Disposable

class DispatchHolder : SpotlightCallback, io.reactivex.SingleObserver<Any?>, LifecycleCallback, ViewBinding,
	PermissionListener {

	/**
	 * Untyped payload that each branch casts to its own expected type; set by the constructors and
	 * cleared by `dismissDialog`.
	 */
	@JvmField
	var target: Any? = null
	/**
	 * Dispatch key read by every `when` block; it never changes after construction.
	 */
	@JvmField
	val type: Int

	constructor(type: Int) {
		this.type = type
	}

	constructor(target: Any?, type: Int) : this(type) {
		this.target = target
	}

	companion object {
		@JvmField
		var primaryInstance: DispatchHolder? = null
		@JvmField
		var secondaryInstance: DispatchHolder? = null
	}



	/**
	 * View-binding form: type 7 stores `root` as the target so `getRoot` can return it; `textView`
	 * is not kept.
	 */
	constructor(root: LinearLayout, textView: TextView) : this(7) {
		this.target = root
	}



	constructor(context: Context, skip: Int) : this(skip) {
			val qh = ContextHolder().also { it.context = context }
			target = qh
	}

	/**
	 * For type 8 the subscription is added to the fragment's `disposables`; every other type
	 * ignores it.
	 */
	override fun onSubscribe(bc: Disposable) {
		when (type) {
			8 -> {
				((target as SaveClickListener).target as ChangeNumberFragment).disposables.add(bc)
			}
			else -> return
		}
	}


	/**
	 * Type 8 only hides the loader; other types report failure to the optional callback and log
	 * the message.
	 */
	override fun onError(e: Throwable) {
		when (type) {
			8 -> {
				((target as SaveClickListener).target as ChangeNumberFragment).hideLoader()
			}
			else -> {
				val cancelAlarmSuccess = target as SuccessFailureCallback?
				run {
					cancelAlarmSuccess?.onFailure()
				}

				AppLogger.log("cancelAlarm: onError--> ${e.localizedMessage}")

			}
		}
	}

	override fun onSuccess(o: Any) {
		when (type) {
			8 -> {
				val model: BaseModelClass = o as CommonClass
				val success = model.success
				// The fragment is reached in two steps: `target` is a `SaveClickListener`, whose
				// own target is the `ChangeNumberFragment`.
				val fragment = (target as SaveClickListener).target as ChangeNumberFragment
				if (success) {
					val request = fragment.otpRequest
					val activity: FragmentActivity = fragment.requireActivity()
					val phone = fragment.phoneInput.text.toString().trim()
					val code = TextFormatter.textOf(fragment.countryPicker)
					// The bridge wraps this holder with type 10 and becomes the OTP request's
					// listener alongside the host activity.
					val listener = CallbackBridge(this, 10)
					request.activity = activity
					request.listener = listener
					val auth = FirebaseAuth.getInstance()
					com.google.android.gms.common.internal.Preconditions.checkNotNull(auth)
					val phoneNumber = code + phone
					val timeout = com.bellezo.app.helper.Constant.VERIFICATION_TIMEOUT_SECONDS
					val unit = TimeUnit.SECONDS
					// Converting seconds to seconds leaves the value as it is, so a timeout of 60
					// stays 60.
					val seconds = unit.convert(timeout, unit)
					val boxedSeconds: Long? = seconds
					val resendToken = request.resendToken as ForceResendingToken?
					val callbacks = request.callbacks as OnVerificationStateChangedCallbacks?
					java.util.Objects.requireNonNull(
						callbacks,
						"You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()"
					)
					// Only 0 to 120 inclusive passes; for example, 121 throws before any
					// verification request is built.
					if (seconds < 0L || seconds > 120L) {
						throw IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout")
					}
					com.google.android.gms.common.internal.Preconditions.checkNotEmpty(
						phoneNumber,
						"The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()"
					)
					// The resend token is applied only when the request already holds one;
					// otherwise Firebase starts a fresh verification.
					com.google.firebase.auth.PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(auth).setPhoneNumber(phoneNumber).setTimeout(boxedSeconds!!, unit).setCallbacks(callbacks!!).setActivity(activity).apply { if (resendToken != null) setForceResendingToken(resendToken) }.build())
				} else {
					// The error dialog is shown only while the fragment is attached, but the
					// loader is hidden either way.
					if (fragment.activity != null) {

						val dialog = AlertDialogBuilder(fragment.requireActivity())
						dialog.title = fragment.getString(R.string.app_name)
						dialog.cancelable = true
						dialog.dismissOnAction = true
						dialog.content(model.msg)

						dialog.positiveText = fragment.getString(R.string.ok)
						dialog.onPositive = DismissCallback(25)
						dialog.show()
					}
					fragment.hideLoader()
				}
			}
			else -> {
				// A response that is not a retrofit `Response` fails this cast, lands in the outer
				// catch and is reported as a failure.
				val wrapper = o as retrofit2.Response<*>
				val cancelAlarmSuccess = target as SuccessFailureCallback?
				try {
					val response: Response = wrapper.raw()
					// Success needs both a 2xx status and a non-null body; the stored
					// `NOONLIGHT_ALARM_ID` is then removed and the method returns early.
					if (response.isSuccessful) {
						val body = wrapper.body()
						if (body != null) {
							AppLogger2.logStep()
							AppLogger.log("cancelAlarm: onSuccess--> ${org.json.JSONObject((body as ResponseBody).string())}")
							PrefsHelper.remove("NOONLIGHT_ALARM_ID")
							run {
								cancelAlarmSuccess?.onSuccess()
							}
							return
						}
					}
					val code = response.code
					val errorBody = wrapper.errorBody()
					// Any status other than 400 or 404 counts as failure. For 400 or 404 with a
					// body, the body is parsed as JSON, and a `key` of `alarm_canceled` is treated
					// as success. For example, a 404 with that key removes the stored id and calls
					// `onSuccess`. Any other key fires no callback.
					if (code != 400 && response.code != 404) {
						run {
							cancelAlarmSuccess?.onFailure()
						}
					} else if (errorBody != null) {
						try {
							val inputStream = errorBody.string()
							val jsonObject = org.json.JSONObject(inputStream)
							AppLogger.log("cancelAlarm:: onSuccess-->400  $jsonObject")
							if (jsonObject.has("key") && jsonObject.getString("key") == "alarm_canceled") {
								PrefsHelper.remove("NOONLIGHT_ALARM_ID")
								run {
									cancelAlarmSuccess?.onSuccess()
								}
							}
						} catch (ex: Exception) {
							ex.printStackTrace()
						}
					} else {
						run {
							cancelAlarmSuccess?.onFailure()
						}
					}
					if (errorBody != null) {
						val inputStream = errorBody.string()
						AppLogger.log("cancelAlarm: onSuccess error body--> $inputStream")
					}
				} catch (e: Exception) {
					AppLogger.log("cancelAlarm: Exception --> ${e.localizedMessage}")
					run {
						cancelAlarmSuccess?.onFailure()
					}
					e.printStackTrace()
				}
			}
		}
	}

	/**
	 * Type 4 resumes the reminders map flow; any other type takes the camera path.
	 */
	override fun onPermissionsGranted() {
		when (type) {
			4 -> {
				(this.target as RemindersMapFragment).continueFlow()
			}
			else -> {
				val handler = this.target as GalleryCameraPhotoHandler
				val activity = handler.getHostActivity()!!
				// The photo path is always `IMG_PHOTO.jpg` in the app's files directory. The
				// authority, package name plus `.provider`, must match a FileProvider declared
				// under that name, or `getUriForFile` throws.
				val filesDir = ContextWrapper(App.appContext).filesDir
				val uri: Uri = FileProvider.getUriForFile(
					activity, activity.packageName + ".provider",
					File(filesDir.path + File.separator + "IMG_PHOTO.jpg")
				)
				// The URI is stored on the handler before the camera launcher is started with it.
				handler.imageUri = uri
				handler.cameraLauncher.launch(uri)
			}
		}
	}

	/**
	 * Valid only when `target` is a `LinearLayout`, as the type-7 constructor sets it.
	 */
	override fun getRoot(): View {
		return (this.target as LinearLayout)
	}

	override fun onStopped() {

	}

	override fun onResumed() {
		when (type) {
		}
	}

	override fun onDestroyState() {
		when (type) {
		}
	}

	private fun onEventReceived(bc: Disposable) {
	}

	private fun cancelTasks() {
	}

	private fun flushPending() {
	}

	private fun stopTimers() {
	}

	private fun resetState() {
	}

	/**
	 * The dialog is dismissed and the reference cleared only while it is showing; a dialog that is
	 * not showing stays referenced.
	 */
	fun dismissDialog() {
		if (this.target as MaterialDialog? != null) {
			if ((this.target as MaterialDialog).isShowing) {
				(this.target as MaterialDialog).dismiss()
				target = null
			}
		}
	}


	override fun onSpotlightStarted(spotlightModel: SpotlightModel) {
	}

	/**
	 * Re-enables the info icon on every tap. Only when the tapped view is the binding root does it
	 * scroll to the top and post the task that ends the tour.
	 */
	override fun onSpotlightTapped(sm: SpotlightModel) {
		val fragment = target as FragNotifyMe
		AppUtils.keepScreenOn(fragment.requireActivity())

		fragment.binding?.imgInfoNotifyMe?.isEnabled = true
		val view: View? = sm.view
		if (view === fragment.binding?.root) {
			// Scrolling to the top before the posted step runs.
			fragment.binding?.scrollView?.fullScroll(View.FOCUS_UP)
			fragment.binding?.scrollView?.post(NotifyMeTourEndTask(fragment))
		}

	}


	/**
	 * Looks up the buddy whose `userBuddyId` matches the insight's user. If that user is the
	 * current user, the match is discarded so the self path runs.
	 */
	fun showStreakForBuddy(data: FamilyInsightDataModel, streakData: StreakModel) {
		val fragment = target as FragInsightsFamily
		var buddyData: GetBuddyData? = null
		fragment.buddyList?.let { familyMemberList ->
			buddyData = familyMemberList.find { item ->
				item.userBuddyId == data.userId
			}
		}

		if (data.userId == App.currentUserId()) {
			buddyData = null
		}

		val item = buddyData
		if (item != null) {
			// A streak flag of 2 shows the dialog only to paid buddies (`isPaidUser` equal to "1")
			// who have trips. Unpaid buddies get a membership dialog tagged with their id when it
			// is non-empty.
			if (streakData.isPositiveStreak == 2) {
				if (item.isPaidUser == "1") {
					if (streakData.trips.isNotEmpty()) {
						fragment.showStreakDialog(streakData, item)
					}
				} else {
					val membershipClass = DialogMemberShipClass().apply {
						screenSourceEnum = MembershipScreenSourceEnum.STREAK_BUDDY
						actionSource = MembershipTappedSourceEnum.LOCK_ICON.message

						val buddyId = item.userBuddyId
						if (buddyId.isNotEmpty()) {
							buddyIdentity = buddyId
						}
					}
					fragment.showBuddyDialog(item, membershipClass)
				}
			} else {
				if (streakData.trips.isNotEmpty()) {
					fragment.showStreakDialog(streakData, item)
				}
			}
		} else {
			// For the current user, flag 2 needs full access; without it the user is sent to the
			// membership screen instead of seeing a dialog.
			if (streakData.isPositiveStreak == 2) {
				if (AppUtils.hasFullAccess()) {
					if (streakData.trips.isNotEmpty()) {
						fragment.showStreakDialog(streakData, null)
					}
				} else {
					val membershipClass = DialogMemberShipClass().apply {
						screenSourceEnum = MembershipScreenSourceEnum.STREAK_ME
						actionSource = MembershipTappedSourceEnum.LOCK_ICON.message
					}
					fragment.navigateWithMembership(PushNavigationClass(), membershipClass)
				}
			} else {
				if (streakData.trips.isNotEmpty()) {
					fragment.showStreakDialog(streakData, null)
				}
			}
		}

		// Analytics is recorded on every path, including those that show no dialog.
		InsightAnalytics.ensureInitialized()
		InsightAnalytics.trackStreakCompare(StreakEnum.LIST, data.userId, streakData)
	}
}
