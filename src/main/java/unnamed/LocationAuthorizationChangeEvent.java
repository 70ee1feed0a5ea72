/*
 * Value object recording an authorization status and an optional accuracy authorization, taken
 * from the min and max of a ByteRange. equals and hashCode use both fields, so equal events hash
 * alike.
 */
package unnamed;

public final class LocationAuthorizationChangeEvent implements ValueObject {
    public static final AppSupportUtils BYTE_HASHER = new AppSupportUtils(17);
    public final Byte accuracyAuthorization;
    public final Byte authorizationStatus;

    /**
     * authorizationStatus comes from byteRange.min and accuracyAuthorization from byteRange.max.
     */
    public LocationAuthorizationChangeEvent(ByteRange byteRange) {
        this.authorizationStatus = byteRange.min;
        this.accuracyAuthorization = byteRange.max;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LocationAuthorizationChangeEvent)) {
            return false;
        }
        LocationAuthorizationChangeEvent locationAuthorizationChangeEvent = (LocationAuthorizationChangeEvent) obj;
        Byte b = this.authorizationStatus;
        Byte b2 = locationAuthorizationChangeEvent.authorizationStatus;
        // The reference check lets identical Byte instances pass without calling equals.
        if (b != b2 && !b.equals(b2)) {
            return false;
        }
        Byte b3 = this.accuracyAuthorization;
        Byte b4 = locationAuthorizationChangeEvent.accuracyAuthorization;
        // accuracyAuthorization may be null: two nulls count as equal, and a null on one side only
        // makes the events unequal.
        if (b3 != b4) {
            if (b3 == null || !b3.equals(b4)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The status hash is mixed by XOR and multiplication with fixed constants, then the
        // accuracy hash is folded in the same way. A null accuracy contributes 0.
        int hashCode = this.authorizationStatus.hashCode() ^ 16777619;
        Byte b = this.accuracyAuthorization;
        return ((hashCode * -2128831035) ^ (b == null ? 0 : b.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LocationAuthorizationChangeEvent{authorizationStatus=");
        sb.append(this.authorizationStatus);
        sb.append(", accuracyAuthorization=");
        // StringUtils.appendWithSuffix receives the builder, the accuracy value and the closing
        // brace to finish the text.
        return StringUtils.appendWithSuffix(sb, this.accuracyAuthorization, "}");
    }
}
