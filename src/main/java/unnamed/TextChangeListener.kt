/*
 * Serves as one TextWatcher shared by many screens, where the int kind picks which screen's
 * reaction runs and what target is cast to. Only afterTextChanged does any work; beforeTextChanged
 * and onTextChanged do nothing. Each branch reads the new text and then either toggles clear
 * icons, send or save buttons and fonts on the cast target, or passes the text to a search stream
 * or a MultiFilter. The target must be the class its kind expects, or the cast throws. Kinds
 * without a branch, such as 10 and 12, do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.afollestad.materialdialogs.DialogAction
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA
import com.bellezo.app.activities.location.labellocation.ActAddLabelName
import com.bellezo.app.activities.location.labellocation.ActSearchLocation
import com.bellezo.app.activities.location.maplocation.ActAddLabelLocationMap
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.fragments.loginphoneverification.LoginPhoneVerificationFragment

import java.util.Objects

import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * kind is fixed at construction. target is held as Any and cast again on every text change, so one
 * instance stays bound to one screen.
 */
class TextChangeListener(val target: Any, val kind: Int) : TextWatcher {

    private fun onBeginEdit(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onEndEdit(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onInsertChunk(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onDeleteChunk(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onReplaceChunk(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onCompose(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onCommitText(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onClearText(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onSelectionChange(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onCursorMove(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onUndoEdit(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onRedoEdit(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onEditableChanged(s: Editable?) { }
    private fun onPrepareInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onFinishInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onValidateInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onFilterInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onFormatInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onMaskInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onHighlightInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onAutocomplete(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onSuggestInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onSpellcheck(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onLimitInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onTruncateInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onNormalizeInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onTrimInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onTokenizeInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onParseInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onEncodeInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onDecodeInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onCaseFold(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onEchoInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onMirrorInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onBufferInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onFlushInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onPauseInput(start: Int, count: Int, after: Int, text: CharSequence?) { }
    private fun onResumeInput(start: Int, count: Int, after: Int, text: CharSequence?) { }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * No kind acts here: kind 16, MaterialDialog's input watcher, stands in
     * MaterialDialogInputWatcher.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
        }
    }

    /**
     * Runs after every edit, and s holds the field's whole current text, not just the changed
     * part.
     */
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                // trim { it <= ' ' } strips leading and trailing characters at or below the space
                // code, control characters included, so a field of only spaces counts as empty and
                // turns Save off.
                val typed = s.toString().trim { it <= ' ' }.isNotEmpty()
                val b = target as ActAddLabelLocationMap
                b.saveButton.isSelected = typed
                b.saveButton.isEnabled = typed
            }

            1 -> {
                val b = target as ActAddLabelName
                if (MiscUtils.isTextBlank(b.searchInput)) {
                    b.clearTextButton.visibility = View.GONE
                    b.saveButton.isSelected = false
                    b.saveButton.isEnabled = false
                } else {
                    b.clearTextButton.visibility = View.VISIBLE
                    b.saveButton.isSelected = true
                    b.saveButton.isEnabled = true
                }
                // The warning is hidden on every edit, whether the text is blank or not.
                b.warningLayout.visibility = View.GONE
            }

            2 -> {
                val b = target as ActChooseETANearbyPlaceForTrip
                if (MiscUtils.isTextBlank(b.searchLocationEdit)) {
                    b.googlePlaces.clear()
                    b.googlePlacesAdapter.notifyDataSetChanged()
                    b.clearTextIcon.visibility = View.GONE
                } else {
                    b.clearTextIcon.visibility = View.VISIBLE
                    // With no connection the branch returns here, so no query is emitted and
                    // updateSearchResultsVisibility below is skipped for this edit.
                    if (!b.checkInternetConnection()) return
                    // The trimmed query is emitted to searchSubject; the search itself runs in
                    // whatever observes that subject.
                    b.searchSubject.onNext(s.toString().trim { it <= ' ' })
                }
                // Runs both for blank text and for emitted queries.
                ActChooseETANearbyPlaceForTrip.updateSearchResultsVisibility(b)
            }

            3 -> {
                val b = target as ActOtoMessage
                // The clear icon tests raw emptiness without trimming, so a message of only spaces
                // still shows it.
                if (b.messageInput.text.toString().isEmpty()) {
                    b.clearIcon.visibility = View.GONE
                } else {
                    b.clearIcon.visibility = View.VISIBLE
                }
                // The counter shows the untrimmed length out of 100, e.g. "hi " gives "(3/100)".
                b.charCountText.text = "("+b.messageInput.text.toString().length+"/100)"
                // The send state reads messageInput itself rather than s.
                b.sendButton.isSelected = !MiscUtils.isTextBlank(b.messageInput)
            }

            4 -> {
                val b = target as ActSearchLocation
                if (MiscUtils.isTextBlank(b.searchInput)) {
                    b.placeResults.clear()
                    b.placesAdapter.notifyDataSetChanged()
                    b.clearTextButton.visibility = View.GONE
                } else {
                    b.clearTextButton.visibility = View.VISIBLE
                    // As in kind 2, without a connection neither the query nor
                    // updateViewVisibility runs.
                    if (!b.checkInternetConnection()) return
                    b.querySubject.onNext(s.toString().trim { it <= ' ' })
                }
                ActSearchLocation.updateViewVisibility(b)
            }

            5 -> {
                val b = target as ActSelectLocationReminderCalendarShareETA
                if (MiscUtils.isTextBlank(b.searchEditText)) {
                    b.googlePlaces.clear()
                    b.placesAdapter.notifyDataSetChanged()
                    b.clearTextIcon.visibility = View.GONE
                } else {
                    b.clearTextIcon.visibility = View.VISIBLE
                    // As in kinds 2 and 4, returning early when there is no connection leaves the
                    // view visibility unchanged for this edit.
                    if (!b.checkInternetConnection()) return
                    b.searchSubject.onNext(s.toString().trim { it <= ' ' })
                }
                ActSelectLocationReminderCalendarShareETA.updateViewVisibility(b)
            }

            6 -> {
                val b = target as ConnectionPickerDialog
                // Each adapter gets its own MultiFilter, and FilterCallback's second argument (0,
                // 1 or 2) tells which adapter a result belongs to. Null adapters are skipped. Both
                // buddy adapters use mode 3 and the suggested adapter uses mode 0.
                b.buddyAdapter?.let { MultiFilter(it, 3).filter(s.toString(), FilterCallback(this,0)) }
                b.otherBuddyAdapter?.let { MultiFilter(it, 3).filter(s.toString(), FilterCallback(this,1)) }
                b.suggestedAdapter?.let {
                    // The list adapter is filtered only while singleSelect is false; the
                    // other two adapters ignore that flag.
                    if (!b.singleSelect) {
                        MultiFilter(it, 0).filter(s.toString(), FilterCallback(this,2))
                    }
                }
            }

            7 -> {
                val emptyStr: Boolean = s.toString().trim { it <= ' ' }.isEmpty()
                val b = target as AddAddressDialog
                if (emptyStr) {
                    // INVISIBLE, unlike GONE, keeps the save text's space, so the layout doesn't
                    // shift as it appears and disappears.
                    b.saveText.visibility = View.INVISIBLE
                    // The font weight follows the text: medium when it is blank, bold once
                    // something is typed.
                    b.labelEdit.setTypeface(FontLoader.getFont(R.font.manrope_medium, b.requireActivity()))
                } else {
                    b.saveText.visibility = View.VISIBLE
                    b.labelEdit.setTypeface(FontLoader.getFont(R.font.manrope_bold, b.requireActivity()))
                }
            }

            8 -> {
                val emptyStr: Boolean = s.toString().trim { it <= ' ' }.isEmpty()
                val b = target as CheckInDialogFragment
                if (emptyStr) {
                    // Clearing the label drops any chosen place. Typing again only changes the
                    // font and doesn't restore it.
                    b.selectedPlace = null
                    b.labelEditText.setTypeface(FontLoader.getFont(R.font.manrope_medium, b.requireActivity()))
                } else {
                    b.labelEditText.setTypeface(FontLoader.getFont(R.font.manrope_bold, b.requireActivity()))
                }
            }

            9  -> {
                // Uses mode 1 and, unlike the other MultiFilter calls, passes no callback.
                MultiFilter(target as FilterSource, 1).filter(s.toString())
            }

            11 -> {
                val b = target as CheerSheetBinding
                // Reads edtEnterMessage instead of s; kind 17 sets the same two flags from s.
                val typedText = b.edtEnterMessage.text.toString().trim({ it <= ' ' }).length > 0
                b.txtSend.isEnabled = typedText
                b.txtSend.isSelected = typedText
            }

            13 -> {
                val e = s.toString().trim { it <= ' ' }.isEmpty()
                val b = target as FavouritePlacesFragment
                // The clear icon follows the trimmed text, while the filter receives the untrimmed
                // text.
                if (e) b.clearIcon.visibility = View.GONE else b.clearIcon.visibility = View.VISIBLE
                MultiFilter(b.adapter, 2).filter(s.toString(), FilterResultCallback())
            }


            14 -> {
                // codeEntryTracked makes the event fire once per fragment instance, on its first
                // edit.
                if (!(target as LoginPhoneVerificationFragment).codeEntryTracked) {
                    (target as LoginPhoneVerificationFragment).codeEntryTracked = true
                    // Creates the shared CleverTapTracker on first use. The check and the
                    // assignment run under the class lock, so two threads can't each create one.
                    val tracker = synchronized(CleverTapTracker::class.java) {
                        if (CleverTapTracker.instance == null) {
                            CleverTapTracker.instance = CleverTapTracker()
                        }
                        CleverTapTracker.instance
                    }
                    tracker?.trackEvent(
                        CleverTapConstant.CleverTapModule.REGISTRATION,
                        HashMap(),
                        CleverTapConstant.RegistrationModule.RegistrationEvents.VERIFICATION_CODE_ENTERING
                    )
                }
                // Reaching six characters hides the keyboard; a null s has no length and skips
                // this. requireNonNull and !! throw if baseActivity is null.
                if (s?.length == 6) {
                    AppUtils.hideKeyboard(
                        Objects.requireNonNull((target as LoginPhoneVerificationFragment).baseActivity)!!,
                        (target as LoginPhoneVerificationFragment).binding?.edtOTP?.windowToken
                    )
                }
                (target as LoginPhoneVerificationFragment).binding?.let { t ->
                    val isComplete = (target as LoginPhoneVerificationFragment).isCodeComplete()

                    t.txtVerifyCode.run {
                        // The verify button follows isCodeComplete, a separate test from the
                        // six-character length check above.
                        if (isComplete) {
                            isEnabled = true
                            setTextColor(ColorUtils.getColor(App.instance, R.color.white))
                        } else {
                            isEnabled = false
                            setTextColor(ColorUtils.getColor(App.instance, R.color.white_tra))
                        }
                    }
                }
            }

            // All handling for this kind is in onInputChanged.
            15 -> {
                (target as ChangeNumberFragment).onInputChanged()
            }

            // Kind 16 is matched but does nothing.
            16 -> { }

            17 -> {
                // Uses Kotlin's trim, which removes Unicode whitespace instead of applying the <=
                // ' ' rule above. A null s gives false.
                val typedText = (s?.trim()?.isNotEmpty() == true)
                val b = target as CheerSheetBinding
                b.txtSend.isSelected = typedText
                b.txtSend.isEnabled = typedText
            }

        }
    }
}
