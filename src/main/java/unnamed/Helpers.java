/*
 * Static helpers that append strings to a caller-owned StringBuilder; the private constructor
 * prevents instances.
 */
package unnamed;

/**
 * Path building helpers for the trip export files.
 */
public final class Helpers {

    private Helpers() {
    }

    public static void appendParts(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first).append(second).append(third).append(fourth);
    }

    /**
     * The return value is the whole builder, so anything appended before this call is included.
     */
    public static String appendAndJoin(StringBuilder sb, String separator, String name) {
        sb.append(separator).append(name);
        return sb.toString();
    }
}
