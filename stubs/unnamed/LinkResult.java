// Stand-in for the driving-detection SDK's result of a successful user link (no carried code reads its members).
package unnamed;

public class LinkResult {
}
