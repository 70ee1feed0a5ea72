/*
 * Holds one shared instance of each built-in type adapter and adapter factory, all created once
 * when the class initializes. SingleTypeAdapterFactory ties one class to one adapter, and
 * ExactOrHierarchyTypeAdapterFactory ties a primitive type and its boxed class to the same
 * adapter. Several adapters are first wrapped in NullSafeAdapterWrapper. Every field is static, so
 * the registry is used through its fields and never instantiated.
 */
package unnamed;

import java.net.InetAddress;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class BasicTypeAdapters {

    /**
     * The Class and BitSet adapters, like the atomic and Currency ones further down, are wrapped
     * in NullSafeAdapterWrapper with argument 2. String, URL, URI, UUID, Locale and InetAddress
     * are registered without that wrapper.
     */
    public static final SingleTypeAdapterFactory CLASS = new SingleTypeAdapterFactory(
            Class.class, new NullSafeAdapterWrapper(new ClassAdapter(), 2), 0
    );
    public static final SingleTypeAdapterFactory BIT_SET = new SingleTypeAdapterFactory(
            BitSet.class, new NullSafeAdapterWrapper(new BitSetAdapter(), 2), 0
    );
    /**
     * Static fields initialize in textual order, so this adapter has to be declared above the
     * BOOLEAN factory that reads it, or that factory would receive null.
     */
    private static final BooleanAdapter BOOLEAN_ADAPTER = new BooleanAdapter();
    /**
     * NUMBER and JSON_ELEMENT are exposed as bare adapters rather than through a factory.
     */
    public static final NumberTypeAdapter NUMBER = new NumberTypeAdapter();
    public static final ExactOrHierarchyTypeAdapterFactory BOOLEAN = new ExactOrHierarchyTypeAdapterFactory(
            Boolean.TYPE, Boolean.class, BOOLEAN_ADAPTER
    );
    public static final ExactOrHierarchyTypeAdapterFactory BYTE = new ExactOrHierarchyTypeAdapterFactory(
            Byte.TYPE, Byte.class, new ByteAdapter()
    );
    public static final ExactOrHierarchyTypeAdapterFactory SHORT = new ExactOrHierarchyTypeAdapterFactory(
            Short.TYPE, Short.class, new ShortAdapter()
    );
    public static final ExactOrHierarchyTypeAdapterFactory INTEGER = new ExactOrHierarchyTypeAdapterFactory(
            Integer.TYPE, Integer.class, new IntegerAdapter()
    );
    public static final SingleTypeAdapterFactory ATOMIC_INTEGER = new SingleTypeAdapterFactory(
            AtomicInteger.class, new NullSafeAdapterWrapper(new AtomicIntegerAdapter(), 2), 0
    );
    public static final SingleTypeAdapterFactory ATOMIC_BOOLEAN = new SingleTypeAdapterFactory(
            AtomicBoolean.class, new NullSafeAdapterWrapper(new AtomicBooleanAdapter(), 2), 0
    );
    public static final SingleTypeAdapterFactory ATOMIC_INTEGER_ARRAY = new SingleTypeAdapterFactory(
            AtomicIntegerArray.class, new NullSafeAdapterWrapper(new AtomicIntegerArrayAdapter(), 2), 0
    );
    public static final ObjectTypeAdapter JSON_ELEMENT = new ObjectTypeAdapter();

    static {
        new FloatTypeAdapter();
        new DoubleTypeAdapter();
    }

    /**
     * For the same initialization-order reason, CHARACTER_ADAPTER and STRING_ADAPTER sit above the
     * factories that use them.
     */
    private static final CharacterAdapter CHARACTER_ADAPTER = new CharacterAdapter();
    public static final ExactOrHierarchyTypeAdapterFactory CHARACTER = new ExactOrHierarchyTypeAdapterFactory(
            Character.TYPE, Character.class, CHARACTER_ADAPTER
    );
    private static final StringAdapter STRING_ADAPTER = new StringAdapter();
    /**
     * BIG_DECIMAL, BIG_INTEGER and ENUM_ADAPTER are likewise public adapters with no factory
     * around them.
     */
    public static final BigDecimalAdapter BIG_DECIMAL = new BigDecimalAdapter();
    public static final BigIntegerAdapter BIG_INTEGER = new BigIntegerAdapter();
    public static final EnumAdapter ENUM_ADAPTER = new EnumAdapter();
    public static final SingleTypeAdapterFactory STRING = new SingleTypeAdapterFactory(
            String.class, STRING_ADAPTER, 0
    );
    public static final SingleTypeAdapterFactory STRING_BUILDER = new SingleTypeAdapterFactory(
            StringBuilder.class, new StringBuilderAdapter(), 0
    );
    public static final SingleTypeAdapterFactory STRING_BUFFER = new SingleTypeAdapterFactory(
            StringBuffer.class, new StringBufferAdapter(), 0
    );
    public static final SingleTypeAdapterFactory URL = new SingleTypeAdapterFactory(
            java.net.URL.class, new UrlAdapter(), 0
    );
    public static final SingleTypeAdapterFactory URI = new SingleTypeAdapterFactory(
            java.net.URI.class, new UriAdapter(), 0
    );
    /**
     * INET_ADDRESS and CLASS_WRAPPER pass 1 as the last factory argument, where every other
     * single-type factory here passes 0.
     */
    public static final SingleTypeAdapterFactory INET_ADDRESS = new SingleTypeAdapterFactory(
            InetAddress.class, new InetAddressAdapter(), 1
    );
    public static final SingleTypeAdapterFactory UUID = new SingleTypeAdapterFactory(
            java.util.UUID.class, new UuidAdapter(), 0
    );
    public static final SingleTypeAdapterFactory CURRENCY = new SingleTypeAdapterFactory(
            Currency.class, new NullSafeAdapterWrapper(new CurrencyAdapter(), 2), 0
    );
    /**
     * CALENDAR is the only entry built with TypeAdapterFactoryWrapper, and no target class is
     * given to it here.
     */
    public static final TypeAdapterFactoryWrapper CALENDAR = new TypeAdapterFactoryWrapper(
            new CalendarAdapter(), 2
    );
    public static final SingleTypeAdapterFactory LOCALE = new SingleTypeAdapterFactory(
            Locale.class, new LocaleAdapter(), 0
    );
    public static final JsonElementAdapter JSON_ELEMENT_HIERARCHY = new JsonElementAdapter();
    /**
     * Binds JsonElement.class to the shared JSON_ELEMENT_HIERARCHY instance, which therefore must
     * already be initialized on the line above.
     */
    public static final SingleTypeAdapterFactory CLASS_WRAPPER = new SingleTypeAdapterFactory(
            JsonElement.class, JSON_ELEMENT_HIERARCHY, 1
    );
    public static final PropertyAdapter PROPERTY_ADAPTER = new PropertyAdapter();
}
