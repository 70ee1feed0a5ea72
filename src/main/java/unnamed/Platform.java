/*
 * Holds the JVM's line separator, read once when the class loads.
 */
package unnamed;

public abstract class Platform {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
