package unnamed;

/**
 * Makes a new empty object, as Gson's ObjectConstructor does. Its implementers name the method
 * construct or createMap; each name is a default that calls the other, and an implementer
 * overrides one (NavigationLauncher, ParserFactory, SwitchableHandler).
 */
public interface ObjectFactory {
    default Object construct() {
        return createMap();
    }

    default Object createMap() {
        return construct();
    }
}
