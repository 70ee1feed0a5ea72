// Stand-in for the driving-detection SDK's EventPrinter, with only the member EventInfo.toString calls.
package unnamed;

public final class EventPrinter {
    public static String format(Object event) {
        return String.valueOf(event);
    }
}
