package com.bellezo.app.framework.otomessage;

import java.util.ArrayList;

import unnamed.AlternateNames;

/**
 * This Oto Message Response contains the oto Message info
 */
public class OtoMessageListResponse {

    /**
     * Holds the parsed message list; starts empty so callers never see null.
     */
    @AlternateNames("otoMessageResponseArrayList")
    public ArrayList<OtoMessageResponse> otoMessageResponseArrayList = new ArrayList<>();

}
