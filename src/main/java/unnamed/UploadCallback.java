package unnamed;

import java.io.IOException;
import java.util.Map;

public final class UploadCallback implements ResponseCallback {
    /**
     * The callback object that will forward responses to.
     */
    public CallbackHolder2 delegate;
    
    /**
     * Forwards the response parts to the delegate.
     */
    @Override
    public void onResponse(String url, int status, IOException e, byte[] content, Map headers) {
        ((com.google.android.gms.measurement.internal.b) delegate).H(url, status, e, content, headers);
    }
    
}
