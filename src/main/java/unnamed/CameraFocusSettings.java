/*
 * Settings holder pairing a focus index, which starts at -1, with a fixed AUTO focus mode.
 */
package unnamed;

import com.journeyapps.barcodescanner.camera.CameraSettings$FocusMode;

public final class CameraFocusSettings {
  public int focusIndex = -1;
  public final CameraSettings$FocusMode focusMode = CameraSettings$FocusMode.AUTO;
}
