/*
 * Value that pairs a zoom level with shared settings, both read through casts from a
 * StatusBuilder; equals, hashCode and toString cover both fields.
 */
package unnamed;

public final class TileConfig implements ValueObject {
    public static final ProtoCodec2 ADAPTER = new ProtoCodec2(5);

    public final SharedSettings credentials;

    public final Byte zoomLevel;

    /**
     * The builder's fields are cast, so a value of another type fails here with
     * ClassCastException.
     */
    public TileConfig(StatusBuilder statusBuilder) {
        this.zoomLevel = (Byte) statusBuilder.zoomLevel;
        SharedSettings credentialsBuilder = (SharedSettings) statusBuilder.credentials;
        this.credentials = credentialsBuilder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof TileConfig)) {
            return false;
        }
        TileConfig tileConfig = (TileConfig) obj;
        Byte zoomLevelRefrence = this.zoomLevel;
        Byte other = tileConfig.zoomLevel;
        // Unlike credentials, zoomLevel gets no null check, so equals and hashCode need it to be
        // non-null whenever it differs from the other side.
        if (zoomLevelRefrence != other) {
            if (!zoomLevelRefrence.equals(other))
                return false;
        }
        SharedSettings credentialsBuilder = this.credentials;
        SharedSettings credentials2 = tileConfig.credentials;
        if (credentialsBuilder != credentials2) {
            if (credentialsBuilder == null || !credentialsBuilder.equals(credentials2))
                return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with the zoom hash XOR 16777619 and multiplies, then XORs in the credentials hash
        // (0 when null) and multiplies again.
        return(((this.zoomLevel.hashCode() ^ 16777619) * -2128831035)
                ^ (this.credentials == null ? 0 : this.credentials.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        return "TileConfig{zoom_level=" + this.zoomLevel + ", credentials="
                + this.credentials +"}";
    }
}
