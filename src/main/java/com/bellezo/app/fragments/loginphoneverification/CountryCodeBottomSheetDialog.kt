/*
 * Shows a list of countries, narrows it as the user types in the search field, and hands the
 * chosen country to a CountrySelectListener before closing itself. The view binding is inflated in
 * onCreateView, and the adapter, scroll listener, search watcher and cancel button are wired
 * there. FilterSource receives the same list as both its primary and secondary data. A null
 * country list closes the dialog straight away without wiring anything.
 */
package com.bellezo.app.fragments.loginphoneverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bellezo.app.eventbus.messages.DummyEvent
import com.bellezo.app.framework.CountryCodeNameClass
import com.bellezo.app.helper.setSafeClickListener

import unnamed.ApiCallback2
import unnamed.BaseDialogFragment
import unnamed.CountryListListener
import unnamed.CountrySelectListener
import unnamed.DialogCallback3
import unnamed.FilterSource
import unnamed.TextChangeListener
import org.greenrobot.eventbus.Subscribe

class CountryCodeBottomSheetDialog : BaseDialogFragment {
    /**
     * Null only when the two-argument constructor is given null, and onCreateView then dismisses
     * at once.
     */
    val countries: ArrayList<CountryCodeNameClass>?
    var countrySelectedListener: CountrySelectListener? = null
    var binding: ApiCallback2? = null

    /**
     * Fragments recreated by the system come through here, so the list starts empty and no
     * listener is set.
     */
    constructor() : super() {
        countries = ArrayList()
    }

    constructor(
        countries: ArrayList<CountryCodeNameClass>?,
        countrySelectedListener: CountrySelectListener?
    ) : super() {
        this.countries = countries
        this.countrySelectedListener = countrySelectedListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialogBinding = ApiCallback2.inflate(inflater, container, false)
        binding = dialogBinding
        val list = countries
        // With no list there is nothing to choose from, so the sheet closes before any adapter is
        // attached.
        if (list == null) {
            dismiss()
        } else {
            val adapter = FilterSource(object : DialogCallback3(this, 0) {
                override fun onSelected(country: CountryCodeNameClass?) {
                    // Any exception from the listener, including a missing listener, is swallowed
                    // so that dismiss below still runs.
                    try {
                        countrySelectedListener!!.onCountrySelected(country)
                    } catch (_: Exception) {
                    }
                    dismiss()
                }
            })
            dialogBinding.rcvCountryCode.setAdapter(adapter)
            // Both fields point at the same full list to start with, before any search text has
            // been entered.
            adapter.secondary = list
            adapter.primary = list
            adapter.notifyDataSetChanged()
            dialogBinding.rcvCountryCode.addOnScrollListener(CountryListListener(this, dialogBinding))
            dialogBinding.edtSearch.addTextChangedListener(TextChangeListener(adapter, 9))
            dialogBinding.txtCancel.setSafeClickListener {
                dismiss()
            }
        }
        return binding?.root
    }

    @Subscribe
    override fun testData(refreshBuddy: DummyEvent) {
        // Nothing to handle for this event.
    }
}
