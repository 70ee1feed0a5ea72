/*
 * Carries where a push tap or in-app jump should lead: buddy, alarm and trip ids, a tab index,
 * spotlight dialog texts and a set of boolean jump flags. clone relies on Object.clone, so it
 * makes a shallow copy: the View and Activity references are shared with the original.
 */
package com.bellezo.app.framework.navigation;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class PushNavigationClass implements Cloneable, Serializable {
	public String userBuddyId ="";
	public String alarmId ="";
	/**
	 * Starts at -1, below any list index, until a tab is set.
	 */
	public int tabIndex = -1;
	public String type ="";
	public String UUID ="";
    public boolean isCleverTapPush;
	public String buddyName ="";
	public String pushActionType ="0";
	public String spotLightTitle ="";
	public String spotLightDes ="";
	public String spotLightButton ="";
	public boolean isFromOSPushCenter;

	public boolean spotLightDialogTop;

	public String pushActionButtons ="";

	public boolean isShowAddBuddyDialog;

	public boolean isGoToFamilyScreenOnly;

	public boolean gotoFamilyInsights;

	public boolean gotoMyInsights;

	public boolean isGotoMyDrive;

	public boolean isGotoMyReportScreen;

	public boolean gotoBuddyInsights;

	public View spotLightView;

	public String speedLimit = "";


	@NonNull
	@Override
	public PushNavigationClass clone() {
		try {
			return (PushNavigationClass) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			// Returns a fresh default instance instead of null, keeping the @NonNull contract.
			return new PushNavigationClass();
		}
	}
	public Activity activity;
}
