/*
 * Shows a bottom sheet of preset cheer messages for the user to pick from, plus a final entry for
 * typing a custom one. onCreateView inflates the layout and checks that each required child view
 * exists. It wraps those views in a CheerSheetBinding and wires the cancel, send and text-change
 * listeners. It then builds the message list from scoreKey and score and hands it to a
 * MultiTypeAdapter on the recycler view. createDialog and getTheme both use the same bottom sheet
 * style, so the dialog and the fragment theme match.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bellezo.app.R
import com.bellezo.app.framework.CheerReflectMessageModel

class CheerMessageSheet : BaseBottomSheetFragment {
    /**
     * Replaced wholesale in onCreateView; both constructors set it to an empty list, so the
     * lateinit is always initialized before use.
     */
    lateinit var messages: ArrayList<CheerReflectMessageModel>
    /**
     * Chooses the preset message set in onCreateView; null means only the custom-message entry is
     * shown.
     */
    var scoreKey: String? = null
    /**
     * Compared against 100 to pick a message set: 100 or more picks the praise set, and 99 picks
     * the other one.
     */
    var score: Long = 0
    /**
     * Null until onCreateView runs; every access here goes through ?., so code reached before then
     * is skipped.
     */
    var binding: CheerSheetBinding? = null
    var messageAdapter: MultiTypeAdapter? = null
    var callback: CheerCallback? = null

    constructor(scoreKey: String?, score: Long, callback: CheerCallback?) {
        this.messages = ArrayList()
        this.scoreKey = scoreKey
        this.score = score
        this.callback = callback
    }

    /**
     * Leaves scoreKey null and score 0, so the sheet shows only the "Type your own message" entry.
     */
    constructor() {
        this.messages = ArrayList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.frag_cheer_reflect_message, container, false)
        // Each lookup throws a NullPointerException naming the missing resource ID, so a layout
        // without one of these views fails here rather than later.
        val edtEnterMessage = ViewLookup.findChildView<EditText>(root, R.id.edtEnterMessage)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.edtEnterMessage)}")
        val lnrCustomMessage = ViewLookup.findChildView<LinearLayout>(root, R.id.lnrCustomMessage)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.lnrCustomMessage)}")
        val recyclerView = ViewLookup.findChildView<RecyclerView>(root, R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.recyclerView)}")
        val txtCancel = ViewLookup.findChildView<TextView>(root, R.id.txtCancel)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.txtCancel)}")
        val txtSend = ViewLookup.findChildView<TextView>(root, R.id.txtSend)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.txtSend)}")
        // The title is only checked for presence; the result is not kept or passed to the binding.
        ViewLookup.findChildView<TextView>(root, R.id.txtTitle)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.txtTitle)}")
        binding = CheerSheetBinding(root as LinearLayout, edtEnterMessage, lnrCustomMessage, recyclerView, txtCancel, txtSend, 13)

        // Adjust-resize makes the window shrink when the soft keyboard opens, so the message field
        // is not hidden behind it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        if (activity == null) {
            dismissSheet()
        }

        binding?.let {
            it.txtCancel.setOnClickListener(
                CheerClickListener(this, 0)
            )
            it.txtSend.apply {
                // Send starts disabled and unselected; nothing in this method enables it again.
                isEnabled = false
                isSelected = false
                setOnClickListener(
                    ActionClickListener6(22, this@CheerMessageSheet, it)
                )
            }

            it.edtEnterMessage.addTextChangedListener(TextChangeListener(
                it, 11))
        }

        binding?.let {
            val messageList = ArrayList<CheerReflectMessageModel>()
            // Example: scoreKey "0" with score 120 gives five praise entries plus the custom
            // entry, six rows in all. scoreKey "2" with score 80 adds no presets, leaving only the
            // custom entry. A null key, or any key other than "0", "1" or "2", also leaves just
            // the custom entry.
            scoreKey?.let { key ->
                when (key) {
                    "0" -> {
                        // The threshold is inclusive, so a score of exactly 100 takes the praise
                        // set.
                        if (score >= 100) {
                            messageList.addAll(
                                listOf(
                                    CheerReflectMessageModel("Nice work on the road! \ud83c\udf1f"),
                                    CheerReflectMessageModel("You handled the drive well! \ud83d\udc4c"),
                                    CheerReflectMessageModel("Safe driving\u2014keep it going! \u2705"),
                                    CheerReflectMessageModel("Perfect score\u2014well done!\ud83e\udd47"),
                                    CheerReflectMessageModel("Great job on the road today! \ud83c\udf89")
                                )
                            )
                        } else {
                            messageList.addAll(
                                listOf(
                                    CheerReflectMessageModel("Keep under the limit, you've got this! \ud83c\udfc1"),
                                    CheerReflectMessageModel("Eyes on the road, phone down\u2014stay safe! \ud83d\udcf5"),
                                    CheerReflectMessageModel("No speeding or texting\u2014counting on you! \ud83c\udfaf"),
                                    CheerReflectMessageModel("Cut the speed, keep it safe! \ud83c\udfaf"),
                                    CheerReflectMessageModel("Mistakes happen\u2014next trip safer, okay?  \ud83d\udd04")
                                )
                            )
                        }
                    }
                    "1" -> {
                        if (score >= 100) {
                            messageList.addAll(
                                listOf(
                                    CheerReflectMessageModel("Well done on the roads all this week! \ud83d\udc4f"),
                                    CheerReflectMessageModel("Super proud of your driving this week! \ud83c\udf1f"),
                                    CheerReflectMessageModel("Top-notch driving all week long! \ud83d\ude97"),
                                    CheerReflectMessageModel("Proud of your driving skills. \ud83e\udd47"),
                                    CheerReflectMessageModel("You scored perfect every day this week! \ud83c\udfaf")
                                )
                            )
                        } else {
                            messageList.addAll(
                                listOf(
                                    CheerReflectMessageModel("Keep it slower, safer speeds save lives! \ud83d\uded1"),
                                    CheerReflectMessageModel("Stay within the speed limit\u2014you got this! \ud83d\ude97"),
                                    CheerReflectMessageModel("Phone down, eyes on the road! \ud83d\udcf5"),
                                    CheerReflectMessageModel("Slow down and stash the phone! \ud83d\uded1\ud83d\ude97"),
                                    CheerReflectMessageModel("Less speed, no texting! \ud83c\udfaf\ud83d\udcf5")
                                )
                            )
                        }
                    }
                    "2" -> {
                        // Key "2" has no set for scores below 100, so lower scores end up with
                        // only the custom entry.
                        if (score >= 100) {
                            messageList.addAll(
                                listOf(
                                    CheerReflectMessageModel("I rocked that drive today! See for yourself! \ud83c\udf1f"),
                                    CheerReflectMessageModel("Just nailed my drive! Impressed? \ud83d\ude97\ud83d\ude0e"),
                                    CheerReflectMessageModel("Did you see this drive I completed? Pretty impressive, right? \ud83d\ude97 \ud83d\ude09")
                                )
                            )
                        }
                    }
                }
            }
            // Appended after any presets, so the custom-entry row is always last, even when no
            // preset matched.
            messageList.add(CheerReflectMessageModel("Type your own message", false, true))
            // Assigning a fresh list, rather than adding to the old one, keeps a repeat call to
            // onCreateView from duplicating rows.
            messages = messageList
            val cheerReflectMessageContract = BindRecyclerItemWithPosition(
                this, it, false, 23)
            val typeAdapter = MultiTypeAdapter(
                messages,
                cheerReflectMessageContract
            )
            messageAdapter = typeAdapter
            it.recyclerView.adapter = typeAdapter
        }

        // binding was assigned above, so this returns the inflated root layout.
        return binding?.root as LinearLayout?
    }

    override fun createDialog(): Dialog {
        // Tapping outside or pressing back cancels the sheet, and dismissal animates; the show
        // listener receives this fragment.
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            dismissWithAnimation = true
            setOnShowListener(
                DialogShowListener(this@CheerMessageSheet, 3))
        }
        return dialog
    }

    /**
     * Returns the same style that createDialog uses, so both paths apply one theme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
