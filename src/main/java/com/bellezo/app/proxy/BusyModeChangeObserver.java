package com.bellezo.app.proxy;

import android.location.Location;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.changebusymode.ChangeBusyModeResponse;
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import com.bellezo.app.framework.changebusymode.BusyModeClass;
import unnamed.Action2;
import unnamed.PrefsHelper;
import unnamed.StreakTripViewHolder;
import unnamed.TripDriveScoreManager;
import unnamed.TripReportTask;
import unnamed.TripTtsManager;
import velretor.com.blellibrary.ble.model.TripModel;

/**
 * Receives the server's answer to a busy-mode change. Either way the busy mode is applied to the
 * stored trip and a trip end is notified; a success is then tracked and handed to the trip
 * manager, a failure goes through TripReportTask's busy-mode branch. The answer names the family
 * members this trip alerts (speeding, phone use).
 */
public final class BusyModeChangeObserver implements SingleObserver<ChangeBusyModeResponse> {
    public final BusyModeProxy busyModeProxy;
    public final TripModel tripModel;
    public final MyTripOtozenResponse response;
    public final Location location;
    public final String busyMode;
    public final AtomicReference<HashMap> fcmDriveInfoRef;

    public BusyModeChangeObserver(BusyModeProxy busyModeProxy, TripModel tripModel, MyTripOtozenResponse response,
                                  Location location, String busyMode, AtomicReference<HashMap> fcmDriveInfoRef) {
        this.busyModeProxy = busyModeProxy;
        this.tripModel = tripModel;
        this.response = response;
        this.location = location;
        this.busyMode = busyMode;
        this.fcmDriveInfoRef = fcmDriveInfoRef;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ChangeBusyModeResponse answer) {
        TripDriveScoreManager.getInstance().retryTripKeys.remove(tripModel.getTripUUID());
        if (answer.success) {
            // The members to alert go to the trip's lists, which TripSosEventManager.sendAlert sends to, and to the
            // saved destination, which a restarted trip and the alert's answer (CrashlyticsTaskHolder 11) read.
            BusyModeClass data = answer.busyModeData;
            TripSosEventManager manager = TripSosEventManager.getInstance();
            manager.speedLimitGrantedUsers.clear();
            manager.speedLimitGrantedUsers.addAll(data.speedLimitGrantedUserList);
            manager.phoneUsageAlerts.clear();
            manager.phoneUsageAlerts.addAll(data.phoneUsageAlertList);
            manager.highSpeedAlerts.clear();
            manager.highSpeedAlerts.addAll(data.highSpeedAlertList);
            DestinationLocationClass saved = App.getSavedDestination();
            saved.speedLimitGrantedUserList = data.speedLimitGrantedUserList;
            saved.phoneUsageAlertList = data.phoneUsageAlertList;
            saved.highSpeedAlertList = data.highSpeedAlertList;
            PrefsHelper.putString("SAVED_DESTINATION_LOCATION", App.gson.h(saved));
        }
        BusyModeClass bmc = new BusyModeClass();
        bmc.busyMode = busyMode;
        bmc.UUID = tripModel.getTripUUID();
        if (location != null) {
            // On the trip scheduler, as the trip's events that read and write its row: on the main thread, where
            // the answer arrives, a start's address written between such a read and its write was lost.
            ((Scheduler) StreakTripViewHolder.getInstance().scheduler).scheduleDirect(() -> Action2.handleTripUpdate(bmc, location));
        }
        BusyModeProxy proxy = this.busyModeProxy;
        BusyModeProxy.showTripEndNotification(proxy, response, tripModel);
        TripSosEventManager.getInstance().isTripActive = true;
        if (proxy.callback != null) {
            BusyModeProxy.trackTripEvent(fcmDriveInfoRef.get(), proxy.eventType, "Success");
            ((TripTtsManager) proxy.callback).onCloudSuccess(proxy.eventType);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        new TripReportTask(this, tripModel, busyMode, location, response, fcmDriveInfoRef, 1).run();
    }
}
