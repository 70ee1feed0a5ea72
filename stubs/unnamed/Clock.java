// Stand-in for the driving-detection SDK's clock component: the wall-clock time in milliseconds.
package unnamed;

public class Clock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
