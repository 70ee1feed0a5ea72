/*
 * Helpers for choosing a camera flash mode. findFirstSupported returns the first candidate that
 * the device lists, and setTorchMode uses it to switch a Camera.Parameters object to torch
 * (falling back to on) or to off.
 */
package unnamed;

import android.hardware.Camera;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public abstract class CameraFlashUtils {

    public static final int NO_FLAG;

    static {
        NO_FLAG = 0;
        Pattern.compile(";");
    }

    public static String findFirstSupported(
            List<String> supportedVals, String... values) {
        Arrays.toString(values);
        Objects.toString(supportedVals);
        // getSupportedFlashModes gives null when the camera has no flash; that yields null here,
        // just as when no candidate matches.
        if (supportedVals != null) {
            for (String value : values) {
                if (supportedVals.contains(value)) {
                    return value;
                }
            }
        }
        return null;
    }

    public static void setTorchMode(Camera.Parameters parameters, boolean on) {
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        String flashMode;
        if (on) {
            // Candidate order matters: FLASH_MODE_ON is chosen only if the device does not list
            // FLASH_MODE_TORCH.
            flashMode = findFirstSupported(supportedFlashModes, Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_ON);
        } else {
            flashMode = findFirstSupported(supportedFlashModes, Camera.Parameters.FLASH_MODE_OFF);
        }
        // With no supported mode, the parameters stay as they are, and an unchanged mode is not
        // set again.
        if (flashMode != null) {
            if (!flashMode.equals(parameters.getFlashMode())) {
                parameters.setFlashMode(flashMode);
            }
        }
    }

}
