// Stand-in for the driving-detection SDK's payload type held by TimedValue (no member of it is read by the carried code).
package unnamed;

public class Payload {
}
