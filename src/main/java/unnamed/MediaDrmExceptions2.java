/*
 * Detects MediaDrm state exceptions and turns their diagnostic info into an error code, using
 * DeviceSdkInfo to extract and map it.
 */
package unnamed;

import android.media.MediaDrm;

public abstract class MediaDrmExceptions2 {
	
	public static boolean isMediaDrmStateException(Throwable t) {
		return t instanceof MediaDrm.MediaDrmStateException;
	}

	public static int getDiagnosticCode(Throwable t) {
		// The cast is unchecked, so callers should first confirm the type with
		// isMediaDrmStateException or get a ClassCastException.
		MediaDrm.MediaDrmStateException exception = (MediaDrm.MediaDrmStateException) t;
		return DeviceSdkInfo.mapErrorCode(DeviceSdkInfo.extractErrorCode(exception.getDiagnosticInfo()));
	}
}
