/*
 * Handles clicks from many screens through one View.OnClickListener, where the integer actionId
 * picks a branch in onClick and owner and payload are cast to whatever that branch expects. A
 * listener built with the wrong pair of objects for its id fails at the cast when it is clicked.
 * Most branches flip selection flags on list models, refresh an adapter, and enable or disable a
 * submit control. Other branches toggle stored alert settings, start background export work, or
 * hand a report issue model back to ActReportIssue through finishWithResult. The listener keeps no
 * state beyond its three constructor values, so every effect lands on the owner, the payload or
 * app-wide singletons.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView

import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.activities.sos.ActSosAlarmConnected
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.fragments.beforetrip.FragPhoneUseAlert
import com.bellezo.app.fragments.beforetrip.FragSpeedAlert
import com.bellezo.app.fragments.insights.ExportTripDataRunnable
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.fragments.insights.FragStreakHelper
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.app.fragments.loginphoneverification.CountryCodeBottomSheetDialog
import com.bellezo.app.fragments.mytrip.drive.mydrive.report.FragExportMyTrips
import com.bellezo.app.fragments.reportissue.ActReportIssue
import unnamed.ReportIssueFragment
import com.bellezo.app.adapters.AdapterOtoTellAudio
import com.bellezo.app.framework.CancelSubReasonModel
import com.bellezo.app.framework.CheerReflectMessageModel
import com.bellezo.app.framework.CountryCodeNameClass
import com.bellezo.app.framework.DefaultMessagesData
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.PersonaModel
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.RoadTypeModel
import com.bellezo.app.framework.SkillPracticeModel
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.WeatherTypeModel
import com.bellezo.app.framework.drivescore.DriveScoreResponse
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.framework.reportedspeedlimitdata.EditedTripData
import com.bellezo.app.framework.sosresponse.SosAlarmConnectedModel
import com.bellezo.app.helper.Constant
import com.bellezo.app.proxy.TripSosEventManager
import com.bellezo.app.triproomdao.mytripmodel.ExportMyTripsSelection
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

import java.util.Objects

import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import androidx.core.content.res.ResourcesCompat

import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * Dispatcher for form/adapter/cell callbacks; the actionId picks the branch.
 */
class ActionClickListener6(
    @JvmField val actionId: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {

    /**
     * Takes owner and payload first and the action id last, and drops ignoredKind, so any listener
     * built this way behaves the same whatever kind value it was given.
     */
    constructor(owner: Any?, payload: Any?, ignoredKind: Int, actionId: Int) : this(actionId, owner, payload)

    /**
     * Runs for action 28. It picks the issue model, then either opens a sub-issue dialog, pushes
     * the new speed-limit report flow, or finishes ActReportIssue with a description built from
     * the title and the feedback text.
     */
    private fun submitReportIssue(v: View) {
        val f = owner as ReportIssueSubFragment
        val b = payload as ReportIssueSubBinding
        val tag = f.binding?.txtReport?.tag
        // A ReportIssueModel stored as the tag of txtReport wins over f.issueModel. A tag of any
        // other type, or no tag at all, falls back to the fragment's model.
        val model = if (tag is ReportIssueModel) tag else null

        val issueModel = model ?: f.issueModel

        // Without a model or an issue type there is nothing to route, so the click is ignored.
        if (issueModel == null || issueModel.issueType == null) {
            return
        }

        when (issueModel.issueType) {
            ReportIssueModel.IssueType.INCORRECT_DRIVING_SPEEDS -> {
                f.showSubIssueDialog(issueModel)
            }

            ReportIssueModel.IssueType.INCORRECT_PHONE_USAGE -> {
                val driveScoreJson = f.tripResponse?.driveScoreJson
                // The drive score arrives as a JSON string on the trip response. It is parsed with
                // the app-wide Gson instance, and a missing string leaves response null, which
                // sends the flow to the sub-issue dialog below.
                val response: DriveScoreResponse? = if (driveScoreJson != null) {
                    App.gson.parseJson(DriveScoreResponse::class.java, driveScoreJson) as DriveScoreResponse?
                } else {
                    null
                }

                // All three conditions must hold to open the new flow: trip version is exactly
                // "1", the unlockAtHighSpeeds list has at least one entry, and the user chose
                // NEVER_TOUCHED_PHONE. Failing any one of them shows the sub-issue dialog instead.
                if ((response != null && response.tripVersion == "1")
                    && !response.unlockAtHighSpeeds.isNullOrEmpty()
                    && issueModel.subIssueType == ReportIssueModel.SubIssueType.NEVER_TOUCHED_PHONE
                ) {
                    val tripResponse: MyTripOtozenResponse? = f.tripResponse
                    val frag = com.bellezo.app.fragments.reportissue.FragReportSpeedLimitNewFlow()
                    frag.reportIssueModel = issueModel
                    // The new fragment gets a clone of the trip response rather than the
                    // fragment's own object.
                    frag.tripOtozen = tripResponse?.clone()
                    frag.buddyData = null
                    frag.pastData = null
                    frag.isNewTripVersion = false

                    // When the fragment is no longer attached to an activity there is no fragment
                    // manager, so no transaction is made and nothing is shown.
                    val sFragmentManager =
                        f.activity?.supportFragmentManager
                    val sTransaction: FragmentTransaction?
                    if (sFragmentManager != null) {
                        sTransaction = sFragmentManager.beginTransaction()
                    } else {
                        sTransaction = null
                    }
                    if (sTransaction != null) {
                        // The fragment is added on top of the container instead of replacing it.
                        // It is tagged with the ReportIssueFragment class name, the same name used
                        // for the back stack entry, so Back removes it again.
                        sTransaction.add(
                            R.id.frameContainer,
                            frag,
                            ReportIssueFragment::class.java.name
                        )
                        sTransaction.addToBackStack(ReportIssueFragment::class.java.name)
                        sTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_MATCH_ACTIVITY_OPEN)
                        // commitAllowingStateLoss lets the commit go through even after the
                        // activity has saved its state. In that case the transaction can be lost
                        // if the activity is later restored.
                        sTransaction.commitAllowingStateLoss()
                    }
                } else {
                    f.showSubIssueDialog(issueModel)
                }
            }

            else -> {
                var comment: String? = issueModel.title
                // The feedback is trimmed first, so text made only of whitespace counts as empty
                // and the description stays the bare title.
                val trim = b.edtFeedback.text.toString().trim()
                if (trim.length > 0) {
                    comment = ("${issueModel.title} \n                            Additional comments: " +
                            "$trim\n                            ").trimIndent()
                }
                // comment is null only when the title is null and there is no feedback. In that
                // case the model's existing description is left untouched.
                if (comment != null) {
                    issueModel.description = comment
                }
                (f.activity as ActReportIssue).finishWithResult(issueModel)
            }
        }
    }

    /**
     * Dispatches on actionId. Ids with no branch of their own, such as 5, 9, 19, 24 or any
     * negative value, fall into the final else branch, which casts owner and payload for the speed
     * alert toggle.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                App.instance.showEditedTripDialog(owner as ActBuddyDriveScore, payload as EditedTripData?)
            }

            1 -> {
                App.instance.showEditedTripDialog(owner as ActMyDriveScore, payload as EditedTripData?)
            }

            2 -> {
                // Action 2 collects the SOS alarms marked isSelected and cancels the SOS as a user
                // cancel. The owner list may hold only SosAlarmConnectedModel items, or the cast
                // inside the loop fails.
                val alarms = owner as ArrayList<*>
                val activity: ActBase = payload as ActSosAlarmConnected
                val selectedSosAlarm = ArrayList<SosAlarmConnectedModel>()
                for (item in alarms) {
                    val sosAlarmConnectedModel = item as SosAlarmConnectedModel
                    if (sosAlarmConnectedModel.isSelected) {
                        selectedSosAlarm.add(sosAlarmConnectedModel)
                    }
                }
                // the title of the last selected alarm is reported
                var cancelledTitle = ""
                for (sosAlarmConnectedModel in selectedSosAlarm) {
                    cancelledTitle = sosAlarmConnectedModel.title
                }
                // The activity is put into its loading state before the cancel request is made,
                // and the same activity is wrapped in the ResultHandler passed along with the
                // request.
                activity.showLoading()
                TripSosEventManager.getInstance()
                    .cancelSos(
                        CleverTapConstant.SOSCardModule.SOSCancelType.USER,
                        cancelledTitle,
                        ResultHandler(activity, 13)
                    )
            }

            3 -> {
                // Action 3 toggles a buddy in the drive score filter. The model flag and the
                // activity's selectedSkills list are updated separately, so both must stay in
                // step.
                val buddyModel = owner as GetBuddyData
                val adapter = payload as MultiTypeAdapter

                buddyModel.isSelected = !buddyModel.isSelected
                adapter.notifyDataSetChanged()
                val listener = adapter.listener as DriveScoreListener?
                if (listener != null) {
                    val activity = listener.target as ActMyDriveScore
                    val selectedSkill = activity.selectedSkills
                    // The id is added when absent and removed when present. For example, tapping a
                    // buddy twice leaves selectedSkills as it was before.
                    if (!selectedSkill.contains(buddyModel.userBuddyId)) selectedSkill.add(buddyModel.userBuddyId)
                    else selectedSkill.remove(buddyModel.userBuddyId)

                    // The apply button is enabled and highlighted only while at least one id is in
                    // the list. With no adapter listener the model still toggles, but the list and
                    // the button are left unchanged.
                    val isEnable = !selectedSkill.isEmpty()
                    val tvApply = listener.payload as TextView
                    tvApply.isEnabled = isEnable
                    tvApply.isSelected = !selectedSkill.isEmpty()
                }
            }

            4 -> {
                // Action 4 toggles a cancel sub-reason in CancelSubReasonDialog, with at most
                // three selected at once.
                val adapter = owner as MultiTypeAdapter
                val model = payload as CancelSubReasonModel
                val obj = (adapter.listener as BindingRegistry).target
                val selectionHelper = obj as CancelSubReasonDialog
                // Only selecting is capped. With 3 already selected, tapping a fourth unselected
                // reason shows the toast and changes nothing, while tapping one of the three
                // deselects it.
                if (selectionHelper.selectedCount >= 3 && !model.isSelected()) {
                    AppUtils.showToastOnMain(App.instance, "Oops! You can only select up to 3 options")
                } else {
                    model.setSelected(!model.isSelected())
                    val recyclerViewAdapter = selectionHelper.adapter
                    if (recyclerViewAdapter != null) {
                        val list = selectionHelper.reasons
                        // The adapter's item list is cleared and refilled from the dialog's
                        // reasons, so it reflects the latest flags before the full rebind.
                        val items = recyclerViewAdapter.items as ArrayList<Any?>
                        items.clear()
                        items.addAll(list)
                        recyclerViewAdapter.notifyDataSetChanged()
                    }
                }
                // This runs after both branches, so the submit control shows as selected whenever
                // at least one reason remains selected, even after a rejected tap.
                selectionHelper.binding?.txtSubmit?.isSelected = selectionHelper.selectedCount > 0
            }

            6 -> {
                // Action 6 makes the tapped cheer message the only selected one and switches the
                // sheet between preset and custom-message mode.
                val adapter = owner as MultiTypeAdapter
                val model = payload as CheerReflectMessageModel
                val record = adapter.listener as BindRecyclerItemWithPosition
                val dialogActivity = record.target as CheerMessageSheet
                for (message in dialogActivity.messages) {
                    // Every message's flag is set from equality with the tapped model, giving
                    // single selection, and the result depends on how CheerReflectMessageModel
                    // defines equals.
                    message.isSelected = model.equals(message)
                }
                val binding = record.payload as CheerSheetBinding
                if (model.isCustom) {
                    binding.lnrCustomMessage.visibility = View.VISIBLE
                    val etCustomMessage = binding.edtEnterMessage as EditText
                    // For a custom message, send is enabled only when the entered text is
                    // non-blank after trimming. Switching to a preset message always enables send.
                    val isEnable = etCustomMessage.text.toString().trim().length > 0
                    val tvSend = binding.txtSend
                    tvSend.isEnabled = isEnable
                    tvSend.isSelected = isEnable
                    etCustomMessage.requestFocus() //also show keyboard
                    AppUtils.showKeyboard(dialogActivity.requireActivity(), etCustomMessage)
                    // Scrolls to the last index of messages so the list end, near the custom entry
                    // area, stays in view while the keyboard opens.
                    binding.recyclerView.scrollToPosition(dialogActivity.messages.size - 1)
                } else {
                    AppUtils.hideSoftKeyboard(dialogActivity.requireActivity(), binding.edtEnterMessage.windowToken)
                    binding.txtSend.isEnabled = true
                    binding.txtSend.isSelected = true
                    binding.lnrCustomMessage.visibility = View.GONE
                }
                // When the sheet has a message adapter, it gets the updated message list and is
                // rebound in full so the new selection flags show.
                val messageAdapter = dialogActivity.messageAdapter
                if (messageAdapter != null) {
                    messageAdapter.items = dialogActivity.messages
                    messageAdapter.notifyDataSetChanged()
                }
            }

            7 -> {
                // Action 7 passes the tapped country to the dialog's listener, if one is set, and
                // dismisses the dialog either way. A null payload is passed on as null.
                val source = owner as FilterSource
                val dialog = ((source.holder) as DialogCallback3).host as CountryCodeBottomSheetDialog
                if (dialog.countrySelectedListener != null) dialog.countrySelectedListener!!.onCountrySelected(payload as CountryCodeNameClass?)
                dialog.dismissDialog()
            }

            8 -> {
                // Action 8 keeps at most one default message selected, tracked by
                // adapter.selectedPosition, and mirrors the choice onto the send button of
                // ActNewOtoTell.
                val holder = owner as DefaultMessageHolder
                val adapter = payload as DefaultMessagesAdapter
                val pos = holder.bindingAdapterPosition
                // A holder that is no longer bound to a row reports NO_POSITION, and the click is
                // ignored.
                if (pos != RecyclerView.NO_POSITION) {
                    // Tapping the already selected row flips its flag. selectedPosition keeps
                    // pointing at that row, so a later tap on it flips it back on.
                    if ((pos == adapter.selectedPosition)) {
                        (adapter.messages.get(pos) as DefaultMessagesData).isSelected =
                            !(adapter.messages.get(pos) as DefaultMessagesData).isSelected
                        adapter.notifyItemChanged(pos)
                    } else {
                        // Moving the selection clears the old row and sets the new one, and each
                        // of the two rows is rebound. For example, going from row 2 to row 5
                        // clears 2 and sets 5. NO_POSITION as the old value means nothing was
                        // selected yet.
                        val oldPos = adapter.selectedPosition
                        adapter.selectedPosition = pos
                        if (oldPos != RecyclerView.NO_POSITION) {
                            (adapter.messages.get(oldPos) as DefaultMessagesData).isSelected = false
                            adapter.notifyItemChanged(oldPos)
                        }
                        (adapter.messages.get(adapter.selectedPosition) as DefaultMessagesData).isSelected = true
                        adapter.notifyItemChanged(adapter.selectedPosition)
                    }

                    val selectedMessage = adapter.messages.get(pos) as DefaultMessagesData

                    val activity = holder.itemView.context as ActNewOtoTell
                    // The send button carries the chosen title in its tag and is enabled only
                    // while that message is selected, so deselecting it disables send.
                    activity.binding.txtSend.tag = selectedMessage.title
                    activity.binding.txtSend.isEnabled = selectedMessage.isSelected
                    activity.binding.txtSend.isSelected = selectedMessage.isSelected
                }
            }

            10 -> {
                // Action 10 applies a user-type filter on ActMyDriveScore and closes the popup it
                // was picked from.
                val adapter = owner as MultiTypeAdapter
                val model = payload as FilterModel
                val actionListener =
                    adapter.listener as DriveScoreListener
                val activity = actionListener.target as ActMyDriveScore
                // SD maps to "3", RIDER to "1" and SR to "2". Any other user type, including null,
                // falls through to "0".
                if (model.userType == FilterModel.UserType.SD) {
                    activity.changeUserType("3")
                } else if (model.userType == FilterModel.UserType.RIDER) {
                    activity.changeUserType("1")
                } else if (model.userType == FilterModel.UserType.SR) {
                    activity.changeUserType("2")
                } else {
                    activity.changeUserType("0")
                }
                val window = actionListener.payload as PopupWindow
                window.dismiss()
            }

            11 -> {
                // Action 11 toggles a persona in FamilySafetyFragment. A null payload does
                // nothing.
                val adapter = owner as MultiTypeAdapter
                val persona = payload as PersonaModel?
                val actionListener = adapter.listener as DispatchHolder

                if (persona != null) {
                    persona.isSelected = !persona.isSelected
                    val fragment = actionListener.target as FamilySafetyFragment

                    // JUST_MY_SELF excludes the others. Selecting it clears every other persona,
                    // and selecting any other persona clears JUST_MY_SELF. Deselecting changes
                    // nothing else.
                    if (persona.isSelected && persona.type == (Constant.RelationShipType.JUST_MY_SELF.id)) {
                        for (other in fragment.personas
                            .filter { it.type != (Constant.RelationShipType.JUST_MY_SELF.id) }) {
                            other.isSelected = false
                        }
                    } else if (persona.isSelected && persona.type != (Constant.RelationShipType.JUST_MY_SELF.id)) {
                        for (other in fragment.personas
                            .filter { it.type == (Constant.RelationShipType.JUST_MY_SELF.id) }) {
                            other.isSelected = (false)
                        }
                    }

                    // Done is enabled and highlighted from the fragment's own check, which runs
                    // after the exclusion step above.
                    fragment.binding?.txtDone?.isEnabled = fragment.hasSelectedPersona()
                    fragment.binding?.txtDone?.isSelected = fragment.hasSelectedPersona()
                    fragment.adapter?.notifyDataSetChanged()
                }
            }

            12 -> {
                // Action 12 starts playback-related handling for an audio message row, using the
                // row position stored in the clicked view's tag.
                val audioAdapter = owner as AdapterOtoTellAudio
                val itemBinding = payload as AdapterOtoTellAudio.ViewHolder
                // A view without a tag does nothing. A tag that is not an Int fails at the cast.
                if (v.tag != null) {
                    val position = v.tag as Int
                    Analytics.start(
                        AdapterHolder(itemBinding, audioAdapter, position, 1),
                        (audioAdapter.messages.get(position) as OtoMessageResponse?)
                    )
                }
            }

            13 -> {
                // Action 13 does the same for a row of OtoMessageAdapter, reading the position
                // from the view tag and the message from the adapter's list at that position.
                val adapter = owner as OtoMessageAdapter
                if (v.tag != null) {
                    val position = v.tag as Int
                    Analytics.start(
                        AdapterHolder(
                            adapter,
                            payload as OtoMessageViewHolder,
                            position,
                            2,
                            false
                        ), (adapter.messages.get(position) as OtoMessageResponse?)
                    )
                }
            }

            14 -> {
                // Action 14 passes the tapped issue straight to the adapter's ReportIssueListener.
                val adapter = owner as MultiTypeAdapter
                val model = payload as ReportIssueModel
                (adapter.listener as ReportIssueListener).onReportIssue(model)
            }

            15 -> {
                // Action 15 selects one teen driver in SelectStudentBottomSheet and enables save
                // once the adapter reports a selected driver.
                val driverModel = owner as TeenDriverModel
                val adapter = payload as MultiTypeAdapter
                driverModel.isSelected = !driverModel.isSelected

                val listener = adapter.listener as CallbackDispatcher
                val dialog = listener.target as SelectStudentBottomSheet
                val items = dialog.items as ArrayList<TeenDriverModel>
                for (teenDriverModel in items) {
                    // Marks as selected exactly the items whose userId equals the tapped driver's.
                    // Objects.equals treats two null ids as equal.
                    teenDriverModel.isSelected =
                        Objects.equals(driverModel.userId, teenDriverModel.userId)
                }
                dialog.adapter!!.items = items
                dialog.adapter!!.notifyDataSetChanged()
                // Both the selected look and the enabled state of save follow whether the adapter
                // reports a selected driver after the refresh.
                val isSubmitEnable = dialog.adapter!!.selectedDriver != null
                dialog.saveButton.isSelected = isSubmitEnable
                dialog.saveButton.isEnabled = isSubmitEnable
            }

            16 -> {
                // Action 16 toggles a road type, allowing at most two at a time.
                val bindingAdapter = owner as BuddyAdapter
                val model = payload as RoadTypeModel
                val items = bindingAdapter.items
                    .filter { (it as RoadTypeModel).isSelected }
                // Only adding a new selection is blocked. With two selected, tapping a third shows
                // the toast, and tapping one of the two deselects it.
                if ((items.size >= 2 && !model.isSelected)) {
                    AppUtils.showToastOnMain(App.instance, "Please select a maximum of 2 options")
                } else {
                    model.isSelected = !model.isSelected
                    bindingAdapter.notifyDataSetChanged()
                }
            }

            17 -> {
                // Action 17 is the same toggle for skill practice items, with a cap of six. The
                // seventh unselected tap shows the toast.
                val bindingAdapter = owner as BuddyAdapter
                val model = payload as SkillPracticeModel
                val items = bindingAdapter.items
                    .filter { (it as SkillPracticeModel).isSelected }
                if ((items.size >= 6 && !model.isSelected)) {
                    AppUtils.showToastOnMain(App.instance, "Please select a maximum of 6 options")
                } else {
                    model.isSelected = !model.isSelected
                    bindingAdapter.notifyDataSetChanged()
                }
            }

            18 -> {
                // Action 18 hands the tapped streak to FragStreakHelper, marking the list as the
                // source of the tap.
                val adapter = owner as MultiTypeAdapter
                val streak = payload as StreakModel
                val listener = adapter.listener as CompositeCallback
                FragStreakHelper.handleStreakClick(
                    listener.target as FragStreakHelper,
                    streak,
                    CleverTapConstant.InsightModule.StreakEnum.LIST
                )
            }

            20 -> {
                // Action 20 toggles a weather type, with the same two-item cap and the same toast
                // as road types.
                val bindingAdapter = owner as BuddyAdapter
                val model = payload as WeatherTypeModel
                val items = bindingAdapter.items
                    .filter { (it as WeatherTypeModel).isSelected }
                if ((items.size >= 2 && !model.isSelected)) {
                    AppUtils.showToastOnMain(App.instance, "Please select a maximum of 2 options")
                } else {
                    model.isSelected = !model.isSelected
                    bindingAdapter.notifyDataSetChanged()
                }
            }

            21 -> {
                // The false crash report of ReportIssueNoCrashFragment goes back as it was chosen.
                val fragment = owner as ReportIssueNoCrashFragment
                (fragment.activity as ActReportIssue).finishWithResult(fragment.reportModel)
            }

            22 -> {
                // Action 22 sends the first selected message through the sheet callback and
                // dismisses the sheet. If no message is selected, nothing happens.
                val sheet = owner as CheerMessageSheet
                val binding = payload as CheerSheetBinding
                for (message in sheet.messages) {
                    if (!message.isSelected) {
                        continue
                    }
                    if (message.isCustom) {
                        // For a custom message, the title is overwritten with the typed text after
                        // trimming every leading and trailing character up to and including the
                        // space character.
                        message.title = binding.edtEnterMessage.text.toString().trim { it <= ' ' }
                    }
                    sheet.callback!!.onMessageSelected(message)
                    sheet.dismissSheet()
                    break
                }
            }

            23 -> {
                // Action 23 exports trips to the entered email in the background.
                val fag = owner as FragExportMyTrips
                val myTripsAll = ExportMyTripsSelection()
                myTripsAll.isSelectedOnly = true
                // The lookup uses a new selection with isSelectedOnly set, so finding an entry
                // depends on how ExportMyTripsSelection defines equality. When no entry matches,
                // the click does nothing.
                val index = fag.exportTrips.indexOf(myTripsAll)
                if (index != -1) {
                    val email = (payload as EditText).text.toString()
                    val trip = fag.exportTrips.get(index) as ExportMyTripsSelection
                    try {
                        // postShow runs before the task is created, and the task is started on the
                        // background scheduler.
                        fag.postShow()
                        val exportAction = SendTask(fag, email, trip, 16)
                        CompletableFromTask(exportAction, 0).runOn(BackgroundSchedulers.background).start()
                    } catch (e: Exception) {
                        // Only ActivityNotFoundException gets the cannot-open-email dialog. Every
                        // exception caught here is printed.
                        if ((e is ActivityNotFoundException)) {
                            val dialogBox =
                                AlertDialogBuilder(fag.requireActivity())
                            dialogBox.setTitle(R.string.can_not_open_email_title)
                            dialogBox.setMessage(R.string.can_not_open_email_desc)
                            dialogBox.positiveLabel = fag.getString(R.string.ok)
                            dialogBox.show()
                        }
                        e.printStackTrace()
                    }
                }
            }

            25 -> {
                // Action 25 moves FeatureLoadingFragment to its progress view and starts a
                // ProgressTimer.
                val ormRepository = owner as FeatureLoadingFragment
                val timeField = payload as LayoutBinding
                // Stage becomes 25 when a feature explorer list model is present and 5 otherwise.
                if (ormRepository.featureExplorerListModel != null) {
                    ormRepository.stage = 25
                } else {
                    ormRepository.stage = 5
                }
                (timeField.primaryText as View).visibility = View.GONE
                (timeField.editOrView as View).visibility = View.VISIBLE
                (timeField.lastView as MaterialProgressBar).progress = ormRepository.progress
                val currentTime = MiscUtils.concatIntAndString(ormRepository.progress, " %")
                (timeField.tertiaryText as TextView).text = currentTime
                // The started timer is stored on the fragment, so the fragment holds it after this
                // handler returns.
                ormRepository.timer = ProgressTimer(ormRepository, timeField).start()
            }

            26 -> {
                // Action 26 toggles the phone usage alert. Members with full access can change it,
                // and other users are sent to the membership flow.
                val binding = owner as CheerSheetBinding
                val fragment = payload as FragPhoneUseAlert
                if (AppUtils.hasFullAccess()) {
                    // When the next trip mode is anything other than "0" or "3", the popup is
                    // shown and the toggle is left unchanged.
                    if (App.getNextTripMode() != "0" && App.getNextTripMode() != "3") {
                        fragment.displayPopUp()
                        return
                    }
                    binding.imgPhoneUsage.isSelected = !(binding.imgPhoneUsage.isSelected)
                    // The new state is stored under IS_PHONE_USAGE_ENABLE before anything reads it
                    // back below.
                    PrefsHelper.putBoolean(
                        "IS_PHONE_USAGE_ENABLE",
                        (binding.imgPhoneUsage.isSelected)
                    )

                    // AppEventHelper is created lazily under a lock on its class, so concurrent
                    // callers share one instance.
                    val instance = synchronized(AppEventHelper::class.java) {
                        if (AppEventHelper.instance == null) {
                            AppEventHelper.instance = AppEventHelper(0)
                        }
                        AppEventHelper.instance
                    }
                    if (instance != null) {
                        // The stored flag is read back, defaulting to false, and posted to the
                        // worker inside an AlertSettingsSync built with 2.
                        val isEnable = PrefsHelper.getBoolean("IS_PHONE_USAGE_ENABLE", false)
                        StreakTripViewHolder.getInstance()
                            .postToWorker(AlertSettingsSync(2, isEnable))
                    }
                } else {
                    // Without full access, the membership navigation records the phone usage
                    // screen and the lock icon as the tap source.
                    val dialogData = DialogMemberShipClass()
                    dialogData.screenSourceEnum =
                        CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.PHONE_USAGE
                    dialogData.actionSource =
                        CleverTapConstant.MembershipModule.MembershipTappedSourceEnum.LOCK_ICON.message
                    fragment.navigateWithMembership(PushNavigationClass(), dialogData)
                }
            }

            27 -> {
                // Action 27 builds the selected issue's description from its title and any extra
                // comments, then finishes ActReportIssue with that issue.
                val contactInfoModel = owner as ReportIssueCommentsBinding
                val fragment = payload as ReportIssueOptionsFragment
                val comment =
                    contactInfoModel.etAdditionalComments.text.toString().trim()
                var description: String?
                if (comment.length > 0) {
                    val title: String? = fragment.selectedIssue?.title
                    description = ("$title\n                     Additional comments: " +
                            "$comment\n                    ").trimIndent()
                } else {
                    description = fragment.selectedIssue?.title
                }

                val selectedIssue = fragment.selectedIssue
                if (selectedIssue != null) {
                    // A null description, which happens when the title is null and no comment was
                    // entered, is stored as an empty string.
                    if (description == null) {
                        description = ""
                    }
                    selectedIssue.description = description
                }

                // With no selected issue, nothing is returned and the activity stays open.
                val issueToSubmit = fragment.selectedIssue
                if (issueToSubmit != null) {
                    (fragment.activity as ActReportIssue).finishWithResult(issueToSubmit)
                }
            }

            28 -> {
                submitReportIssue(v)
            }

            else -> {
                // Every id not matched above runs the speed alert toggle, the counterpart of
                // action 26 for speed alerts.
                val binding = owner as LayoutBindingUnion
                val fragment = payload as FragSpeedAlert
                if (AppUtils.hasFullAccess()) {
                    // The same trip mode rule as action 26 applies here: only modes "0" and "3"
                    // allow the toggle, and any other mode shows the popup.
                    if (App.getNextTripMode() != "0" && App.getNextTripMode() != "3") {
                        fragment.displayPopUp()
                        return
                    }
                    (binding.icon2 as View).isSelected = !((binding.icon2 as View).isSelected)
                    // The toggled state is stored before the sliders are restyled, active when it
                    // is on and grayed out when it is off.
                    PrefsHelper.putBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", (binding.icon2 as View).isSelected)
                    if ((binding.icon2 as View).isSelected) {
                        fragment.activateSliders(binding)
                    } else {
                        fragment.grayOutSliders(binding)
                    }
                } else {
                    // Users without full access get the membership dialog, and the toggle is left
                    // unchanged.
                    fragment.showMembershipDialog()
                }
            }
        }
    }
}
