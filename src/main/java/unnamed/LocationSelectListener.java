/*
 * Callback that receives a chosen location response together with a mode string.
 */
package unnamed;

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

// Interface for callback
public interface LocationSelectListener {
    void onLocationSelected(LocationClassResponse data, String mode);
}
