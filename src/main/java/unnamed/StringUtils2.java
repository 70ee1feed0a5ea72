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
        return editText.getText().toString().trim();
    }

    /** The element count positions from the end: 1 is the last. */
    public static <T> T getFromEnd(int count, List<T> list) {
        return list.get(list.size() - count);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
