/*
 * Forwards the tapped trip's MyTripOtozenResponse to onOtozenResponse on the adapter's listener,
 * which decides what happens next.
 */
package com.bellezo.app.adapters

import android.view.View
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

internal class ReportTripClickListener(
    private val adapter: AdapterReportTripList,
    private val data: MyTripOtozenResponse,
    private val position:Int,
    ) : Function1<View, Unit> {
        override fun invoke(view: View) {
            adapter.listener.onOtozenResponse(data)
        }
    }
