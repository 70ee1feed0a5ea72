// Stand-in for the driving-detection SDK's event reader: what stored events are resolved with (the in-memory PhoneStateSource keeps them decoded, so it has nothing to hold).
package unnamed;

public class ConfigSource {
}
