// Stand-in for the native road-speed lookup (ods, a gomobile library that is not served): no road data, so every lookup answers with an error.
package ods;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public abstract class Ods {

    private static String dataDir;

    /** Sets the directory the road data would be kept in and its cache size. */
    public static void initalise(String dir, long cacheSize) {
        dataDir = dir;
    }

    /** Road data around a point would be fetched here; there is none to fetch. */
    public static void prefetch(float lat, float lon, float radiusKm) {
    }

    /**
     * Reads a snap request ({"type", "samples": [{"lat", "lon", ...}]}) and answers for its last
     * sample; without road data the result carries that position and an error.
     */
    public static MaxSpeedResult maxSpeed(byte[] request) {
        MaxSpeedResult result = new MaxSpeedResult();
        try {
            JSONArray samples = new JSONObject(new String(request, StandardCharsets.UTF_8)).optJSONArray("samples");
            if (samples == null || samples.length() == 0) {
                result.setError("no samples");
                return result;
            }
            JSONObject last = samples.getJSONObject(samples.length() - 1);
            result.setLat((float) last.optDouble("lat"));
            result.setLon((float) last.optDouble("lon"));
            result.setError(dataDir == null ? "not initialised" : "no road data");
        } catch (Exception e) {
            result.setError(String.valueOf(e.getMessage()));
        }
        return result;
    }
}
