// Stand-in for the driving-detection SDK's ConfigurationManager: whether the SDK is enabled and which data kinds it may send (no vendor server to fetch another configuration from).
package com.dortelor.sdk.configuration;

import com.dortelor.sdk.TransmittableDataType;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public final class ConfigurationManager {
    // A configuration key number read by the time-series mappers.
    public static int J;

    private final boolean sdkEnabled = true;
    private final Set<TransmittableDataType> transmittableDataTypes = EnumSet.of(TransmittableDataType.ALL);

    // The data kinds the SDK may send.
    public Set<TransmittableDataType> g() {
        return Collections.unmodifiableSet(transmittableDataTypes);
    }

    // Whether the configuration lets the SDK run.
    public boolean K() {
        return sdkEnabled;
    }
}
