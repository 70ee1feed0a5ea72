/*
 * Stateless static helpers in three groups: string joins that return or display text, two Android
 * shortcuts, and Thrift writers that emit through a ThriftProtocol in a fixed order. The plain
 * field writers emit a header and then its value, so one call writes a whole field. The chain
 * writers emit a value first and then the next header, so each call closes the field an earlier
 * call opened and leaves a new one open. The list and map writers emit only a header with the
 * element count and return an iterator, so the caller must write exactly that many elements.
 */
package unnamed;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Small shared helpers: string building, Thrift field writing (a field header and its value, or,
 * for the "chain" helpers, one field's value followed by the next field's header), map headers
 * and map entry reading.
 */
public final class StringUtils {

    private StringUtils() {
    }

    // String building

    public static String concat(String first, String second, String third) {
        // Java string concatenation writes a null argument as the text "null": concat("a", null,
        // "b") gives "anullb". The same holds for every + join in this class.
        return first + second + third;
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * The number goes between the strings although it is the first argument: concat(3, "Page ", "
     * of 9") gives "Page 3 of 9".
     */
    public static String concat(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    /**
     * This appends to the caller's builder and so changes it. Calling it twice on the same builder
     * repeats the value and the suffix in the result.
     */
    public static String concat(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String concatFiveStrings(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String concatIntAndStrings(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    public static String concatIntBetween(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    /**
     * The prefix comes first in the result although it is the second argument: formatMessage(42,
     * "id=") gives "id=42".
     */
    public static String formatMessage(Object value, String prefix) {
        return prefix + value;
    }

    public static String formatCount(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    public static String formatFieldCount(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String joinWithSeparator(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendAndClose(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendAndFinish(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * StringBuilder.append(double) writes Java's double text, so 2 comes out as "2.0".
     */
    public static String appendDoubleAndString(StringBuilder sb, double value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String buildString(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String joinParts(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * The builder keeps the appended value after the call, so later appends to sb build on what
     * the view already shows.
     */
    public static void appendAndSetText(StringBuilder sb, Object value, TextView view) {
        sb.append(value);
        view.setText(sb.toString());
    }

    public static void setAppendedText(StringBuilder sb, Object value, TextView view) {
        sb.append(value);
        view.setText(sb.toString());
    }

    public static void appendText(StringBuilder sb, Object value, TextView view) {
        sb.append(value);
        view.setText(sb.toString());
    }

    /**
     * A null value shows in the view as the text "null".
     */
    public static void setTextWithSuffix(String prefix, Object value, String suffix, TextView view) {
        view.setText(prefix + value + suffix);
    }

    /**
     * next() is called to put the surplus element into the message, so the iterator moves on by
     * one. On an exhausted iterator, next() itself throws NoSuchElementException before this
     * message is built. The exception is returned rather than thrown, so the caller must throw it.
     */
    public static NoSuchElementException unexpectedElement(Iterator<?> iterator) {
        return new NoSuchElementException("Unexpected element: " + iterator.next());
    }

    // Android and database

    public static FragmentTransaction beginTransaction(FragmentManager manager, FragmentManager owner) {
        // Only manager opens the transaction, and the caller still has to add operations and
        // commit it.
        return manager.beginTransaction();
    }

    public static FragmentTransaction newTransaction(FragmentManager manager, FragmentManager owner) {
        return manager.beginTransaction();
    }

    /**
     * The statements run one at a time in the given order, and with none given nothing runs. When
     * a statement fails, execSQL throws and the loop stops; the earlier statements stay applied
     * unless the caller wraps the call in a transaction.
     */
    public static void executeAll(SupportSQLiteDatabase db, String... statements) {
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }

    // Thrift: a field header and its value

    public static void writeByteField(byte type, int fieldId, ThriftProtocol protocol, byte value) throws IOException {
        // The header comes first and then the byte, so one call writes one complete field. The
        // next call can start the next field straight away.
        protocol.writeFieldBegin(fieldId, type);
        protocol.writeByte(value);
    }

    public static void writeOptionalField(byte type, int fieldId, ThriftProtocol protocol, byte value) throws IOException {
        writeByteField(type, fieldId, protocol, value);
    }

    public static void writeOptionalByteField(byte type, int fieldId, ThriftProtocol protocol, byte value) throws IOException {
        writeByteField(type, fieldId, protocol, value);
    }

    public static void writeOptionalByte(byte type, int fieldId, ThriftProtocol protocol, byte value) throws IOException {
        writeByteField(type, fieldId, protocol, value);
    }

    public static void writeByteValue(byte type, int fieldId, ThriftProtocol protocol, byte value) throws IOException {
        writeByteField(type, fieldId, protocol, value);
    }

    public static void writeShortField(byte type, int fieldId, ThriftProtocol protocol, short value) throws IOException {
        protocol.writeFieldBegin(fieldId, type);
        protocol.writeI16(value);
    }

    public static void writeShortValue(byte type, int fieldId, ThriftProtocol protocol, short value) throws IOException {
        writeShortField(type, fieldId, protocol, value);
    }

    public static void writeI16Field(byte type, int fieldId, ThriftProtocol protocol, short value) throws IOException {
        writeShortField(type, fieldId, protocol, value);
    }

    /**
     * The argument order differs from the byte and short writers: protocol comes first, and type
     * comes after fieldId.
     */
    public static void writeDoubleField(ThriftProtocol protocol, int fieldId, byte type, double value) throws IOException {
        protocol.writeFieldBegin(fieldId, type);
        protocol.writeDouble(value);
    }

    public static void writeDoubleValue(ThriftProtocol protocol, int fieldId, byte type, double value) throws IOException {
        writeDoubleField(protocol, fieldId, type, value);
    }

    public static void writeOptionalDouble(ThriftProtocol protocol, int fieldId, byte type, double value) throws IOException {
        writeDoubleField(protocol, fieldId, type, value);
    }

    // Thrift chain: the previous field's i32 value, then the next field's header

    public static void writeIntField(byte type, int fieldId, ThriftProtocol protocol, int value) throws IOException {
        // The value comes before the header. The i32 belongs to the field an earlier call opened,
        // and the header opens field fieldId, whose value the caller must write next. For example,
        // writeIntField(type, 4, p, 7) ends the open field with 7 and leaves field 4 open.
        protocol.writeI32(value);
        protocol.writeFieldBegin(fieldId, type);
    }

    public static void writeNumberField(byte type, int fieldId, ThriftProtocol protocol, int value) throws IOException {
        writeIntField(type, fieldId, protocol, value);
    }

    public static void writeGenericField(byte type, int fieldId, ThriftProtocol protocol, int value) throws IOException {
        writeIntField(type, fieldId, protocol, value);
    }

    public static void writeI32ThenField(byte type, int fieldId, ThriftProtocol protocol, int value) throws IOException {
        writeIntField(type, fieldId, protocol, value);
    }

    // Thrift lists and maps: write the header, hand back the elements for the caller to write

    public static Iterator<?> writeHeaderAndIterate(ThriftProtocol protocol, int fieldId, byte type, List<?> list, byte elementType) throws IOException {
        // The list size goes into the header before any element is written. The caller must
        // therefore write exactly list.size() elements of elementType from the returned iterator,
        // and must not change the list until it has. An empty list gives a header with count 0 and
        // an iterator that is already exhausted.
        protocol.writeFieldBegin(fieldId, type);
        protocol.writeListBegin(elementType, list.size());
        return list.iterator();
    }

    public static Iterator<?> writeListFieldAndIterate(ThriftProtocol protocol, int fieldId, byte type, List<?> list, byte elementType) throws IOException {
        return writeHeaderAndIterate(protocol, fieldId, type, list, elementType);
    }

    /**
     * This writes no field header, so it suits a list inside another list or map, or one whose
     * field header is already written.
     */
    public static Iterator<?> writeSizeAndIterate(List<?> list, ThriftProtocol protocol, byte elementType) throws IOException {
        protocol.writeListBegin(elementType, list.size());
        return list.iterator();
    }

    public static Iterator<?> writeMapHeader(Map<?, ?> map, ThriftProtocol protocol, byte keyType, byte valueType) throws IOException {
        // The iterator yields entries, not keys, so the caller writes a key and then its value for
        // each entry, map.size() pairs in all.
        protocol.writeMapHeader(keyType, valueType, map.size());
        return map.entrySet().iterator();
    }

    public static Iterator<?> writeMapHeader(Map<?, ?> map, ThriftProtocol protocol, int keyType, int valueType) throws IOException {
        // Each cast keeps only the low eight bits: 11 stays 11, 255 becomes -1 and 256 becomes 0.
        return writeMapHeader(map, protocol, (byte) keyType, (byte) valueType);
    }

    public static Iterator<?> writeMap(Map<?, ?> map, ThriftProtocol protocol, byte keyType, byte valueType) throws IOException {
        return writeMapHeader(map, protocol, keyType, valueType);
    }

    public static Iterator<?> writeMapHeaderAndIterate(Map<?, ?> map, ThriftProtocol protocol, byte keyType, byte valueType) throws IOException {
        return writeMapHeader(map, protocol, keyType, valueType);
    }

    public static Iterator<?> beginMap(Map<?, ?> map, ThriftProtocol protocol, byte keyType, byte valueType) throws IOException {
        return writeMapHeader(map, protocol, keyType, valueType);
    }

    public static Iterator<?> beginMapWrite(Map<?, ?> map, ThriftProtocol protocol, byte keyType, byte valueType) throws IOException {
        return writeMapHeader(map, protocol, keyType, valueType);
    }

    public static Iterator<?> createMapIterator(Map<?, ?> map, ThriftProtocol protocol, byte keyType, byte valueType) throws IOException {
        return writeMapHeader(map, protocol, keyType, valueType);
    }

    public static Iterator<?> iterateMap(Map<?, ?> map, ThriftProtocol protocol, byte keyType, byte valueType) throws IOException {
        return writeMapHeader(map, protocol, keyType, valueType);
    }

    public static Iterator<?> mapEntryIterator(Map<?, ?> map, ThriftProtocol protocol, byte keyType, byte valueType) throws IOException {
        return writeMapHeader(map, protocol, keyType, valueType);
    }

    // Reads one string value for the already read key, stores the pair and returns the next index.
    @SuppressWarnings("unchecked")
    public static int readMapEntry(ThriftProtocol protocol, Map map, String key, int index, int step) throws IOException {
        // Only the value is read here, so the caller must already have read the key. The returned
        // counter is index plus step, for the caller's loop: index 2 with step 1 gives 3. A key
        // already in the map gets its value replaced.
        map.put(key, protocol.readString());
        return index + step;
    }

    public static int putStringEntry(ThriftProtocol protocol, Map map, String key, int index, int step) throws IOException {
        return readMapEntry(protocol, map, key, index, step);
    }

    public static void writeOptionalShort(byte type, int fieldId, ThriftProtocol protocol, short value) throws IOException {
        writeShortField(type, fieldId, protocol, value);
    }

    public static void writeOptionalInt(byte type, int fieldId, ThriftProtocol protocol, int value) throws IOException {
        // This works like writeIntField: the i32 is written before the header.
        writeIntField(type, fieldId, protocol, value);
    }

    public static Iterator<?> writeMapEntries(Map<?, ?> map, ThriftProtocol protocol, byte keyType, byte valueType) throws IOException {
        return writeMapHeader(map, protocol, keyType, valueType);
    }

    public static Iterator<?> mapIterator(Map<?, ?> map, ThriftProtocol protocol, byte keyType, byte valueType) throws IOException {
        return writeMapHeader(map, protocol, keyType, valueType);
    }

    // Thrift chain: the previous field's i64 value, then the next field's header
    public static void writeLongAndBeginField(long value, ThriftProtocol protocol, int fieldId, byte type) throws IOException {
        // The i64 form of the chain in writeIntField, with the value as the first argument.
        // writeLongAndBeginField(1000L, p, 2, type) ends the open field with 1000 and opens field
        // 2.
        protocol.writeI64(value);
        protocol.writeFieldBegin(fieldId, type);
    }

    public static String concat(StringBuilder sb, double value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
