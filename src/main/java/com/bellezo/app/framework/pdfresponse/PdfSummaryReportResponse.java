package com.bellezo.app.framework.pdfresponse;

/**
 * This object contains the summary report data for the pdf
 */
public class PdfSummaryReportResponse {

    // summary report list data
    public String carName = "";
    /**
     * Every distance and amount starts at 0, so an empty report reads as zero, not as missing.
     */
    public float businessDistance = 0;
    public float personalDistance = 0;
    public float totalBusinessDistance = 0;
    public float businessValue = 0;
    public float businessTotalParking = 0;
    public float businessTotalTolls = 0;
    public float totalBusinessValue = 0;

    public float personalMedicalDistance = 0;
    public float personalMovingDistance = 0;
    public float personalCharityDistance = 0;
}
