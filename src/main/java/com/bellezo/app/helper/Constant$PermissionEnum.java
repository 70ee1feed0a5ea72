package com.bellezo.app.helper;

import android.Manifest;
import android.annotation.SuppressLint;

/**
 * Runtime permissions and device settings the app checks. permissionName is shown in the UI and
 * permissionNameCT is a grouping label shared by several entries.
 */
@SuppressLint("InlinedApi")
    public enum Constant$PermissionEnum {
        ACTIVITY_RECOGNITION(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, "Activity Recognition", "Physical Permission"),
        POST_NOTIFICATIONS(new String[]{Manifest.permission.POST_NOTIFICATIONS}, "Notification", "Notification Permission"),

        STORAGE(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, "Storage Permission", "Storage Permission"),
        BLUETOOTH_PERMISSION(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, "Bluetooth Permission", "Bluetooth Permission"),
        LOCATION(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, "Location Permission", "Location Permission"),


        /**
         * Requests background location together with foreground location in a single request.
         */
        LOCATION_OS_10(new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, "Location Permission OS 10", "Location Permission"),
        LOCATION_BACKGROUND(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, "Background Location Permission", "Location Permission"),
        /**
         * Entries from here on hold plain marker strings, not Manifest permissions. They must not
         * be passed to requestPermissions and are handled by their own checks.
         */
        LOCATION_ENABLE(new String[]{"Location service enable/disable"}, "Location Enable", "GPS Disable"),

        CALENDAR(new String[]{Manifest.permission.READ_CALENDAR}, "Calendar Permission", "Calendar Permission"),
        RECORD_AUDIO(new String[]{Manifest.permission.RECORD_AUDIO}, "Microphone Permission", "Microphone Permission"),
        CONTACTS(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, "Contact Permission", "Contact Permission"),

        CALL_PHONE(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE}, "Phone Access Permission", "Phone Access Permission"),
        /**
         * Adds ANSWER_PHONE_CALLS on top of CALL_PHONE's set.
         */
        CALL_PHONE_OREO(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS}, "Phone Access Permission", "Phone Access Permission"),

        BLUETOOTH(new String[]{"BLUETOOTH"}, "Bluetooth Enable", "Bluetooth Disable"),
        BATTERY_OPTIMIZATION(new String[]{"BATTERY_OPTIMIZATION"}, "Battery optimization", "Battery Optimization Disable"),
        POWER_SAVER_MODE(new String[]{"POWER_SAVER"}, "Power Saver Mode Enabled", "Power Saver Mode Enabled"),
        DATA_SAVER_MODE(new String[]{"DATA_SAVER"}, "Data Saver Mode Enabled", "Data Saver Mode Enabled"),
        GET_ACCOUNTS(new String[]{Manifest.permission.GET_ACCOUNTS}, "Get Contacts", "Get Contacts"),

        CAMERA(new String[]{Manifest.permission.CAMERA}, "Camera Permission", "Camera Permission"),
        SAFETY_CHECK_LIST(new String[]{"SAFETY_CHECK_LIST"}, "Safety Check List", "Safety Check List"),
        WIFI_Q(new String[]{"WIFI_Q"}, "WIFI Q", "WIFI"),
        WIFI(new String[]{"WIFI"}, "WIFI", "WIFI"),
        CELLULAR_Q(new String[]{"CELLULAR_Q"}, "Cellular Q", "Cellular"),
        CELLULAR(new String[]{"CELLULAR"}, "Cellular", "Cellular");

        public final String[] permissionList;
        public final String permissionName;
        public final String permissionNameCT;

        Constant$PermissionEnum(String[] permissionList, String permissionName, String permissionNameCT) {
            this.permissionList = permissionList;
            this.permissionName = permissionName;
            this.permissionNameCT = permissionNameCT;
        }
    }
