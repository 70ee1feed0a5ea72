// Stand-in for the driving-detection SDK's payload compressor: reads the serialized payload, gzips it when asked and Base64-encodes it when asked, tagged with the SDK version it was written by.
package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

public class CompressionSettings {
    public CompressedData compress(InputStream input, boolean base64, boolean gzip, String sdkVersion, byte schemaVersion) throws IOException {
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = input.read(buffer)) != -1) {
            bytesOut.write(buffer, 0, n);
        }
        byte[] bytes = bytesOut.toByteArray();
        if (gzip) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzipOut = new GZIPOutputStream(zipped)) {
                gzipOut.write(bytes);
            }
            bytes = zipped.toByteArray();
        }
        if (base64) {
            bytes = Base64.encode(bytes, Base64.NO_WRAP);
        }
        return new CompressedData(bytes, gzip, sdkVersion, schemaVersion);
    }
}
