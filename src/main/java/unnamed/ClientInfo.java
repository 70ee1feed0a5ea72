/*
 * Value pair of a client type and Android client details, with equality, hashing and text over
 * both. clientType may be null and is compared null-safely, while androidClientInfo is
 * dereferenced directly in equals and hashCode.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ClientInfo$ClientType;

public final class ClientInfo extends ClientInfoBase {
    public final ClientInfo$ClientType clientType;
    public final AndroidClientDetails androidClientInfo;

    public ClientInfo(ClientInfo$ClientType clientType, AndroidClientDetails androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ClientInfoBase) {
            ClientInfoBase that = (ClientInfoBase) o;
            // Both fields must match; a null clientType matches only another null clientType.
            if ((this.clientType != null ? this.clientType.equals(((ClientInfo) that).clientType) : ((ClientInfo) that).clientType == null) && this.androidClientInfo.equals(((ClientInfo) that).androidClientInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes (clientTypeHash ^ 1000003) * 1000003 ^ androidHash, with a null clientType
        // counting as 0.
        int h = ((this.clientType == null ? 0 : this.clientType.hashCode()) ^ 1000003) * 1000003;
        return h ^ this.androidClientInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
