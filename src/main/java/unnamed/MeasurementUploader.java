/*
 * Uploads measurement batches over HTTP and reports whether the device has a connected network.
 * upload must run off the main thread, after checkReady passes. It turns the request URI into a
 * URL, serializes the batch and submits an UploadTask with the headers. If the URI can't be
 * parsed, it logs an error and sends nothing. readStream reads a whole HTTP response body into
 * bytes, and isEnabled always returns false.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.zzfy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class MeasurementUploader extends BaseMeasurementHelper {
    /**
     * Reads in chunks of up to 1024 bytes until read returns 0 or -1, and closes the stream in
     * finally even when a read throws. A body of 2500 bytes can arrive as reads of 1024, 1024 and
     * 452.
     */
    public static byte[] readStream(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int i = inputStream.read(buffer);
                if (i <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, i);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            return byteArray;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    public final void upload(String packageName, UploadRequest uploadRequest, zzfy.zzj measurementBatch, ResponseCallback responseCallback) {
        checkReady();
        assertNotOnMainThread();
        try {
            // Parsing can fail in three ways, and the catch below handles each of them. new URI
            // throws URISyntaxException for bad syntax. toURL throws IllegalArgumentException when
            // the URI is not absolute, and MalformedURLException when no handler exists for its
            // scheme.
            URL url = new URI(uploadRequest.uri).toURL();
            beforeUpload();
            byte[] batchBytes = measurementBatch.zzca();
            Map headers = uploadRequest.headers;
            // Null headers are replaced with an empty map, so UploadTask always receives a map.
            zzl().submit(new UploadTask(this, packageName, url, batchBytes, headers != null ? headers : Collections.emptyMap(), responseCallback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            AppLogger logger = this.zzj();
            // The log line carries the result of hashAppId rather than packageName itself.
            AppIdHash hashAppIdentifier = AppLogger.hashAppId(packageName);
            String uri = uploadRequest.uri;
            logger.errorLogger.error("Failed to parse URL. Not uploading MeasurementBatch. appId", hashAppIdentifier, uri);
            return;
        }
    }

    public MeasurementUploader(com.google.android.gms.measurement.internal.b service) {
        super(service);
    }

    /**
     * If there is no ConnectivityManager, or getActiveNetworkInfo throws a SecurityException,
     * networkInfo stays null and the method returns false instead of throwing.
     */
    public final boolean isNetworkAvailable() {
        assertNotOnMainThread();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((ConfigProvider2) this.appContext).context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
            }
        }
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        return true;
    }


}
