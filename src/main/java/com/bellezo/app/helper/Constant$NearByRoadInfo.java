package com.bellezo.app.helper;

/**
 * Road feature kinds near a location. Access through the field gives the lower-case value, while
 * name() gives the constant.
 */
public enum Constant$NearByRoadInfo {
        BRIDGE("bridge"),
        INTERSECTION("intersection");

        public String name;

        private Constant$NearByRoadInfo(String value) {
            this.name = value;
        }
    }
