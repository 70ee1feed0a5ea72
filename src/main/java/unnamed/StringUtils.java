package unnamed;

import android.widget.TextView;

/**
 * String building helpers: joins of parts, and a builder finished with one more value and a
 * suffix, either returned or set on a TextView.
 */
public final class StringUtils {
    private StringUtils() {}

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String joinWithSeparator(String a, String separator, String b) {
        return a + separator + b;
    }

    public static String concatFiveStrings(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** prefix + number + suffix */
    public static String concatIntBetween(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    public static String concatIntAndStrings(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    public static String formatCount(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    public static String buildString(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, String suffix) {
        return buildString(sb, value, suffix);
    }

    public static String joinParts(StringBuilder sb, Object value, String suffix) {
        return buildString(sb, value, suffix);
    }

    public static String appendAndFinish(StringBuilder sb, Object value, String suffix) {
        return buildString(sb, value, suffix);
    }

    public static String appendAndClose(StringBuilder sb, Object value, String suffix) {
        return buildString(sb, value, suffix);
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        return buildString(sb, value, suffix);
    }

    public static String appendDoubleAndString(StringBuilder sb, double value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static void appendAndSetText(StringBuilder sb, String value, TextView view) {
        view.setText(sb.append(value).toString());
    }

    public static void setAppendedText(StringBuilder sb, String value, TextView view) {
        appendAndSetText(sb, value, view);
    }

    public static void appendText(StringBuilder sb, String value, TextView view) {
        appendAndSetText(sb, value, view);
    }

    public static void setTextWithSuffix(String prefix, String value, String suffix, TextView view) {
        view.setText(prefix + value + suffix);
    }
}
