/*
 * Serializable wrapper around a single BleGroupMeetingModel, which stays null until
 * setBleGroupMeetingModel is called.
 */
package velretor.com.blellibrary.ble.model;

import java.io.Serializable;

import unnamed.AlternateNames;

public class BleMainMeetingModel implements Serializable {

    /**
     * The annotation value groupMeetingModelList differs from the field name, whereas the other
     * models here repeat their field names.
     */
    @AlternateNames( value = "groupMeetingModelList" ) private BleGroupMeetingModel bleGroupMeetingModel;

    public final BleGroupMeetingModel getBleGroupMeetingModel( ) {
        return bleGroupMeetingModel;
    }

    public final void setBleGroupMeetingModel( BleGroupMeetingModel bleGroupMeetingModel ) {
        this.bleGroupMeetingModel = bleGroupMeetingModel;
    }
}
