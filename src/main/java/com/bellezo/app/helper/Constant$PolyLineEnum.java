package com.bellezo.app.helper;

/**
 * Polyline kinds drawn on a trip map. The values have mixed case, so compare them exactly.
 */
public enum Constant$PolyLineEnum {
        ESTIMATE_PATH("estimatePath"),
        REGULAR_PATH("regularPath"),
        SPEEDING_PATH("SpeedingPath");
        public final String pathValue;

        Constant$PolyLineEnum(String pathValue) {
            this.pathValue = pathValue;
        }
    }
