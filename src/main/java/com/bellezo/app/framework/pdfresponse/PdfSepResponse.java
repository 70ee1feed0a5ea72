package com.bellezo.app.framework.pdfresponse;

import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;

import java.util.ArrayList;

/**
 * This object contains the pdf data
 */
public class PdfSepResponse {

    //main list
    public ArrayList<MyTripOtozenResponse> myTripOtozenResponsesArrayList = new ArrayList<>();
}
