/*
 * Immutable holder for a single third-party id string copied from its builder, with value
 * equality. Two instances are equal when both ids are null or are equal strings. hashCode agrees
 * with that by hashing the string, or using 0 for null, before mixing it with two fixed constants.
 */
package unnamed;

public final class ThirdPartyId implements ValueObject {
    public static final MessageCodec CODEC = new MessageCodec(4);
    public final String thirdPartyId;

    @Override
    public final String toString() {
        return StringUtils2.appendValue(new StringBuilder("ThirdPartyID{third_party_id="), this.thirdPartyId, "}");
    }

    public ThirdPartyId(ThirdPartyIdBuilder builder) {
        this.thirdPartyId = builder.thirdPartyId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ThirdPartyId)) {
            return false;
        }
        String str = this.thirdPartyId;
        String str2 = ((ThirdPartyId) obj).thirdPartyId;
        // The identity test also covers the case where both ids are null.
        if (str == str2 || (str != null && str.equals(str2))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash2 = 0;
        String str = this.thirdPartyId;
        if (str != null) {
            hash2 = str.hashCode();
        }
        return (hash2 ^ 16777619) * -2128831035;
    }
}
