package com.bellezo.app.helper;

/**
 * Keys for picking distance and speed unit wording. MILES_KMS_BIG maps to "MILES_KMS", so value
 * differs from name() here.
 */
public enum Constant$DistanceStandardEnum {
        MI_KM("MI_KM"),
        MPH_KPH("MPH_KPH"),
        MILES_KMS_SINGULAR("MILES_KMS_SINGULAR"),
        MILES_KMS_BIG("MILES_KMS");

        public final String value;

        Constant$DistanceStandardEnum(String value) {
            this.value = value;
        }
    }
