/*
 * Names the type ArrayList<BleMeetingModel> as a concrete TypeToken2 subclass that adds no
 * behavior.
 */
package unnamed;

import java.util.ArrayList;

import velretor.com.blellibrary.ble.model.BleMeetingModel;

class BleMeetingListToken extends TypeToken2<ArrayList<BleMeetingModel>> {
    public BleMeetingListToken() {}
}
