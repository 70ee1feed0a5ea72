package unnamed

import android.view.View
import com.bellezo.app.framework.pdfresponse.PdfSepResponse

/**
 * The pages of a trip report being exported: the trips of each page, and the views drawn for
 * them.
 */
class ReportViewModel {
    var pdfSepResponses: ArrayList<PdfSepResponse> = ArrayList()
    var reportEntries: ArrayList<View> = ArrayList()

    fun getPages(): ArrayList<PdfSepResponse> = pdfSepResponses

    fun getPageViews(): ArrayList<View> = reportEntries

    companion object {
        @JvmField
        var instance: ReportViewModel? = null
    }
}
