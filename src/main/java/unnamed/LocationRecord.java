package unnamed;

/**
 * Every field is a boxed type, so an absent value stays null instead of turning into 0 or false.
 */
public final class LocationRecord {
    public String address;

    public Double altitude;

    public Boolean available;

    public String category;

    public String city;

    public String code;

    public String color;

    public String currency;

    public String description;

    public Boolean featured;

    public Double height;

    public Double latitude;

    public Double longitude;

    public Double price;

    public Double radius;

    public Double rating;

    public Double score;

    public String subtitle;

    public String tag;

    public String title;

    public Double weight;

    public Double width;

    // The SDK's codec of this location struct is not carried (GeoPoint stands for the same struct in other codecs): it skips the struct on read and writes an empty one.
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object deserialize(ThriftProtocol protocol) throws java.io.IOException {
            ProtocolUtil.skip(protocol, (byte) 12);
            return new LocationRecord();
        }

        @Override
        public void serialize(ThriftProtocol protocol, Object value) throws java.io.IOException {
            protocol.writeStop(0);
        }
    };
}
