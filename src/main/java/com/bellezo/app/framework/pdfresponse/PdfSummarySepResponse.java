/*
 * Holds a list of PDF summary report rows, starting empty.
 */
package com.bellezo.app.framework.pdfresponse;

import java.util.ArrayList;

public class PdfSummarySepResponse {

    //main list
    public ArrayList<PdfSummaryReportResponse> pdfSummaryReportResponses = new ArrayList<>();
}
