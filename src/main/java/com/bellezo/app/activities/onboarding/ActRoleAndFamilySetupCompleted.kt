/*
 * Shows the completion screen after the role and family choices, building its description from the
 * persona list passed in the launching intent. onCreate records an entry event and reads the list.
 * It then joins the titles of the selected personas into one comma-separated phrase and picks
 * personalized or generic text before wiring the continue button.
 */
package com.bellezo.app.activities.onboarding

import android.annotation.SuppressLint
import android.os.Bundle
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.framework.PersonaModel
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.CellFamilySafetyBinding
import unnamed.CleverTapTracker
import unnamed.ScreenClickListener
import unnamed.StringUtils
import unnamed.StringUtils2

class ActRoleAndFamilySetupCompleted : ActBase() {
    /**
     * Set in onCreate; all view writes use safe calls.
     */
    var binding: CellFamilySafetyBinding? = null
    /**
     * Empty by default, so the filters below still work when the intent carries no list.
     */
    var selectedPersonas: ArrayList<PersonaModel> = ArrayList()

    companion object {
        const val UNSET_VALUE = 0
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CellFamilySafetyBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        synchronized(CleverTapTracker::class.java) {
            CleverTapTracker.getInstance()
        }?.track(CleverTapConstant.CleverTapModule.ONBOARDING, HashMap(), CleverTapConstant.OnBoardingModule.OnBoardingEvents.ENTERED_IN_ROLE_AND_FAMILY_SETUP_COMPLETED_SCREEN)

        if (intent.hasExtra("selectedData")) {
            // Unchecked cast; the extra is expected to be an ArrayList of PersonaModel.
            selectedPersonas = intent.getSerializableExtra("selectedData") as ArrayList<PersonaModel>
        }

        val selectedList = selectedPersonas.filter { it.isSelected }
        // True only if a selected entry has the JUST_MY_SELF type; an unselected entry of that
        // type is ignored.
        var isJustMe = selectedPersonas.any { it.type == Constant.ProtectID.JUST_MY_SELF.id && it.isSelected }
        var nTitle = ""
        // Titles are joined in list order with ", ", so selected titles "Kids" and "Teen" give
        // "Kids, Teen". A null title on the first item leaves nTitle empty, and the next item then
        // starts the phrase.
        for (item in selectedList) {
            if (nTitle.isEmpty()) {
                nTitle = item.title ?: ""
            } else {
                nTitle = StringUtils.join(nTitle, ", ", item.title)
            }
        }
        // The check uses the filtered list, so a list in which nothing is selected falls back to
        // the generic text.
        if (!isJustMe && selectedList.isNotEmpty()) {
            binding?.txtTitle?.text = "Personalized Safety"
            binding?.txtDesc?.let {
                StringUtils2.setFormattedText(
                    "We'll have your ", nTitle, " covered anytime, anywhere.\n\nReady to roll? Just a few more steps.", it
                )
            }
        } else {
            binding?.txtTitle?.text = "Personalized Safety"
            binding?.txtDesc?.text = "We'll have you covered anytime, anywhere.\n\nReady to roll? Just a few more steps."
        }
        // The listener is set last, after the text is in place.
        binding?.txtContinue?.setOnClickListener(ScreenClickListener(this, 13))
    }

    override fun dispatch() {
    }
}
