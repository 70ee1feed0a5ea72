package unnamed;

public final class NoOpConverter implements ValueEncoder {
    public static final NoOpConverter INSTANCE = new NoOpConverter();

    static {
        // The key is built during class loading and its result is not kept.
        FieldKey.of("clsId");
    }

    @Override
    public final void encode(Object value, Object context) {
        // Any non-null value is rejected as an unsupported type.
        if (value == null) {
            // Null input raises a NullPointerException, since throwing null does so.
            throw null;
        }
        throw new ClassCastException();
    }
}
