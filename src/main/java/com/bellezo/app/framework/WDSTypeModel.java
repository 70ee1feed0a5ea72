/*
 * Pairs one WDSType with a selection flag; toString gives the enum constant's name, such as
 * DRIVE_SCORE.
 */
package com.bellezo.app.framework;

import androidx.annotation.NonNull;

import com.bellezo.app.helper.insights.InsightHelper.WDSType;

public class WDSTypeModel {

    public WDSType wdsType = WDSType.DRIVE_SCORE;
    public boolean isSelected = false;

    @NonNull
    @Override
    public String toString() {
        return wdsType.name();
    }
}
