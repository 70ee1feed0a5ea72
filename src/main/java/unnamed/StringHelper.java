package unnamed;

/**
 * String building helpers shared by messages and labels.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** The first character of a name, or null for a null or empty name. */
    public static Character firstChar(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        return name.charAt(0);
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends value and the closing text to a toString builder and returns the text. */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String finish(StringBuilder builder, Object value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
