/*
 * Stateless static helpers. They join strings into a result or a TextView, start builders, count
 * list positions from the end, read an EditText, inflate a row, close quietly and write one Thrift
 * chain step. Many methods only forward to one implementation. getFromEnd, getText and
 * writeFieldValue therefore decide the behaviour of the methods that forward to them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

/**
 * More string helpers: parts joined and set on a TextView, quoting, numbers with a suffix, the
 * trimmed text of an EditText, and inflating a list row.
 */
public final class StringUtils2 {
    private StringUtils2() {}

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String append(String a, String b) {
        return a + b;
    }

    /**
     * The parts are joined in argument order: surround("[", "x", "]") gives "[x]". A null value
     * appears as "null".
     */
    public static String surround(String quote, String value, String closing) {
        return quote + value + closing;
    }

    public static String combine(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** The number followed by suffix, built on sb. */
    public static String appendIntAndString(Object number, String suffix, StringBuilder sb) {
        // The suffix is the second argument but goes after the number. appendIntAndString(12, "
        // km", sb) gives sb's earlier text followed by "12 km", and sb keeps the added text.
        return sb.append(number).append(suffix).toString();
    }

    public static String appendNumber(Object number, String suffix, StringBuilder sb) {
        return appendIntAndString(number, suffix, sb);
    }

    public static void setTwoPartText(String first, String second, TextView view) {
        view.setText(first + second);
    }

    public static void setThreePartText(String first, String second, String third, TextView view) {
        view.setText(first + second + third);
    }

    public static void setFormattedText(String first, String second, String third, TextView view) {
        view.setText(first + second + third);
    }

    /** "Name's Home" style label. */
    public static void setPossessiveLabel(String name, String suffix, TextView view) {
        view.setText(name + suffix);
    }

    public static String getText(EditText editText) {
        // Leading and trailing whitespace is removed, so a field that holds only spaces gives an
        // empty string.
        return editText.getText().toString().trim();
    }

    /** The element count positions from the end: 1 is the last. */
    public static <T> T getFromEnd(int count, List<T> list) {
        // The index is size minus count. With three items, count 1 gives index 2, the last, and
        // count 3 gives index 0. A count of 0, or one above the size, gives an index outside the
        // list, and List.get throws IndexOutOfBoundsException.
        return list.get(list.size() - count);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The context comes from parent, while root and attach go to LayoutInflater. With attach
        // true the result is root with the new row added. With attach false it is the new row
        // itself, given root's layout params when root is not null.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static void setNamedText(String name, String text, TextView view) {
        view.setText(name + text);
    }

    public static void setTextWithMessage(String name, String text, TextView view) {
        view.setText(name + text);
    }

    public static void setConcatenatedText(String first, String second, String third, TextView view) {
        view.setText(first + second + third);
    }

    public static void formatStatusText(String first, String second, String third, TextView view) {
        view.setText(first + second + third);
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static String joinInto(String value, StringBuilder sb, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * This appends separator and then last, and returns the whole text, so sb must already hold
     * the earlier parts.
     */
    public static String joinAll(StringBuilder sb, String separator, String last) {
        return sb.append(separator).append(last).toString();
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendValue(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendToString(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendLast(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendTimeText(Object value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }

    public static String withSuffix(String value, String suffix) {
        return value + suffix;
    }

    public static String withPrefix(StringBuilder sb, String prefix) {
        // sb is read through its toString and left unchanged, with the prefix put before its text.
        return prefix + sb;
    }

    public static String prependText(Object value, String prefix) {
        return prefix + value;
    }

    public static String formatId(String first, String separator, String second) {
        return first + separator + second;
    }

    public static <T> T fromEnd(int count, List<T> list) {
        return getFromEnd(count, list);
    }

    public static <T> T elementFromEnd(int count, List<T> list) {
        return getFromEnd(count, list);
    }

    public static <T> T getItemAt(int count, List<T> list) {
        return getFromEnd(count, list);
    }

    public static String getContactText(EditText editText) {
        return getText(editText);
    }

    public static boolean isNotEmpty(CharSequence text) {
        // Null and zero length count as empty. Whitespace counts as text, so " " is not empty.
        return text != null && text.length() > 0;
    }

    public static void closeQuietly(java.io.Closeable closeable) {
        // A null closeable is skipped. Any exception from close, checked or not, is dropped and
        // the caller carries on.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    // Thrift write helpers of the SDK codecs: the i64 value of the field just opened, then the next field's header.
    public static void writeFieldValue(Long value, ThriftProtocol protocol, int fieldId, byte type) throws java.io.IOException {
        // value is unboxed here, so a null Long throws NullPointerException before anything is
        // written. As in StringUtils.writeLongAndBeginField, the i64 ends the field already open,
        // and the header opens field fieldId for the caller's next value.
        protocol.writeI64(value);
        protocol.writeFieldBegin(fieldId, type);
    }

    public static void writeLongThenField(Long value, ThriftProtocol protocol, int fieldId, byte type) throws java.io.IOException {
        writeFieldValue(value, protocol, fieldId, type);
    }

    public static void writeTypedField(Long value, ThriftProtocol protocol, int fieldId, byte type) throws java.io.IOException {
        writeFieldValue(value, protocol, fieldId, type);
    }
}
