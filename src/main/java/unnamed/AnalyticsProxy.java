/*
 * Contract for an analytics backend. Callers log named events with Bundle parameters and read or
 * set user and conditional properties scoped by an origin string. They also pass consent settings,
 * bracket ad-unit exposure with begin and end calls, and query the app instance id, screen name
 * and class, and app id.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsProxy {
    void logEvent(String origin, String name, Bundle params);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void setConditionalUserProperty(String origin, String name, Bundle params);

    List getConditionalUserProperties(String origin, String name);

    int getMaxUserProperties(String origin);

    void setConsent(Bundle bundle);

    void beginAdUnitExposure(String adUnitId);

    void endAdUnitExposure(String adUnit);

    long generateEventId();

    String getAppInstanceId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getGmpAppId();
}
