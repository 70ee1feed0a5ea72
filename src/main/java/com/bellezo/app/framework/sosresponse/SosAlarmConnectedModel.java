package com.bellezo.app.framework.sosresponse;

import java.io.Serializable;

import unnamed.AlternateNames;

/**
 * Selectable alarm entry whose equality does not follow its fields the usual way.
 */
public class SosAlarmConnectedModel implements Serializable {

    @AlternateNames("title")
    public String title = "";

    @AlternateNames("isSelected")
    public boolean isSelected = false;

    /**
     * Has no name mapping, so it never comes from the JSON data.
     */
    public boolean isCheck = false;

    /**
     * Equal only when this entry's isCheck and the other's isSelected are both true; the titles
     * are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof SosAlarmConnectedModel) {
            SosAlarmConnectedModel sosAlarmConnectedModel = (SosAlarmConnectedModel) o;
            if (isCheck) {
                return sosAlarmConnectedModel.isSelected;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // equals matches a checking entry to any selected one whatever the titles, so all
        // entries share one hash.
        return 0;
    }
}
