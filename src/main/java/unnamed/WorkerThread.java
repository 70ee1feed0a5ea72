/*
 * Runs one of two background jobs on its own thread, chosen by the constructor. The ObjectPool
 * constructor names the thread "ExoPlayer:SimpleDecoder" and sets kind 0; the HashMap constructor
 * sets kind 1. For kind 0, run keeps calling processNext until it returns false. For kind 1, it
 * sends a single GET request whose query parameters come from the map and ignores the result.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads_identifier.zzi;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

public final class WorkerThread extends Thread {
    // 0: decoder loop over an ObjectPool, 1: ping request built from a HashMap
    public final int kind;
    public final Object payload;

    public WorkerThread(ObjectPool objectPool) {
        super("ExoPlayer:SimpleDecoder");
        this.kind = 0;
        this.payload = objectPool;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ObjectPool objectPool = (ObjectPool) this.payload;
                objectPool.getClass();
                try {
                    // The loop body is empty: all work happens inside processNext, and a false
                    // return ends the thread normally.
                    do {
                    } while (objectPool.processNext());
                    return;
                } catch (InterruptedException e) {
                    // An interrupt does not stop the loop quietly; it ends the thread with an
                    // unchecked exception.
                    throw new IllegalStateException(e);
                }
            default:
                Uri.Builder buildUpon = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
                HashMap hashMap = (HashMap) this.payload;
                // Each map entry becomes one query parameter, in HashMap iteration order, which is
                // unspecified. A non-String value throws ClassCastException here, before the try,
                // and ends the thread.
                for (String str : (Set<String>) hashMap.keySet()) {
                    buildUpon.appendQueryParameter(str, (String) hashMap.get(str));
                }
                String builder = buildUpon.build().toString();
                try {
                    // Because zzi.zzb(263) is inside the try, the outer finally calls zzi.zza()
                    // even if this call or the connection fails.
                    zzi.zzb(263);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(builder).openConnection();
                    try {
                        // getResponseCode sends the request and waits for the reply, and the inner
                        // finally disconnects whether or not that succeeds.
                        int responseCode = httpURLConnection.getResponseCode();
                        // the message buffers below are sized but never filled or logged
                        if (responseCode < 200 || responseCode >= 300) {
                            StringBuilder sb = new StringBuilder(String.valueOf(builder).length() + 65);
                        }
                    } finally {
                        httpURLConnection.disconnect();
                    }
                } catch (IndexOutOfBoundsException e) {
                    String message = e.getMessage();
                    StringBuilder sb2 = new StringBuilder(String.valueOf(builder).length() + 32 + String.valueOf(message).length());
                } catch (IOException | RuntimeException e2) {
                    String message2 = e2.getMessage();
                    StringBuilder sb3 = new StringBuilder(String.valueOf(builder).length() + 27 + String.valueOf(message2).length());
                } finally {
                    zzi.zza();
                }
        }
    }

    public WorkerThread(HashMap hashMap) {
        super();
        this.kind = 1;
        this.payload = hashMap;
    }
}
