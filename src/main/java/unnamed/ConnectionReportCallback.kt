package unnamed

import com.google.android.gms.common.api.GoogleApiClient

/**
 * Told of a failed Play services connection (CallbackAdapter3).
 */
interface ConnectionReportCallback : GoogleApiClient.OnConnectionFailedListener
