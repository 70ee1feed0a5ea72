/*
 * Holds a UUID, a byte array and a mandatory flag, each set once by the constructor, plus a static
 * flag worked out once when the class loads.
 */
package unnamed;

import java.util.UUID;

public final class FrameworkCryptoConfig implements DrmInitDataSource {
    public static final boolean isAmazonFireDevice = "Amazon".equals(DeviceSdkInfo.manufacturer) && ("".equals(DeviceSdkInfo.model) || "".equals(DeviceSdkInfo.model));
    public final UUID uuid;
    public final byte[] data;
    public final boolean mandatory;

    public FrameworkCryptoConfig(UUID uuid, byte[] data, boolean mandatory) {
        this.uuid = uuid;
        this.data = data;
        this.mandatory = mandatory;
    }

}
